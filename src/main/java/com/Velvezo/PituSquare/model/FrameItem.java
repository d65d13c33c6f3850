/*
 * Pairs a frame's category folder with a file name in it. The fields have no setters, and
 * FrameAdapter joins them into the frame's storage path.
 */
package com.Velvezo.PituSquare.model;

/**
 * One frame: its category folder and its file in that folder.
 */
public class FrameItem {
    String folderName;
    String fileName;

    public FrameItem(String folderName, String fileName) {
        this.folderName = folderName;
        this.fileName = fileName;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getFileName() {
        return fileName;
    }
}
