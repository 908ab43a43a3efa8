/*
 * Shows an album: a header filled from the album_detail.rm response, a paged list of its voices
 * with pull-to-refresh and load-more, and a popup player for voices already bought. initView wires
 * everything once: the broadcast receivers, the AudioService binding, the refresh listeners, the
 * wrapped adapter with its header, and the scroll fade. Each initData call then fetches one page,
 * refills the header and adds to mList. AudioService does the playing; the activity drives it, and
 * the two receivers send position back to the popup. onDestroy releases what initView registered
 * and bound.
 */
package com.mivitix.antique.ui.activity;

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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yolanda.nohttp.NoHttp;
import com.mivitix.antique.R;
import com.mivitix.antique.adapter.VoicesListAdapter;
import com.mivitix.antique.bean.HeardDetailBean;
import com.mivitix.antique.bean.OrderSubBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.jcplayer.CheckUtils;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.service.AudioService;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.mivitix.antique.utils.DisplayUtil;
import com.mivitix.antique.utils.PreferencesUtils;
import com.mivitix.antique.utils.TimeUtils;
import com.mivitix.antique.widget.PlayerPopWindow;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HeardDetailActivity extends BaseSwipeBackActivity {

    /**
     * These fields are set by HeardDetailActivity$$ViewBinder and set back to null by its unbind.
     */
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.heard_detail_bgr)
    View heardDetailBgr;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_back)
    ImageView topBack;

    /**
     * mAdapter shares this list. Responses clear it for page 1 and append to it, and onBtnClick
     * reads from it by position.
     */
    private List<HeardDetailBean.ObjectBean.VoicesBean> mList = new ArrayList<>();
    private VoicesListAdapter mAdapter;
    /**
     * This wrapper puts one header row above the voices. recy shows it instead of mAdapter, so
     * change notifications go to the wrapper.
     */
    private HeaderAndFooterWrapper headerAndFooterWrapper;

    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;
    /**
     * Page of the most recent request; a failed later page steps it back. initData increments it
     * before sending, so setting it to 0 makes the next request ask for page 1.
     */
    private int currentPage = 0;

    /**
     * Holds the header image height minus 100, measured once after the first layout. It stays 0
     * until then.
     */
    private int imageHeight = 0;
    /**
     * Running sum of vertical scroll (dy). It drives the title bar fade.
     */
    private int overallYScroll = 0;

    private ImageView detailHeaderImg;
    private TextView heardDetailTitle;
    private LinearLayout heardDetailUser;
    private ImageView heardDetailUserImg;
    private TextView heardDetailUserName;
    private TextView heardDetailUserContent;
    private TextView heardDetailVoicesCount;

    /**
     * Created when the first bought voice is tapped and reused after that. It is null until then,
     * and both receivers check for that.
     */
    private PlayerPopWindow mPopupWindow;
    private AudioProgressReceiver progressReceiver;
    private AudioPrepareReceiver prepareReceiver;

    private AudioManager audio;
    /**
     * audioUrl and voiceTitle come from the last tapped voice, and userLogo, webUrl and webTitle
     * from the latest album response. barTitle is the text the title bar shows once the list has
     * scrolled.
     */
    private String audioUrl, userLogo, webUrl, webTitle, voiceTitle, barTitle = "听闻详情";
    /**
     * Position to play or seek from, in the units of the media's getDuration. The seek bar sets
     * it, and a new voice or reaching the end of the bar resets it to 0.
     */
    private int mProgress = 0;
    private Handler mHandler = new Handler();
    private SeekBar.OnSeekBarChangeListener mOnSeekListener = new SeekBar.OnSeekBarChangeListener() {
        // Seeking waits until the user lets go, then uses the position onProgressChanged last
        // computed and shows the new current time.
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (audioService != null && audioService.getMedia() != null) {
                if (mProgress == 0) {
                    seekBar.setProgress(0);
                }
                audioService.getMedia().seekTo(mProgress);
                mPopupWindow.playerTimes.setText(TimeUtils.toTime(audioService.getMedia().getCurrentPosition()));
            }
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (audioService != null && audioService.getMedia() != null) {
                // A value of 99 or more counts as the end. The position goes back to 0, the cover
                // stops spinning and the popup closes.
                if (progress >= 99) {
                    mProgress = 0;
                    mPopupWindow.playerUserImg.clearAnimation();
                    mPopupWindow.dismiss();
                } else {
                    // Scales the bar value to a media position. For example, duration 240000,
                    // progress 25 and max 100 give 60000.
                    mProgress = (audioService.getMedia().getDuration() * progress / seekBar.getMax());
                }
            }
        }
    };
    private AudioService audioService;
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The service arrives here some time after bindService. If a voice was already chosen
            // by then, playback starts here from mProgress.
            audioService = ((AudioService.AudioBinder) service).getService();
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

    @Override
    protected void onRestart() {
        super.onRestart();
        currentPage = 0;
        initData();
    }

    @Override
    protected void initData() {
        // Incremented before the request, so currentPage 0 asks for page 1 and each later call
        // asks for the next page.
        currentPage += 1;
        // The number this request sent is kept in page. The callbacks compare against it, because
        // currentPage may change before the response arrives.
        final int page = currentPage;
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "album_detail.rm", Const.POST);
            mRequest.add("accountInfoId", PreferencesUtils.getString(mContext, "userId", ""));
            // The album to load comes from the Heard_Id extra of the launching intent.
            mRequest.add("albumId", getIntent().getStringExtra("Heard_Id"));
            mRequest.add("page", currentPage);
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<HeardDetailBean>(mContext, true, HeardDetailBean.class) {
                @Override
                public void doWork(HeardDetailBean data, int code) {
                    // Only code 100 fills the screen. Any other code leaves the header and list as
                    // they were.
                    if (code == 100) {
                        HeardDetailBean.ObjectBean.AlbumDetailBean albumDetail = data.getObject().getAlbumDetail();
                        // The header and the reader fields are rewritten by every page's response,
                        // not only by page 1.
                        userLogo = HttpIP.IP_BASE + albumDetail.getReaderLogo();
                        webUrl = albumDetail.getReaderBrief();
                        webTitle = albumDetail.getReaderName();

                        int width = DisplayUtil.getScreenWidth(mContext);
                        // The header image is set to screen width before its cover loads into it.
                        ViewGroup.LayoutParams params = detailHeaderImg.getLayoutParams();
                        params.width = width;
                        detailHeaderImg.setLayoutParams(params);
                        Glide.with(mContext)
                                .load(HttpIP.IP_BASE + albumDetail.getAlbumCover())
                                .error(R.mipmap.aa_moren)
                                .into(detailHeaderImg);
                        Glide.with(mContext)
                                .load(HttpIP.IP_BASE + albumDetail.getReaderLogo())
                                .asBitmap()
                                .centerCrop()
                                .error(R.mipmap.aa_moren)
                                .into(heardDetailUserImg);
                        heardDetailTitle.setText(albumDetail.getAlbumTitle());
                        heardDetailUserName.setText(albumDetail.getReaderName());
                        heardDetailUserContent.setText(albumDetail.getReaderIdentity());
                        heardDetailVoicesCount.setText("已更新" + albumDetail.getVoiceNum() + "讲");

                        // Only page 1 clears the list, so refresh and onRestart replace it while
                        // load-more appends.
                        if (page == 1) {
                            mList.clear();
                        }
                        // A page past the reported page count adds nothing, so loading more beyond
                        // the end leaves mList unchanged even though currentPage keeps growing.
                        if (page <= data.getObject().getPages()) {
                            mList.addAll(data.getObject().getVoices());
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    // A failed later page is asked for again by the next load-more.
                    if (code != 100 && page > 1) {
                        currentPage--;
                    }
                    // The wrapper is notified, not mAdapter, so the header row is counted in
                    // positions. This runs after every response here, whatever the code.
                    headerAndFooterWrapper.notifyDataSetChanged();
                    // Each flag is cleared and its spinner finished only if that gesture started
                    // the request. A reload from onRestart sets neither flag.
                    if (isRefreshing) {
                        isRefreshing = false;
                        smartRefreshLayout.finishRefresh();
                    }
                    if (isLoadingMore) {
                        isLoadingMore = false;
                        smartRefreshLayout.finishLoadmore();
                    }
                }
            }, false);
        } catch (Exception e) {

        }
    }

    @Override
    protected void initView() {
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //音量控制
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Both receivers listen for their own ACTION string and stay registered until onDestroy.
        progressReceiver = new AudioProgressReceiver();
        prepareReceiver = new AudioPrepareReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AudioProgressReceiver.ACTION);
        registerReceiver(progressReceiver, intentFilter);
        IntentFilter prepareFilter = new IntentFilter();
        prepareFilter.addAction(AudioPrepareReceiver.ACTION);
        registerReceiver(prepareReceiver, prepareFilter);

        //服务绑定
        Intent bindIntent = new Intent(mContext, AudioService.class);
        // The action and package name the service explicitly. BIND_AUTO_CREATE starts it if
        // needed, and conn receives the binder.
        bindIntent.setAction("AudioService");
        bindIntent.setPackage("com.mivitix.antique");
        bindService(bindIntent, conn, Context.BIND_AUTO_CREATE);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // currentPage goes to 0 so this request asks for page 1 and its response clears
                // mList. isRefreshing lets onFinally end the spinner.
                isRefreshing = true;
                currentPage = 0;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // currentPage is left as is, so initData requests the following page.
                isLoadingMore = true;
                initData();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        recy.setLayoutManager(manager);

        mAdapter = new VoicesListAdapter(mContext, R.layout.item_heard_voices, mList);
        headerAndFooterWrapper = new HeaderAndFooterWrapper<>(mAdapter);

        // The header is inflated without a parent and given to the wrapper. Its child views are
        // kept in fields so each response can fill them.
        View headerView = View.inflate(mContext, R.layout.heard_detail_header, null);
        detailHeaderImg = headerView.findViewById(R.id.heard_detail_header_img);
        heardDetailTitle = headerView.findViewById(R.id.heard_detail_title);
        heardDetailUser = headerView.findViewById(R.id.heard_detail_user);
        heardDetailUserImg = headerView.findViewById(R.id.heard_detail_user_img);
        heardDetailUserName = headerView.findViewById(R.id.heard_detail_user_name);
        heardDetailUserContent = headerView.findViewById(R.id.heard_detail_user_content);
        heardDetailVoicesCount = headerView.findViewById(R.id.heard_detail_voices_count);
        headerAndFooterWrapper.addHeaderView(headerView);

        recy.setAdapter(headerAndFooterWrapper);

        // Nothing happens until a response has set webUrl. The reader's name becomes the title of
        // the web page, and webType 8 is passed as is.
        heardDetailUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webUrl != null) {
                    Intent intent = new Intent(mContext, BaseWebViewActivity.class);
                    intent.putExtra("webTitle", webTitle);
                    intent.putExtra("webType", 8);
                    intent.putExtra("webUrl", webUrl);
                    startActivity(intent);
                }
            }
        });
        mAdapter.setonSwipeListener(new VoicesListAdapter.onSwipeListener() {
            @Override
            public void onBtnClick(int position) {
                // Reading index position - 1 means position 1 gives the first voice in mList.
                final HeardDetailBean.ObjectBean.VoicesBean voicesBean = mList.get(position - 1);
                audioUrl = HttpIP.IP_BASE + voicesBean.getFilePath();
                voiceTitle = voicesBean.getVoiceTitle();
                // Any value other than 1 counts as not bought. The voice is not played, and the
                // alert's first button (index 0) places an order for it.
                if (voicesBean.getIsBuy() != 1) {
                    new AlertView("支付提示", "购买成功之后，才能听取音频内容", "取消", new String[]{"立即支付"}, null, mContext, null, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            switch (position) {
                                case 0:
                                    orderSub(voicesBean.getVoiceId());
                                    break;
                            }

                        }
                    }).show();
                } else {
                    // Only one popup is used. Tapping another bought voice stops the current
                    // playback and dismisses the popup before setting it up again.
                    if (mPopupWindow == null) {
                        mPopupWindow = new PlayerPopWindow(mContext);
                    } else {
                        audioService.stop();
                        mPopupWindow.dismiss();
                    }

                    // The close button stops the service only when it has a player; in both cases
                    // the popup is dismissed.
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
                    mPopupWindow.playerTitle.setText(voicesBean.getVoiceTitle());
                    // Every voice shares the same seek listener, and it writes to mProgress.
                    mPopupWindow.playerPb.setOnSeekBarChangeListener(mOnSeekListener);
                    mPopupWindow.playerTimes.setText(TimeUtils.toTime(0));
                    Glide.with(mContext)
                            .load(userLogo)
                            .centerCrop()
                            .error(R.mipmap.aa_moren)
                            .into(mPopupWindow.playerUserImg);
                    mPopupWindow.show();


                    final Animation rotate = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anim);
                    rotate.setInterpolator(new LinearInterpolator());
                    // A new voice starts from 0. It plays here only if the service is connected
                    // and has a player; otherwise onServiceConnected may start it later.
                    mProgress = 0;
                    if (audioService != null && audioService.getMedia() != null) {
                        audioService.playUrl(mProgress, audioUrl);
                        mPopupWindow.playerUp.setImageResource(R.mipmap.ico_player_pause);
                        if (rotate != null) {
                            mPopupWindow.playerUserImg.startAnimation(rotate);
                        } else {
                            mPopupWindow.playerUserImg.setAnimation(rotate);
                            mPopupWindow.playerUserImg.startAnimation(rotate);
                        }
                    }

                    // Toggles play and pause. Resuming calls playUrl with mProgress, which is the
                    // position last taken from the seek bar, or 0.
                    mPopupWindow.playerUp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (audioService != null && audioService.getMedia() != null) {
                                if (!audioService.getMedia().isPlaying()) {
                                    audioService.playUrl(mProgress, audioUrl);
                                    mPopupWindow.playerUp.setImageResource(R.mipmap.ico_player_pause);
                                    if (rotate != null) {
                                        mPopupWindow.playerUserImg.startAnimation(rotate);
                                    } else {
                                        mPopupWindow.playerUserImg.setAnimation(rotate);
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
            }
        });

        // The header's height is known only after layout. The listener removes itself, so
        // imageHeight is measured once.
        ViewTreeObserver vto = detailHeaderImg.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                detailHeaderImg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = detailHeaderImg.getHeight() - 100;
            }
        });
        recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // overallYScroll adds up the dy values, so it follows the list's offset from the
                // top as long as no scroll is missed.
                overallYScroll = overallYScroll + dy;
                // At or above the top, the bar is fully transparent, has no title and shows the
                // dark back icon.
                if (overallYScroll <= 0) {
                    topTitle.setText("");
                    topBack.setImageResource(R.mipmap.ico_back_2);
                    heardDetailBgr.setBackgroundColor(Color.argb(0, 38, 85, 95));
                } else if (overallYScroll > 0 && overallYScroll <= imageHeight) {
                    // Opacity grows in proportion to scroll. With imageHeight 500 and scroll 250,
                    // scale is 0.5 and alpha is 127.
                    float scale = (float) overallYScroll / imageHeight;
                    float alpha = (255 * scale);
                    heardDetailBgr.setBackgroundColor(Color.argb((int) alpha, 38, 85, 95));
                    topTitle.setText(barTitle == null ? "" : barTitle);
                } else {
                    topBack.setImageResource(R.mipmap.ico_return_white);
                    heardDetailBgr.setBackgroundColor(Color.argb(255, 38, 85, 95));
                    topTitle.setText(barTitle == null ? "" : barTitle);
                }
            }
        });
    }

    /**
     * Orders one voice, sending the stored user id as the token header. On code 100 it opens
     * PayActivity with the returned order, payType 2 and the last tapped voice's title.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The volume keys adjust the music stream, show the system volume UI and return true so
        // the event stops here. Every other key goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases what initView set up, namely the two receivers and the service binding, before
        // the base class tears down.
        if (prepareReceiver != null || progressReceiver != null) {
            unregisterReceiver(prepareReceiver);
            unregisterReceiver(progressReceiver);
        }
        unbindService(conn);
        super.onDestroy();
    }

    /**
     * Copies the broadcast playback position and duration onto the popup's bar and time labels.
     */
    public class AudioProgressReceiver extends BroadcastReceiver {
        public static final String ACTION = "HeardDetailActivity.AudioProgressReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Another open album's playback reaches this one too; without a popup it has nothing
            // to show.
            if (mPopupWindow == null) {
                return;
            }
            int position = intent.getIntExtra("position", 0);
            int duration = intent.getIntExtra("duration", 0);

            if (duration > 0) {
                // Maps the position onto the bar's range. With max 100, position 45000 and
                // duration 180000, the bar is set to 25.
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
     * Starts the prepared player once the service reports that it is ready.
     */
    public class AudioPrepareReceiver extends BroadcastReceiver {
        public static final String ACTION = "HeardDetailActivity.AudioPrepareReceiver";

        @Override
        public void onReceive(Context context, final Intent intent) {
            if (mPopupWindow == null) {
                return;
            }
            // Starting waits 200 ms after the broadcast. A reported position above 0 is seeked to
            // first, and 0 starts from wherever the player is.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int position = intent.getIntExtra("position", 0);
                    if (audioService != null && audioService.getMedia() != null) {
                        if (position > 0) {
                            audioService.getMedia().seekTo(position);
                            audioService.getMedia().start();
                        } else {
                            try {
                                audioService.getMedia().start();
                            } catch (Exception e) {

                            }
                        }
                        mPopupWindow.playerUp.setImageResource(R.mipmap.ico_player_pause);
                    }
                }
            }, 200);
        }
    }

    @Override
    protected int initLayout() {
        // The status bar is made translucent here, before the layout id is returned.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.activity_heard_detail;
    }

}
