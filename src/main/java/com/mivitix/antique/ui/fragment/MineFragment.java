/*
 * Shows the signed-in user's profile page: a pull-to-refresh screen with avatar, nickname, an
 * unread-message marker, four appraisal counts and rows leading to other screens. initData posts a
 * user-center request carrying a token read from preferences. A reply with code 100 fills the
 * views and copies many profile values into preference keys; code 102 shows a timeout message and
 * opens the login screen. initData runs on every onStart, onResume and pull gesture, and the
 * isRefreshing flag links the pull gesture to stopping the refresh indicator. onViewClicked maps
 * each tapped id to an activity or to the dialer, and toShard builds a bottom popup with four
 * share buttons that dims the window until it is dismissed.
 */
package com.mivitix.antique.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yolanda.nohttp.NoHttp;
import com.mivitix.antique.R;
import com.mivitix.antique.bean.UserCenterBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseFragment;
import com.mivitix.antique.ui.activity.AppraisalActivity;
import com.mivitix.antique.ui.activity.BaseWebViewActivity;
import com.mivitix.antique.ui.activity.LoginActivity;
import com.mivitix.antique.ui.activity.MessageActivity;
import com.mivitix.antique.ui.activity.MineCouponActivity;
import com.mivitix.antique.ui.activity.MineMoneyPackActivity;
import com.mivitix.antique.ui.activity.MineTuiJianActivity;
import com.mivitix.antique.ui.activity.PersonInfoActivity;
import com.mivitix.antique.ui.activity.SettingActivity;
import com.mivitix.antique.ui.activity.ShardActivity;
import com.mivitix.antique.utils.PreferencesUtils;
import com.mivitix.antique.utils.ShareUtils;
import com.mivitix.antique.widget.CircleImageView;

import org.json.JSONObject;

public class MineFragment extends BaseFragment {


    /**
     * These fields are assigned and cleared by MineFragment$$ViewBinder in the same package, so
     * they must not be private.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mine_setting)
    ImageView mineSetting;
    @BindView(R.id.mine_message_iv)
    ImageView mineMessageIv;
    @BindView(R.id.mine_message)
    RelativeLayout mineMessage;
    @BindView(R.id.mine_name)
    TextView mineName;
    @BindView(R.id.mine_pic)
    CircleImageView minePic;
    @BindView(R.id.mine_jianding_1_count)
    TextView mineJianding1Count;
    @BindView(R.id.mine_jianding_1)
    LinearLayout mineJianding1;
    @BindView(R.id.mine_jianding_2_count)
    TextView mineJianding2Count;
    @BindView(R.id.mine_jianding_2)
    LinearLayout mineJianding2;
    @BindView(R.id.mine_jianding_3_count)
    TextView mineJianding3Count;
    @BindView(R.id.mine_jianding_3)
    LinearLayout mineJianding3;
    @BindView(R.id.mine_jianding_4_count)
    TextView mineJianding4Count;
    @BindView(R.id.mine_jianding_4)
    LinearLayout mineJianding4;
    @BindView(R.id.mine_shard)
    TextView mineShard;
    @BindView(R.id.mine_youhui)
    TextView mineYouhui;
    @BindView(R.id.mine_money_pack)
    LinearLayout mineMoneyPack;
    @BindView(R.id.mine_tuijian)
    LinearLayout mineTuijian;
    @BindView(R.id.mine_info)
    LinearLayout mineInfo;
    @BindView(R.id.mine_phone)
    LinearLayout minePhone;
    @BindView(R.id.mine_other)
    LinearLayout mineOther;
    /**
     * Set only by the pull gesture, so onFinally stops the refresh indicator for pull-started
     * loads and leaves lifecycle-started loads alone.
     */
    private boolean isRefreshing = false;
    /**
     * Kept as a field so the share-button listeners built in toShard can dismiss the same popup.
     */
    private PopupWindow popWindow;


    @Override
    protected View initLayout() {
        return View.inflate(mContext, R.layout.fragment_me,null);
    }

    @Override
    protected void initView() {
        // A pull sets the flag before loading, so the request's onFinally knows to call
        // finishRefresh.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefreshing = true;
                initData();

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with onStart, this reloads each time the fragment comes to the front; a fresh
        // start passes through both callbacks and so calls initData twice.
        initData();
    }

