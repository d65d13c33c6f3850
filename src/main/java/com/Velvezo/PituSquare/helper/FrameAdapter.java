/*
 * Shows the frame pictures of one stored category in a RecyclerView and reads each picture from
 * the app folder on external storage when its row is bound. The decoded bitmap is kept on the
 * row's holder, and a tap hands that same bitmap to CropEditFragment's static borderImageView. The
 * files must already be unpacked there, for example by ApiUrls.moveFile.
 */
package com.Velvezo.PituSquare.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Velvezo.PituSquare.R;
import com.Velvezo.PituSquare.editor.CropEditFragment;
import com.Velvezo.PituSquare.model.FrameItem;
import com.Velvezo.PituSquare.util.ApiUrls;

import java.util.ArrayList;

/**
 * The frames list of one stored category: each item shows its frame's picture (Frames/<folder>/<file>);
 * a tap sets that picture on the editor's border image.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameHolder> {
    ArrayList<FrameItem> frameItems;
    Context context;

    public FrameAdapter(ArrayList<FrameItem> frameItems, Context context) {
        this.frameItems = frameItems;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return frameItems.size();
    }

    @Override
    public FrameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FrameHolder(LayoutInflater.from(context).inflate(R.layout.frame_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FrameHolder holder, int position) {
        FrameItem item = frameItems.get(position);
        holder.frame = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + ApiUrls.appFolder
                + "Frames/" + item.getFolderName() + "/" + item.getFileName());
        holder.frameImage.setImageBitmap(holder.frame);
    }

    public class FrameHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView frameImage;
        Bitmap frame;

        FrameHolder(View itemView) {
            super(itemView);
            frameImage = (ImageView) itemView.findViewById(R.id.frameImage);
            // Hidden at creation, because the bitmap is decoded during bind and nothing loads
            // afterwards.
            itemView.findViewById(R.id.loadingView).setVisibility(View.GONE);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Sets the bitmap decoded at the last bind, which is null if that decode failed.
            CropEditFragment.borderImageView.setImageBitmap(frame);
        }
    }
}
