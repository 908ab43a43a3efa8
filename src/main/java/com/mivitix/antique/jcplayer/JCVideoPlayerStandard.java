package com.mivitix.antique.jcplayer;

import android.content.Context;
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
        thumbImageView = (ImageView) findViewById(R.id.jc_thumb);
        shardButton = (ImageView) findViewById(R.id.jc_share);
    }

    @Override
    protected void showPlaying(boolean isPlaying) {
        super.showPlaying(isPlaying);
        thumbImageView.setVisibility(isPlaying ? GONE : VISIBLE);
    }

    /**
     * Registered for the accelerometer; the player has no full screen, so the readings are ignored.
     */
    public static class JCAutoFullscreenListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
