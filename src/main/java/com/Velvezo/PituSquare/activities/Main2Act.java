/*
 * Hosts the editor. Each onCreate stores this instance in the static mainActivity, where the frame
 * download code uses it to register its receiver. It then puts a fresh CropEditFragment into
 * MainContainer.
 */
package com.Velvezo.PituSquare.activities;

import android.os.Bundle;

import com.Velvezo.PituSquare.BaseActivity;
import com.Velvezo.PituSquare.R;
import com.Velvezo.PituSquare.editor.CropEditFragment;

/**
 * The editor's screen: CropEditFragment, later FilterFragment, in MainContainer.
 */
public class Main2Act extends BaseActivity {
    public static Main2Act mainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        setContentView(R.layout.activity_main);
        getFragmentManager().beginTransaction().replace(R.id.MainContainer, new CropEditFragment()).commit();
    }
}
