/*
 * Click handler for one frame category tile. It reads the tile's position from the view tag. If
 * the folder already holds "1.png" locally, it loads the frames and swaps the category list for
 * the frame list. Otherwise it queues the position on the adapter's shared selectedPositions list
 * and starts a download unless one is already running. DownloadCompleteReceiver then takes each
 * finished head off the queue.
 */
package com.Velvezo.PituSquare.editor;

import android.view.View;

import com.Velvezo.PituSquare.util.ApiUrls;

class ImageItemClickListener implements View.OnClickListener {
    final CropEditFragment.FrameDownloader adapter;
    final CropEditFragment.FrameDownloader.FrameItemHolder holder;

    ImageItemClickListener(CropEditFragment.FrameDownloader adapter, CropEditFragment.FrameDownloader.FrameItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            // The view tag holds the adapter position as text; a tag that does not parse lands in
            // the catch.
            int position = Integer.parseInt(view.getTag().toString());
            String folderName = adapter.frameItems.get(position).getFolderName().trim();
            folderName.replaceAll(" ", "%20");
            // The presence of "1.png" in the folder is what counts as the frame set being stored
            // locally.
            if (ApiUrls.hasFile(folderName, "1.png")) {
                adapter.owner.loadFrames(folderName);
                CropEditFragment.animateSwapMenus(CropEditFragment.frameCategoryRecycler, CropEditFragment.frameRecycler);
                // menuState is set after the swap animation has been started.
                CropEditFragment.menuState = 12;
            } else {
                // frame is not stored locally yet: queue it for download
                if (!adapter.selectedPositions.contains(position)) {
                    adapter.selectedPositions.add(position);
                }
                // Only one download runs at a time. For example, tapping 3 while idle gives a
                // queue of [3] and starts 3. Tapping 5 then makes it [3, 5] without a new
                // download. When 3 finishes, the receiver removes it and starts 5.
                if (!adapter.downloading) {
                    adapter.downloading = true;
                    adapter.downloadFrame(position);
                }
                holder.selectedOverlay.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
