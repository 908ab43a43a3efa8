package com.mivitix.antique.jcplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

// SKELETON: to be written by its issue.
public class JCVideoPlayer extends FrameLayout {
    public ImageView backButton;
    public TextView titleTextView;

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(String url, int screen, Object... objects) {
        return false;
    }

    public static void releaseAllVideos() {
    }
}
