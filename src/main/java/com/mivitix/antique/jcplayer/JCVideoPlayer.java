package com.mivitix.antique.jcplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivitix.antique.R;

/**
 * Video player view: title, back and start buttons over a TextureView. Start plays the URL given
 * to setUp with the platform MediaPlayer; one video plays at a time. The playing video can be
 * moved over the whole window in landscape and back.
 */
public class JCVideoPlayer extends FrameLayout implements View.OnClickListener, TextureView.SurfaceTextureListener {
    static JCVideoPlayer playing;

    public ImageView backButton;
    public TextView titleTextView;
    protected ImageView startButton;
    private String url;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    // Where the player stood before it went full screen; null while it is not full screen.
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private int normalOrientation;

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.jc_layout_standard, this);
        backButton = findViewById(R.id.jc_back);
        titleTextView = findViewById(R.id.jc_title);
        startButton = findViewById(R.id.jc_start);
        ((TextureView) findViewById(R.id.jc_surface)).setSurfaceTextureListener(this);
        startButton.setOnClickListener(this);
    }

    /**
     * Keeps the URL to play; objects[0], if given, is the title.
     */
    public boolean setUp(String url, int screen, Object... objects) {
        this.url = url;
        titleTextView.setText(objects.length > 0 ? String.valueOf(objects[0]) : "");
        return true;
    }

    @Override
    public void onClick(View v) {
        if (CheckUtils.isEmptyStr(url)) {
            return;
        }
        releaseAllVideos();
        playing = this;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                releaseAllVideos();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                releaseAllVideos();
                return true;
            }
        });
        showPlaying(true);
        try {
            mediaPlayer.setDataSource(url);
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            releaseAllVideos();
        }
    }

    protected void showPlaying(boolean isPlaying) {
        startButton.setVisibility(isPlaying ? GONE : VISIBLE);
    }

    /**
     * Stops and releases the video that plays, if any, and shows its start button again.
     */
    public static void releaseAllVideos() {
        if (playing != null) {
            playing.mediaPlayer.release();
            playing.mediaPlayer = null;
            playing.showPlaying(false);
            playing.backFromFullscreen();
            playing = null;
        }
    }

    /**
     * Moves the player over the activity's whole window, without the status bar, and turns the
     * screen to the given orientation.
     */
    void startFullscreen(int orientation) {
        Activity activity = (Activity) getContext();
        if (normalParent == null) {
            normalParent = (ViewGroup) getParent();
            normalIndex = normalParent.indexOfChild(this);
            normalParams = getLayoutParams();
            normalOrientation = activity.getRequestedOrientation();
            normalParent.removeView(this);
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        activity.setRequestedOrientation(orientation);
    }

    /**
     * Puts a full screen player back in its place, in the orientation the screen had before.
     */
    void backFromFullscreen() {
        if (normalParent == null) {
            return;
        }
        Activity activity = (Activity) getContext();
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalParams);
        normalParent = null;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setRequestedOrientation(normalOrientation);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
