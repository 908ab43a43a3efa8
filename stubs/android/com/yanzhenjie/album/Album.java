// Stand-in for the Album image picker (com.yanzhenjie.album.Album): opens AlbumActivity and reads
// back the chosen paths.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class Album {
    static final String KEY_TITLE = "album.title";
    static final String KEY_TOOLBAR_COLOR = "album.toolBarColor";
    static final String KEY_RESULT = "album.result";

    public static Builder album(Activity activity) {
        return new Builder(activity);
    }

    public static ArrayList<String> parseResult(Intent data) {
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(KEY_RESULT);
        return paths == null ? new ArrayList<String>() : paths;
    }

    /**
     * The status and navigation bar colours, selection count, columns and camera are not used: the
     * picker is a one-column list of existing files, and a tap returns one path.
     */
    public static class Builder {
        private final Activity activity;
        private final Intent intent;
        private int requestCode;

        Builder(Activity activity) {
            this.activity = activity;
            intent = new Intent(activity, AlbumActivity.class);
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder toolBarColor(int color) {
            intent.putExtra(KEY_TOOLBAR_COLOR, color);
            return this;
        }

        public Builder statusBarColor(int color) {
            return this;
        }

        public Builder navigationBarColor(int color) {
            return this;
        }

        public Builder title(String title) {
            intent.putExtra(KEY_TITLE, title);
            return this;
        }

        public Builder selectCount(int count) {
            return this;
        }

        public Builder columnCount(int count) {
            return this;
        }

        public Builder camera(boolean camera) {
            return this;
        }

        public void start() {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
