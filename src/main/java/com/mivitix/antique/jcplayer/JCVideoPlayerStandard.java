package com.mivitix.antique.jcplayer;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mivitix.antique.R;

/**
 * The player with a poster (hidden while the video plays) and a share button.
 */
public class JCVideoPlayerStandard extends JCVideoPlayer {
    public ImageView thumbImageView;
    public ImageView shardButton;

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = findViewById(R.id.jc_thumb);
        shardButton = findViewById(R.id.jc_share);
    }

    @Override
    protected void showPlaying(boolean isPlaying) {
        super.showPlaying(isPlaying);
        thumbImageView.setVisibility(isPlaying ? GONE : VISIBLE);
    }

    /**
     * Registered for the accelerometer. While a video plays, holding the phone sideways puts it
     * full screen in landscape, and holding it upright again brings it back.
     */
    public static class JCAutoFullscreenListener implements SensorEventListener {
        // A reading beyond this (m/s²) along an axis means that axis is held near vertical.
        private static final float TILT = 6f;

        @Override
        public void onSensorChanged(SensorEvent event) {
            JCVideoPlayer player = JCVideoPlayer.playing;
            float x = event.values[0];
            float y = event.values[1];
            if (player == null) {
                return;
            }
            if (Math.abs(x) > TILT && Math.abs(x) > Math.abs(y)) {
                // x > 0: the right edge points up, as in the landscape of rotation 90.
                player.startFullscreen(x > 0 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            } else if (Math.abs(y) > TILT && Math.abs(y) > Math.abs(x)) {
                player.backFromFullscreen();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