    @Override
    protected void initData() {
        try {
            // mRequest comes from BaseFragment and is replaced on every call, so it always refers
            // to the latest request.
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "user_center.rm", Const.POST);
            // The token header is read from the "userId" key, defaulting to an empty string; a
            // successful reply rewrites that key with the account info id, so later requests send
            // the newest value.
            mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
            // The listener is built with UserCenterBean.class, so doWork receives the reply
            // already parsed into that type.
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<UserCenterBean>(mContext, true, UserCenterBean.class) {
                @Override
                public void doWork(UserCenterBean data, int code) {
                    // Only code 100 touches the views and preferences; any other code leaves the
                    // values from the previous load on screen.
                    if (code == 100) {
                        int msgNum = data.getObject().getMsgNum();
                        // The marker is shown only for a positive count: 3 makes it visible, while
                        // 0 or a negative number hides it.
                        if (msgNum > 0) {
                            mineMessageIv.setVisibility(View.VISIBLE);
                        }else{
                            mineMessageIv.setVisibility(View.GONE);
                        }
                        //用户头像
                        Glide.with(mContext).load(HttpIP.IP_BASE+data.getObject().getUserhead())
                                .asBitmap().centerCrop().error(R.mipmap.aa_moren).into(minePic);
                        //用户名称
                        mineName.setText(data.getObject().getNickName());
                        //鉴定状态数量数据
                        mineJianding1Count.setText(data.getObject().getExtendData().getCountDone()+"");
                        // Each count has "" appended to turn it into a string; passing a bare int
                        // to setText would be taken as a string resource id.
                        mineJianding2Count.setText(data.getObject().getExtendData().getCountWating()+"");
                        mineJianding3Count.setText(data.getObject().getExtendData().getCountReject()+"");
                        mineJianding4Count.setText(data.getObject().getExtendData().getCountNopay()+"");

                        //缓存手机号和微信
                        PreferencesUtils.putString(mContext,"userWxNumber",data.getObject().getWechat());
                        // Each value is written under its own preference key, overwriting whatever
                        // the previous load stored there.
                        PreferencesUtils.putString(mContext,"userZfbNumber",data.getObject().getAlipay());
                        PreferencesUtils.putString(mContext,"userRealName",data.getObject().getRealName());
                        PreferencesUtils.putString(mContext,"userId",data.getObject().getAccountInfoId());
                        PreferencesUtils.putString(mContext,"userName",data.getObject().getUserName());
                        PreferencesUtils.putString(mContext,"usereInviteCode",data.getObject().getInviteCode());
                        PreferencesUtils.putString(mContext,"userIsPrivatedata",data.getObject().getIsPrivatedata());
                        PreferencesUtils.putString(mContext,"userIdCard",data.getObject().getIdentityNo());
                        PreferencesUtils.putString(mContext,"userPhone",data.getObject().getMobile());
                        PreferencesUtils.putString(mContext,"userPic",data.getObject().getUserhead());
                        PreferencesUtils.putString(mContext,"userNick",data.getObject().getNickName());
                        PreferencesUtils.putString(mContext,"userAddress",data.getObject().getAreaName());
                        // The two amounts are the only values stored as floats, so they must be
                        // read back with the matching float getter.
                        PreferencesUtils.putFloat(mContext,"amountMoney",data.getObject().getAmount());
                        PreferencesUtils.putFloat(mContext,"ableAmountMoney",data.getObject().getAbleAmount());
                        PreferencesUtils.putString(mContext,"shreImage",data.getObject().getShreImage());
                        // These two keys come from the nested getUserBook object rather than from
                        // the top-level user fields.
                        PreferencesUtils.putString(mContext,"BookPhone",data.getObject().getUserBook().getMobile());
                        PreferencesUtils.putString(mContext,"BookName",data.getObject().getUserBook().getUserName());

                    }
                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    // Runs after every request, whether it succeeded or not, so the refresh
                    // indicator cannot stay spinning after a failed pull.
                    super.onFinally(obj, code, isSucceed);
                    if (isRefreshing) {
                        isRefreshing = false;
                        smartRefreshLayout.finishRefresh();
                    }


                    // Code 102 starts LoginActivity on top of this screen; this fragment stays
                    // underneath and loads again when it returns to the front.
                    if (code == 102) {
                        toast("登录超时");
                        startActivity(new Intent(mContext,LoginActivity.class));
                    }
                }
            }, false);
        } catch (Exception e) {

        }
    }

    /**
     * mIntent stays null unless a case builds one; the phone case dials directly and leaves it
     * null, so the trailing start is skipped for it.
     */
    @OnClick({R.id.mine_setting, R.id.mine_message, R.id.mine_pic, R.id.mine_jianding_1, R.id.mine_jianding_2, R.id.mine_jianding_3, R.id.mine_jianding_4, R.id.mine_shard, R.id.mine_youhui, R.id.mine_money_pack, R.id.mine_tuijian, R.id.mine_info, R.id.mine_phone, R.id.mine_other})
    public void onViewClicked(View view) {
        Intent mIntent = null;
        switch (view.getId()) {
            case R.id.mine_setting://设置
                mIntent = new Intent(mContext, SettingActivity.class);
                break;
            case R.id.mine_message://信息
                mIntent = new Intent(mContext, MessageActivity.class);
                break;
            case R.id.mine_pic://个人资料
                mIntent = new Intent(mContext, PersonInfoActivity.class);
                break;
            // The four appraisal rows open the same activity and differ only in the numberCount
            // extra: mine_jianding_1 sends 1, and so on up to mine_jianding_4 sending 4.
            case R.id.mine_jianding_1://已鉴定
                mIntent = new Intent(mContext, AppraisalActivity.class);
                mIntent.putExtra("numberCount",1);
                break;
            case R.id.mine_jianding_2://鉴定中
                mIntent = new Intent(mContext, AppraisalActivity.class);
                mIntent.putExtra("numberCount",2);
                break;
            case R.id.mine_jianding_3://鉴定失败
                mIntent = new Intent(mContext, AppraisalActivity.class);
                mIntent.putExtra("numberCount",3);
                break;
            case R.id.mine_jianding_4://待付款
                mIntent = new Intent(mContext, AppraisalActivity.class);
                mIntent.putExtra("numberCount",4);
                break;
            case R.id.mine_shard://分享
                mIntent = new Intent(mContext, ShardActivity.class);
                break;
            case R.id.mine_youhui://优惠劵
                mIntent = new Intent(mContext, MineCouponActivity.class);
                break;
            case R.id.mine_money_pack://钱包
                mIntent = new Intent(mContext, MineMoneyPackActivity.class);
                break;
            case R.id.mine_tuijian://推荐人
                mIntent = new Intent(mContext, MineTuiJianActivity.class);
                break;
            case R.id.mine_info://个人资料
                mIntent = new Intent(mContext, PersonInfoActivity.class);
                break;
            case R.id.mine_phone://电话
                callPhone("010-55501234");
                break;
            case R.id.mine_other://帮助中心
                // The help row opens the web view screen with a title extra and webType 3.
                mIntent = new Intent(mContext, BaseWebViewActivity.class);
                mIntent.putExtra("webTitle","帮助中心");
                mIntent.putExtra("webType",3);
                break;
        }

        if (mIntent != null) {
            startActivity(mIntent);
        }

    }
    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed.
     */
    public void callPhone(String phoneNum){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);

    }

    /**
     * The alpha applies to the whole activity window: toShard passes 0.4f to dim it and the
     * dismiss listener passes 1f to restore it. The boxed Float is unboxed on assignment, so null
     * would throw.
     */
    private void darkenBackground(Float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    private void toShard() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_layout_shard, null);
        // The last argument makes the popup focusable, so it takes key input such as the back key
        // while it is shown.
        popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setContentView(contentView);
        popWindow.setAnimationStyle(R.style.popwin_anim_style);
        darkenBackground(0.4f);
        popWindow.setFocusable(true);
        ImageView close = contentView.findViewById(R.id.pop_shard_iv);
        TextView wx = contentView.findViewById(R.id.pop_shard_wx);
        TextView circle = contentView.findViewById(R.id.pop_shard_circle);
        TextView qq = contentView.findViewById(R.id.pop_shard_qq);
        TextView qqCircle = contentView.findViewById(R.id.pop_shard_qq_circle);
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first argument to umShare selects the share channel for each button: qq
                // sends 1, qqCircle 2, wx 3 and circle 4. The other arguments are passed as the
                // literal strings shown.
                new ShareUtils(getActivity()).umShare(1, getActivity(),"logo","url","title","content");
                popWindow.dismiss();
            }
        });
        qqCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareUtils(getActivity()).umShare(2, getActivity(),"logo","url","title","content");
                popWindow.dismiss();
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareUtils(getActivity()).umShare(3, getActivity(),"logo","url","title","content");
                popWindow.dismiss();
            }
        });
        circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareUtils(getActivity()).umShare(4, getActivity(),"logo","url","title","content");
                popWindow.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        // The dismiss listener is attached right after showing, and every way of closing the popup
        // ends in dismiss, so the window brightness is restored to 1f each time.
        popWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
    }



}
