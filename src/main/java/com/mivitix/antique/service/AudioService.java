/*
 * Bound service that plays one audio URL at a time through a single MediaPlayer and reports its
 * state by broadcast. Clients bind, get the instance from AudioBinder, and drive it with playUrl,
 * pause and stop. The url and pause fields decide whether playUrl resumes the current source or
 * reloads it. From the first playUrl on, a Timer broadcasts position and duration each second
 * while playing, and preparation and completion send their own broadcasts.
 */
package com.mivitix.antique.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 音频服务
 */
public class AudioService extends Service {
    private MediaPlayer mMediaPlayer = null;

    private String url;//当前音频地址
    private boolean pause = false;//是否暂停
    public static final String ACTION = "AudioService";
    /**
     * Reused for every progress broadcast; each putExtra overwrites the previous position and
     * duration.
     */
    private final Intent progressIntent =
            new Intent("HeardDetailActivity.AudioProgressReceiver");
    /**
     * Carries the start position passed to playUrl once preparation finishes.
     */
    private final Intent prepareIntent =
            new Intent("HeardDetailActivity.AudioPrepareReceiver");

    @Override
    public IBinder onBind(Intent intent) {
        return new AudioBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化音频播放器
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // On a new instance mMediaPlayer is still null, so the reset branch is skipped and only
        // initPlayer runs.
        initPlayer();
    }

    @Override
    public void onDestroy() {
        //关闭计时器
        if (mTimer != null) {
            // The timer is cancelled before the player stops, so the progress task stops polling
            // it.
            mTimerTask.cancel();
            mTimer.cancel();
            mTimer = null;
        }
        mMediaPlayer.stop();
        // release runs on a separate thread, not on the thread that calls onDestroy.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mMediaPlayer.release();
            }
        }).start();

        super.onDestroy();
    }

    /**
     * 播放网络音频
     * @param position 指定播放位置
     * @param audioUrl 音频地址
     */
    public void playUrl(int position,String audioUrl) {
        // The task field is final and a TimerTask can be scheduled only once, so this null check
        // keeps it to one schedule.
        if (mTimer == null) {
            mTimer = new Timer();
            mTimer.schedule(mTimerTask, 0, 1000);
        }

        // Resuming from pause continues the current source when the same voice is asked for.
        if (pause && mMediaPlayer != null && audioUrl.equals(url)) {
            mMediaPlayer.start();
            pause = false;
        } else {
            // A different URL, or no pause, reloads through play; only this path uses the position
            // argument. A null audioUrl throws when the resume test reaches equals.
            play(position,audioUrl);
        }
    }

    /**
     * 播放
     *
     * @param position 指定位置
     * @param path 音频路径
     */
    private void play(final int position, String path) {
        try {
            if (mMediaPlayer == null) {
                initPlayer();
            }
            mMediaPlayer.reset();//重置为初始状态
            // A new PrepareListener for each call makes the prepare broadcast carry this call's
            // position.
            mMediaPlayer.setOnPreparedListener(new PrepareListener(position));
            // Any thrown exception is caught below and printed.
            mMediaPlayer.setDataSource(this, Uri.parse(path));
            // url changes only after setDataSource returns, so a failing source leaves the earlier
            // url in place.
            url = path;
            // Preparation is asynchronous; onPrepared only broadcasts, and nothing in this class
            // starts playback after it.
            mMediaPlayer.prepareAsync();
            pause = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化音频播放器
     */
    private void initPlayer() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnCompletionListener(new CompleteListener());
        mMediaPlayer.setOnBufferingUpdateListener(new BufferListener());
        mMediaPlayer.setOnPreparedListener(new PrepareListener(0));
        mMediaPlayer.setOnErrorListener(new ErrorListener());

    }

    /**
     * 暂停或者继续播放.
     */
    public void pause() {
        // Toggles: it pauses while playing, otherwise resumes if the pause flag is set; with
        // neither, nothing happens.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            pause = true;
        } else if (mMediaPlayer != null && pause) {
            mMediaPlayer.start();
            pause = false;
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        // Keeps the prepared source: it rewinds to 0 and pauses, so the next playUrl of the same
        // voice resumes from the start.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            pause = true;
            mMediaPlayer.seekTo(0);//指定播放位置
            mMediaPlayer.pause();
        }
    }

    private class PrepareListener implements MediaPlayer.OnPreparedListener {
        private final int position;

        public PrepareListener(int position) {
            this.position = position;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            prepareIntent.putExtra("position", position);
            sendBroadcast(prepareIntent);
        }
    }

    private class CompleteListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            stop();
            int position = 0;
            int duration = 0;
            progressIntent.putExtra("position", position);
            progressIntent.putExtra("duration", duration);
            sendBroadcast(progressIntent);
        }
    }

    /**
     * 通过定时器广播播放进度
     */
    private Timer mTimer = null;
    private final TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {

            // Runs on the Timer thread; a null player skips the tick.
            if (mMediaPlayer == null)
                return;

            try {
                // Nothing is sent while paused or stopped. An exception from the player is
                // printed, and the next tick tries again.
                if (mMediaPlayer.isPlaying()) {
                    int position = mMediaPlayer.getCurrentPosition();
                    int duration = mMediaPlayer.getDuration();
                    progressIntent.putExtra("position", position);
                    progressIntent.putExtra("duration", duration);
                    sendBroadcast(progressIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private class BufferListener implements MediaPlayer.OnBufferingUpdateListener {

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
        }
    }

    private class ErrorListener implements MediaPlayer.OnErrorListener {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Returning false marks the error as unhandled, which MediaPlayer follows with a call
            // to the OnCompletionListener.
            return false;
        }
    }

    public class AudioBinder extends Binder {
        /**
         * Returns the running instance to clients bound in the same process.
         */
        public AudioService getService() {
            return AudioService.this;
        }
    }

    /**
     * Exposes the player itself; changes made through it bypass the url and pause fields.
     */
    public MediaPlayer getMedia() {
        return mMediaPlayer;
    }


}
