// Stand-in for the support library's Fragment (obfuscated b.j.a.g); hands on to android.app.Fragment.
package b.j.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class g extends Fragment {

    /** onCreateView: subclasses build their view here. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public final Activity l() {
        return getActivity();
    }

    public final Resources B() {
        return getResources();
    }

    /** The activity's fragment manager. */
    public final m w() {
        return new m(getFragmentManager());
    }

    public void a(Intent intent) {
        startActivity(intent);
    }
}
