/*
 * Shows one voice item: initData posts the voiceId from the launching intent and the stored user
 * id, and on code 100 keeps the record in voiceBean and fills the cover, reader and text views.
 * initView registers two broadcast receivers, binds AudioSingleService and fades the title bar in
 * as the scroll view moves over the cover. Tapping the player row either offers payment through
 * orderSub, which opens PayActivity with the new order, or opens a PlayerPopWindow and plays
 * audioUrl through the bound service. The service's broadcasts update the popup's seek bar and
 * times; onDestroy unregisters the receivers and unbinds.
 */
package com.mivitix.antique.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.yolanda.nohttp.NoHttp;
import com.mivitix.antique.R;
import com.mivitix.antique.bean.HeardSingleDetailBean;
import com.mivitix.antique.bean.OrderSubBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.jcplayer.CheckUtils;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.service.AudioSingleService;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.mivitix.antique.utils.PreferencesUtils;
import com.mivitix.antique.utils.TimeUtils;
import com.mivitix.antique.widget.CircleImageView;
import com.mivitix.antique.widget.ObservableScrollView;
import com.mivitix.antique.widget.PlayerPopWindow;

import org.json.JSONObject;

/**
 * NewApi lint is silenced for the whole class; View.setOnScrollChangeListener, used in initView,
 * exists only from API level 23.
 */
@SuppressLint("NewApi")
public class HeardSingleDetailActivity extends BaseSwipeBackActivity {

