/*
 * Gives the content server's address, read from ApiUrls.contentUrl on every call, and the fixed
 * name of its data list. The context is not used.
 */
package com.Velvezo.PituSquare.util;

import android.content.Context;

/**
 * Where the content server and its data list are, from ApiUrls' settings.
 */
public class FrameStore {
    public FrameStore(Context context) {
    }

    public String getBaseUrl() {
        return ApiUrls.contentUrl;
    }

    public String getDataPath() {
        return "data.json";
    }
}
