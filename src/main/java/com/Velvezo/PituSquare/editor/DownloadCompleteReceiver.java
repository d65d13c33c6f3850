package com.Velvezo.PituSquare.editor;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.Velvezo.PituSquare.util.ApiUrls;

import java.io.File;

/**
 * Handles a finished download. It moves the frame out of the temp folder (a failed one is only
 * marked), then starts the next queued position or clears the flag.
 */
class DownloadCompleteReceiver extends BroadcastReceiver {

    final CropEditFragment.FrameDownloader owner;

    DownloadCompleteReceiver(CropEditFragment.FrameDownloader owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DownloadManager.Query query = new DownloadManager.Query();
        // Only the adapter's current downloadId is queried, whatever the broadcast is about.
        query.setFilterById(owner.downloadId);
        Cursor cursor = owner.mgr.query(query);
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            // Pending, running and paused downloads are ignored.
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                owner.request.setDescription("Please Wait ...");
                try {
                    owner.request.setDescription("Download Complete");
                    owner.request.setDescription("Please Wait ...");
                    File downloaded = new File(owner.sdcardPath + ApiUrls.appFolder + "Frames/temp/" + owner.currentFileName);
                    ApiUrls.moveFile(downloaded, owner.sdcardPath + ApiUrls.appFolder + "Frames/");

                    if (!downloaded.delete()) {
                        owner.request.setDescription("Download Complete");
                    }
                    // The head of selectedPositions is taken as the finished download. The new
                    // head, if any, is started next.
                    owner.selectedPositions.remove(0);
                    if (owner.selectedPositions.size() != 0) {
                        owner.downloadFrame(owner.selectedPositions.get(0));
                    } else {
                        owner.downloading = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The list is redrawn whether or not the move and queue steps succeeded.
                    owner.notifyDataSetChanged();
                }
            } else if (status == DownloadManager.STATUS_FAILED) {
                owner.request.setDescription("Download failed");
                // The failed head leaves the queue as a finished one does, so the next queued
                // position still starts, or the flag is cleared.
                try {
                    owner.selectedPositions.remove(0);
                    if (owner.selectedPositions.size() != 0) {
                        owner.downloadFrame(owner.selectedPositions.get(0));
                    } else {
                        owner.downloading = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    owner.notifyDataSetChanged();
                }
            }
        }
        cursor.close();
    }
}