    @BindView(R.id.heard_detail_sv)
    ObservableScrollView heardDetailSv;

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_back)
    ImageView topBack;
    /**
     * Taken in initView; onKeyDown uses it to move the music stream volume.
     */
    private AudioManager audio;
    /**
     * Null until conn's onServiceConnected delivers it, so most uses check it first.
     */
    private AudioSingleService audioService;
    /**
     * Set on each player tap; if the service connects after that, onServiceConnected starts this
     * URL.
     */
    private String audioUrl;
    private String voiceTitle;
    /**
     * Cover height minus 100 px, set once after first layout. While it is 0 any positive scroll
     * falls to the fully opaque branch, so the fade never divides by zero.
     */
    private int imageHeight =0;
    private int overallYScroll = 0;
    @BindView(R.id.heard_detail_bgr)
    View heardDetailBgr;

    private PlayerPopWindow mPopupWindow;
    private AudioProgressReceiver progressReceiver;
    private AudioPrepareReceiver prepareReceiver;
    /**
     * Start or seek position in milliseconds passed to playUrl and seekTo; the seek bar sets it,
     * and a new tap or reaching the end resets it to 0.
     */
    private int mProgress = 0;
    /**
     * Created with the activity, so AudioPrepareReceiver's delayed start runs on the same thread
     * as the views it updates.
     */
    private Handler mHandler = new Handler();
    /**
     * Null until a successful initData response; onViewClicked ignores player taps until then.
     */
    private HeardSingleDetailBean.ObjectBean.VoiceBean voiceBean = null;
    private String barTitle = "听闻详情";

    @BindView(R.id.heard_detail_img)
    ImageView heardDetailImg;
    @BindView(R.id.heard_detail_title)
    TextView heardDetailTitle;
    @BindView(R.id.heard_detail_date)
    TextView heardDetailDate;
    @BindView(R.id.heard_detail_user_img)
    CircleImageView heardDetailUserImg;
    @BindView(R.id.heard_detail_user_name)
    TextView heardDetailUserName;
    @BindView(R.id.heard_detail_user_content)
    TextView heardDetailUserContent;
    @BindView(R.id.heard_detail_title2)
    TextView heardDetailTitle2;
    @BindView(R.id.heard_detail_alltimes)
    TextView heardDetailAlltimes;
    @BindView(R.id.heard_detail_player)
    LinearLayout heardDetailPlayer;
    @BindView(R.id.heard_detail_text)
    TextView heardDetailText;

    @OnClick({R.id.heard_detail_player, R.id.top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.heard_detail_player:
                // voiceBean is filled only by a successful initData response, so a tap before
                // then does nothing. audioUrl and voiceTitle are taken from it here, before the
                // purchase check, so orderSub can pass voiceTitle on to the pay screen.
                if (voiceBean == null) {
                    return;
                }
                // The stored file path is relative, so the base address is prefixed to form the
                // URL handed to the service.
                audioUrl = HttpIP.IP_BASE+voiceBean.getFilePath();
                voiceTitle = voiceBean.getVoiceTitle();
                // An isBuy of 0 means not yet bought: only a payment prompt is shown and nothing
                // plays.
                if (voiceBean.getIsBuy() == 0){
                    new AlertView("支付提示", "购买成功之后，才能听取音频内容", "取消", new String[]{"立即支付"}, null, mContext, null, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // Position 0 is the first entry of the extra-buttons array, the single
                            // pay button; it creates an order for this voice.
                            switch (position){
                                case 0:
                                    orderSub(voiceBean.getVoiceId());
                                    break;
                            }
                        }
                    }).show();
                }else {
                    // One popup is reused: the first tap creates it, later taps stop the current
                    // audio and close it before it is set up again.
                    if (mPopupWindow == null) {
                        mPopupWindow = new PlayerPopWindow(mContext);
                    } else {
                        audioService.stop();
                        mPopupWindow.dismiss();
                    }
                    // Closing the popup stops playback only when the service has a player;
                    // otherwise it just dismisses.
                    mPopupWindow.playerOff.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (audioService != null && audioService.getMedia() != null) {
                                audioService.stop();
                                mPopupWindow.dismiss();
                            } else {
                                mPopupWindow.dismiss();
                            }
                        }
                    });
                    mPopupWindow.playerTitle.setText(voiceBean.getVoiceTitle());
                    mPopupWindow.playerPb.setOnSeekBarChangeListener(mOnSeekListener);
                    // The elapsed-time label starts at zero; AudioProgressReceiver advances it as
                    // the service reports.
                    mPopupWindow.playerTimes.setText(TimeUtils.toTime(0));
                    Glide.with(mContext).load(HttpIP.IP_BASE + voiceBean.getReaderLogo())
                            .centerCrop()
                            .error(R.mipmap.aa_moren)
                            .into(mPopupWindow.playerUserImg);
                    mPopupWindow.show();

                    // Declared final so the play/pause listener below can restart the same
                    // spinning animation on the reader image.
                    final Animation rotate = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anim);
                    rotate.setInterpolator(new LinearInterpolator());//设置动画匀速运动

                    // Each new tap plays from the beginning, whatever was sought before.
                    mProgress = 0;
                    // With no service or player yet, nothing starts here; onServiceConnected plays
                    // audioUrl once the binding completes.
                    if (audioService != null && audioService.getMedia() != null) {
                        audioService.playUrl(mProgress, audioUrl);
                        mPopupWindow.playerUp.setImageResource(R.mipmap.ico_player_pause);
                        if (rotate != null) {
                            //让动画开始
                            mPopupWindow.playerUserImg.startAnimation(rotate);
                        } else {
                            //把旋转动画设置为控件的动画
                            mPopupWindow.playerUserImg.setAnimation(rotate);
                            //让动画开始
                            mPopupWindow.playerUserImg.startAnimation(rotate);
                        }
                    }
                    // Toggles playback: when stopped it calls playUrl again with mProgress, the
                    // last seek-bar position or 0, and spins the image; when playing it pauses and
                    // stops the spin.
                    mPopupWindow.playerUp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (audioService != null && audioService.getMedia() != null) {
                                if (!audioService.getMedia().isPlaying()) {
                                    audioService.playUrl(mProgress, audioUrl);
                                    mPopupWindow.playerUp.setImageResource(R.mipmap.ico_player_pause);
                                    if (rotate != null) {
                                        //让动画开始
                                        mPopupWindow.playerUserImg.startAnimation(rotate);
                                    } else {
                                        //把旋转动画设置为控件的动画
                                        mPopupWindow.playerUserImg.setAnimation(rotate);
                                        //让动画开始
                                        mPopupWindow.playerUserImg.startAnimation(rotate);
                                    }
                                } else {
                                    audioService.pause();
                                    mPopupWindow.playerUp.setImageResource(R.mipmap.ico_player_play);
                                    mPopupWindow.playerUserImg.clearAnimation();
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.top_back:
                // Closing the screen runs onDestroy, which unbinds the service.
                finish();
                break;
        }
    }


    /**
     * Reloads on return, so after PayActivity a completed purchase shows in isBuy and the next tap
     * plays instead of prompting.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    @Override
    protected void initData() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "voice_detail.rm", Const.POST);
            // An empty string is sent when no user id has been stored.
            mRequest.add("accountInfoId", PreferencesUtils.getString(mContext, "userId", ""));//个人id
            mRequest.add("voiceId", getIntent().getStringExtra("voiceId"));
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<HeardSingleDetailBean>(mContext, true, HeardSingleDetailBean.class) {
                @Override
                public void doWork(HeardSingleDetailBean data, int code) {
                    // Only code 100 fills voiceBean and the views; any other code leaves the
                    // screen and voiceBean as they were.
                    if (code == 100) {
                        voiceBean = data.getObject().getVoice();
                        Glide.with(mContext).load(HttpIP.IP_BASE + voiceBean.getVoiceCover())
                                .centerCrop()
                                .error(R.mipmap.aa_moren)
                                .into(heardDetailImg);
                        // The reader logo is loaded as a Bitmap rather than a drawable before
                        // going into the circular image view.
                        Glide.with(mContext).load(HttpIP.IP_BASE + voiceBean.getReaderLogo()).asBitmap()
                                .centerCrop()
                                .error(R.mipmap.aa_moren)
                                .into(heardDetailUserImg);
                        heardDetailTitle.setText(voiceBean.getVoiceTitle());
                        // The title appears twice in the layout, so both text views get the same
                        // value.
                        heardDetailTitle2.setText(voiceBean.getVoiceTitle());
                        heardDetailDate.setText(voiceBean.getCreateDate());
                        heardDetailUserName.setText(voiceBean.getReaderName());
                        heardDetailUserContent.setText(voiceBean.getReaderIdentity());
                        heardDetailAlltimes.setText(voiceBean.getTime());
                        heardDetailText.setText(voiceBean.getVoiceDraft());
                    }
                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                }
            }, false);
        } catch (Exception e) {
        }

    }

    /**
     * Creates an order for the voice, sending the stored user id as the token header. On code 100
     * it opens PayActivity with the returned order, payType 2 and voiceTitle, which onViewClicked
     * set before showing the prompt.
     */
    private void orderSub(String voiceId) {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "order_sub.rm", Const.POST);
            mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("voiceId", voiceId);
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<OrderSubBean>(mContext, true, OrderSubBean.class) {
                @Override
                public void doWork(OrderSubBean orderSubBean, int code) {
                    if (code == 100) {
                        OrderSubBean.ObjectBean orderBean = orderSubBean.getObject();
                        Intent intent = new Intent(mContext, PayActivity.class);
                        intent.putExtra("orderBean", orderBean);
                        intent.putExtra("payType", 2);
                        intent.putExtra("payTitle", voiceTitle);
                        startActivity(intent);
                    }
                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                }
            }, false);
        } catch (Exception e) {
        }
    }

    @Override
    protected void initView() {

        // Sets a plain click listener on topBack after binding; it only finishes the screen, as
        // the bound click handler does.
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        progressReceiver = new AudioProgressReceiver();
        prepareReceiver = new AudioPrepareReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AudioProgressReceiver.ACTION);
        // Each receiver listens only for its own ACTION string, so the service must broadcast with
        // those exact actions; both are unregistered in onDestroy.
        registerReceiver(progressReceiver, intentFilter);
        IntentFilter prepareFilter = new IntentFilter();
        prepareFilter.addAction(AudioPrepareReceiver.ACTION);
        registerReceiver(prepareReceiver, prepareFilter);

        Intent bindIntent = new Intent(mContext, AudioSingleService.class);
        bindIntent.setAction("AudioService");
        // Action plus explicit package make the intent resolve to this app's service.
        bindIntent.setPackage("com.mivitix.antique");
        // BIND_AUTO_CREATE starts the service if needed; the instance arrives later through conn,
        // not during this call.
        bindService(bindIntent, conn, Context.BIND_AUTO_CREATE);



        ViewTreeObserver vto = heardDetailImg.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Height is 0 before layout, so it is read on the first global layout and the
                // listener removed to measure once. A 600 px cover gives imageHeight 500.
                heardDetailImg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //获取图片高度
                imageHeight = heardDetailImg.getHeight()-100;
            }
        });

        heardDetailSv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //设置标题栏背景的透明度
                if (scrollY <= 0) {
                    // At the top the title is cleared, the ico_back_2 icon shown and the bar fully
                    // transparent.
                    topTitle.setText("");
                    topBack.setImageResource(R.mipmap.ico_back_2);
                    heardDetailBgr.setBackgroundColor(Color.argb(0, 38, 85,95));
                } else if (scrollY > 0 && scrollY <= imageHeight) {
                    //滑动距离占图片高度比例
                    float scale = (float) scrollY / imageHeight;
                    //透明度变化
                    float alpha = (255 * scale);
                    // Alpha grows linearly with scroll: imageHeight 500 and scrollY 250 give scale
                    // 0.5 and alpha (int)127.5 = 127; scrollY 500 gives 255. The icon is not
                    // changed in this range.
                    heardDetailBgr.setBackgroundColor(Color.argb((int) alpha, 38, 85,95));
                } else {
                    // Past the image the bar is fully opaque with the ico_return_white icon, kept
                    // until the scroll returns to the top.
                    topBack.setImageResource(R.mipmap.ico_return_white);
                    heardDetailBgr.setBackgroundColor(Color.argb(255, 38, 85,95));
                }
            }
        });
    }

    private ServiceConnection conn = new ServiceConnection() {//绑定服务成功后取得服务实例，若已有音频地址则开始播放
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Binding returns AudioSingleService's own AudioBinder, whose getService gives the
            // instance used by every playback call here.
            audioService = ((AudioSingleService.AudioBinder) service).getService();
            // audioUrl is set only by a play tap, so a connection before any tap just stores the
            // service.
            if (!CheckUtils.isEmptyStr(audioUrl)) {
                try {
                    audioService.playUrl(mProgress, audioUrl);
                    mPopupWindow.playerUp.setImageResource(R.mipmap.ico_player_pause);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };



    private SeekBar.OnSeekBarChangeListener mOnSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (audioService != null && audioService.getMedia() != null) {
                // fromUser is not checked, so AudioProgressReceiver's setProgress also lands here.
                // Any value of 99 or more ends the session: position reset, spin stopped, popup
                // closed.
                if (progress >= 99) {
                    mProgress = 0;
                    mPopupWindow.playerUserImg.clearAnimation();
                    mPopupWindow.dismiss();
                } else {
                    // Scales bar progress to milliseconds: duration 200000, progress 50 and max
                    // 100 give 100000.
                    mProgress = audioService.getMedia().getDuration() * progress / seekBar.getMax();
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        // Seeking happens only on release, to the position worked out while dragging, then the
        // elapsed label shows the player's actual position.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (audioService != null && audioService.getMedia() != null) {
                // A stored position of 0, after reaching the end or dragging to the start, also
                // snaps the bar back to 0.
                if (mProgress == 0) {
                    seekBar.setProgress(0);
                }
                audioService.getMedia().seekTo(mProgress);
                mPopupWindow.playerTimes.setText(TimeUtils.toTime(audioService.getMedia().getCurrentPosition()));
            }
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys move the music stream with the system volume UI and a sound, and are
        // consumed; every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                    AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                    AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }


    @Override
    protected void onDestroy() {
        // Undoes initView's registrations and binding, which must each happen once to be undone
        // here.
        if (prepareReceiver != null || progressReceiver != null) {
            unregisterReceiver(prepareReceiver);
            unregisterReceiver(progressReceiver);
        }
        unbindService(conn);
        super.onDestroy();
    }

    @Override
    protected int initLayout() {
        // The translucent status flag is added as the layout is supplied, letting the content
        // extend under the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.activity_heard_single_detail;
    }


    /**
     * Converts the service's position and duration broadcasts, both in milliseconds, into the
     * popup's bar and time labels.
     */
    public class AudioProgressReceiver extends BroadcastReceiver {

        /**
         * Action the service's progress broadcasts must carry to reach this receiver.
         */
        public static final String ACTION = "HeardSingleDetailActivity.AudioProgressReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Another open voice page's playback reaches this one too; without a popup it has
            // nothing to show.
            if (mPopupWindow == null) {
                return;
            }
            int position = intent.getIntExtra("position", 0);
            int duration = intent.getIntExtra("duration", 0);
            if (duration > 0) {
                // Maps playback time onto the bar: max 100, position 30000 and duration 120000
                // give 25.
                long pos = mPopupWindow.playerPb.getMax() * position / duration;
                mPopupWindow.playerPb.setProgress((int) pos);
                mPopupWindow.playerTimes.setText(TimeUtils.toTime(position));
                mPopupWindow.playerAllTimes.setText(TimeUtils.toTime(duration));
            } else if (duration == 0) {
                mPopupWindow.playerPb.setProgress(0);
                mPopupWindow.playerTimes.setText(TimeUtils.toTime(0));
                mPopupWindow.playerUp.setImageResource(R.mipmap.ico_player_play);
            }
        }
    }

    /**
     * On the service's prepared broadcast, starts its player after a 200 ms delay, seeking first
     * when the broadcast carries a positive position.
     */
    public class AudioPrepareReceiver extends BroadcastReceiver {
        /**
         * Action the service's prepared broadcasts must carry to reach this receiver.
         */
        public static final String ACTION = "HeardSingleDetailActivity.AudioPrepareReceiver";

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (mPopupWindow == null) {
                return;
            }
            // The start runs 200 ms later on the activity's handler; the intent is final so the
            // Runnable can read it then.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int position = intent.getIntExtra("position", 0);
                    if (audioService != null && audioService.getMedia() != null) {
                        // A positive position resumes from that point; otherwise the player starts
                        // from wherever it stands.
                        if (position > 0) {
                            audioService.getMedia().seekTo(position);
                            audioService.getMedia().start();
                        } else {
                            try {
                                audioService.getMedia().start();
                            } catch (Exception e) {
                            }
                        }
                        // The pause icon is shown only when a player existed to start.
                        mPopupWindow.playerUp.setImageResource(R.mipmap.ico_player_pause);

                    }
                }
            }, 200);
        }
    }


}
