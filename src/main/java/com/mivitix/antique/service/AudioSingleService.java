/*
 * Bound service that plays one audio URL at a time through a single MediaPlayer, with the same
 * logic as AudioService but broadcasting to HeardSingleDetailActivity actions. Clients bind, get
 * the instance from AudioBinder, and call playUrl, pause and stop. The url and pause fields
 * together decide whether playUrl resumes the loaded source or prepares a new one. From the first
 * playUrl on, a one-second Timer broadcasts progress while playing, and preparation and completion
 * send their own broadcasts.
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
 * 播放音频
 */

public class AudioSingleService extends Service {

    private MediaPlayer mMediaPlayer = null;
    private String url;//当前音频地址
    private boolean pause = false;
    /**
     * Holds the same string as AudioService.ACTION.
     */
    public static final String ACTION = "AudioService";
    /**
     * One Intent reused for all progress broadcasts, so each putExtra replaces the earlier
     * position and duration.
     */
    private final Intent progressIntent =
            new Intent("HeardSingleDetailActivity.AudioProgressReceiver");
    /**
     * Sent when preparation ends, carrying the position that play was given.
     */
    private final Intent prepareIntent =
            new Intent("HeardSingleDetailActivity.AudioPrepareReceiver");

    @Override
    public IBinder onBind(Intent intent) {
        return new AudioSingleService.AudioBinder();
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
        // On a new instance mMediaPlayer is still null, so the release branch is skipped and only
        // initPlayer runs.
        initPlayer();
    }

    @Override
    public void onDestroy() {
        //关闭计时器
        if (mTimer != null) {
            // The timer is cancelled before the player is stopped, so no tick polls it afterwards.
            mTimerTask.cancel();
            mTimer.cancel();
            mTimer = null;
        }
        mMediaPlayer.stop();
        // release is moved to a new thread instead of the thread running onDestroy.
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
        // A TimerTask can be scheduled just once and this one is final, so the null check keeps it
        // to a single schedule.
        if (mTimer == null) {
            mTimer = new Timer();
            mTimer.schedule(mTimerTask, 0, 1000);
        }

        // Resuming from pause continues the current source when the same voice is asked for.
        if (pause && mMediaPlayer != null && audioUrl.equals(url)) {
            mMediaPlayer.start();
            pause = false;
        } else {
            // A different URL, or a player that is not paused, takes this path; only here is the
            // position argument used. A null audioUrl throws when the resume test reaches equals.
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
            // Replaced on each call so the prepare broadcast reports this call's position.
            mMediaPlayer.setOnPreparedListener(new PrepareListener(position));
            // Any thrown exception is caught below and printed.
            mMediaPlayer.setDataSource(this, Uri.parse(path));
            // Set only after setDataSource returns, so a source that throws leaves the previous
            // url.
            url = path;
            // Returns at once; onPrepared later only broadcasts, and nothing in this class starts
            // playback.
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
        // Pauses a playing player, otherwise resumes if the pause flag is set; with neither, the
        // call does nothing.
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
        // Rewinds to 0 and pauses, keeping the prepared source so the next playUrl of the same
        // voice restarts it.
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

            // Runs on the Timer thread; a null player skips this tick.
            if (mMediaPlayer == null)
                return;

            try {
                // No broadcast is sent while paused or stopped. An exception from the player is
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

    /**
     * Buffering progress is ignored.
     */
    private class BufferListener implements MediaPlayer.OnBufferingUpdateListener {

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
        }
    }

    private class ErrorListener implements MediaPlayer.OnErrorListener {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Returning false leaves the error unhandled, so MediaPlayer goes on to call the
            // OnCompletionListener.
            return false;
        }
    }

    public class AudioBinder extends Binder {
        /**
         * Hands the running instance to clients bound in the same process.
         */
        public AudioSingleService getService() {
            return AudioSingleService.this;
        }
    }

    /**
     * Gives out the player itself; calls made on it bypass the url and pause bookkeeping.
     */
    public MediaPlayer getMedia() {
        return mMediaPlayer;
    }


}
