/*
 * Shows a payment or recharge success screen above a paged list of antiques loaded from the
 * server. initView builds the list, inflates a header with the amount and action buttons, and
 * starts the share-info request in initBase. It also wires pull-to-refresh and load-more to
 * initData. initData fills the header text from payMoney and payTitle, which initView assigns, so
 * it relies on initView having run first. currentPage, isRefreshing, isLoadingMore and mList are
 * shared between initData's request and its reply callbacks. For one payment mode, a share prompt
 * leads to a popup whose buttons send the share fields fetched by initBase to ShareUtils.
 */
package com.mivitix.antique.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;
import com.yolanda.nohttp.NoHttp;
import com.mivitix.antique.R;
import com.mivitix.antique.adapter.AntiqueAdapter;
import com.mivitix.antique.bean.AntiqueListBean;
import com.mivitix.antique.bean.ShradInfoBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.mivitix.antique.ui.MainActivity;
import com.mivitix.antique.utils.PreferencesUtils;
import com.mivitix.antique.utils.ShareUtils;
import com.mivitix.antique.widget.PayShardDialog;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 支付成功
 */

public class PpppSucceedActivity extends BaseSwipeBackActivity {

    /**
     * These header views live in the inflated header, not in the activity layout, so initView
     * finds them by hand instead of through ButterKnife.
     */
    private TextView payMoney;
    private TextView payPub;
    private TextView payHome;
    private TextView payTitle;
    /**
     * Created once and then reused. Once it is non-null, initData stops showing the prompt again
     * on refresh or load-more.
     */
    private PayShardDialog payShardDialog;
    private PopupWindow popWindow;

    /**
     * Filled only by initBase's successful reply. A share tapped before that reply passes whatever
     * values are present at that moment, possibly null.
     */
    private String shardTitle;
    private String shardContent;
    private String shardUrl;
    private String shardLogo;


    @Override
    protected void initData() {
        // PAY_RECHARGE_WITHOUT == 1 selects recharge mode here, in initView and in the payPub
        // click handler.
        if (Const.PAY_RECHARGE_WITHOUT == 1) {
            payMoney.setText("成功充值" + Const.MONEY + "元");
            payTitle.setVisibility(View.GONE);
        } else {
            payMoney.setText("成功支付" + Const.MONEY + "元");
            payTitle.setText(Const.PAY_TITLE);

            // The share prompt appears only for a payment with isPayType == 1, which is also the
            // mode where initView hides the payPub button, and only on the first load.
            if (Const.isPayType == 1 && payShardDialog == null) {
                showShardDialog();
            }
        }
        // The page number is incremented before the request. A pull-to-refresh resets currentPage to
        // 0, so a refresh always asks for page 1, and each load-more asks for the next page.
        currentPage = currentPage + 1;
        // The callbacks use this captured page instead of currentPage, because a refresh can reset
        // currentPage to 0 before an earlier reply arrives.
        final int page = currentPage;
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "antique_list.rm", Const.POST);
            mRequest.add("showAd", "1");
            mRequest.add("page", currentPage);
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<AntiqueListBean>(mContext, true, AntiqueListBean.class) {

                @Override
                public void doWork(AntiqueListBean data, int code) {
                    // 100 is the success code checked by every reply handler in this file.
                    if (code == 100) {
                        // Only page 1 replaces the list. Later pages append to it. The page is
                        // the one this request asked for.
                        if (page == 1) {
                            mList.clear();
                        }
                        // Items are added only in PAY_TYPE 1 and while the page is within the
                        // reported page count. For example, with pages = 3 a request for page 4
                        // adds nothing, while a page-1 reply has already cleared the list even if
                        // nothing is added.
                        if (Const.PAY_TYPE == 1 && page <= data.getObject().getPages()) {
                            mList.addAll(data.getObject().getAntiques());
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    // The wrapper is notified rather than mAdapter so that positions shifted by
                    // the header stay in step.
                    headerAndFooterWrapper.notifyDataSetChanged();
                    // A failed load-more gives its page back, so the next one asks for it again.
                    if (code != 100 && page > 1) {
                        currentPage--;
                    }
                    // Only the indicator that started this request is closed, using the flag its
                    // listener set.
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

    /**
     * The listeners are set again on every show, which replaces the previous ones on the reused
     * dialog.
     */
    private void showShardDialog() {
        if (payShardDialog == null) {
            payShardDialog = new PayShardDialog(mContext);
        }
        payShardDialog.show();
        // Confirming dismisses the dialog and then opens the share popup.
        payShardDialog.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payShardDialog.dismiss();
                toShard();
            }
        });
        payShardDialog.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payShardDialog.dismiss();
            }
        });
    }

    @Override
    protected void initView() {
        // Runs first so the share info is requested as soon as the screen is built, ahead of any
        // share tap.
        initBase();

        if (Const.PAY_RECHARGE_WITHOUT == 1) {
            topTitle.setText("充值成功");
        } else {
            topTitle.setText("支付成功");
        }
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The flag tells onFinally to call finishRefresh once the reply arrives.
                isRefreshing = true;
                currentPage = 0;
                initData();
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // onFinally closes the load-more indicator when the reply arrives.
                isLoadingMore = true;
                initData();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        // mAdapter renders mList directly, so clearing or adding to mList only shows up after the
        // wrapper is notified. The wrapper puts the header at position 0.
        mAdapter = new AntiqueAdapter(mContext, R.layout.item_day_antique, mList);
        headerAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
        View headerView = View.inflate(mContext, R.layout.heard_pay_succeed, null);
        headerAndFooterWrapper.addHeaderView(headerView);
        payMoney = headerView.findViewById(R.id.pay_money);
        payTitle = headerView.findViewById(R.id.pay_title);
        payPub = headerView.findViewById(R.id.succeed_btn_pub);
        payHome = headerView.findViewById(R.id.succeed_btn_home);

        // The header buttons depend on the mode. Recharge mode offers another recharge. Payment
        // with isPayType 1 hides payPub. Any other payment shows payPub as a plain way back.
        if (Const.PAY_RECHARGE_WITHOUT == 1) {
            topTitle.setText("充值成功");
            payPub.setText("继续充值");
            payPub.setVisibility(View.VISIBLE);
            payHome.setText("返回首页");
        } else {
            if (Const.isPayType == 1) {
                topTitle.setText("支付成功");
                payPub.setText("鉴定成功");
                payPub.setVisibility(View.GONE);
                payHome.setText("返回首页");
            } else {
                topTitle.setText("支付成功");
                payPub.setText("查看听闻");
                payPub.setVisibility(View.VISIBLE);
                payHome.setText("返回首页");
            }
        }
        payPub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In recharge mode payPub opens RechargeActivity before closing this screen; in
                // payment mode it only closes it.
                if (Const.PAY_RECHARGE_WITHOUT == 1) {
                    startActivity(new Intent(mContext, RechargeActivity.class));
                    finish();
                } else {
                    finish();
                }
            }
        });
        payHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Const.Index = 1;
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        recy.setAdapter(headerAndFooterWrapper);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // The adapter position counts the header, so position - 1 indexes mList; for
                // example, position 1 is mList.get(0). Items with isAd == 1 open their linkUrl
                // with ACTION_VIEW, and all others open the detail screen with antiqueId.
                if (mList.get(position - 1).getIsAd() != 1) {
                    Intent intent = new Intent(mContext, AntiqueDetailActivity.class);
                    intent.putExtra("antiqueId", mList.get(position - 1).getAntiqueId());
                    startActivity(intent);
                } else {
                    Uri uri = Uri.parse(mList.get(position - 1).getLinkUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_pay_succeed;
    }

    /**
     * The ButterKnife fields are package-visible so the generated ViewBinder can assign and clear
     * them.
     */
    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.recy)
    RecyclerView recy;
    /**
     * Only the back button is bound, so the default branch never acts.
     */
    @OnClick({R.id.top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Each flag is set by its listener and cleared in initData's onFinally after the indicator is
     * closed.
     */
    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;
    private AntiqueAdapter mAdapter;
    /**
     * Holds the last page requested. 0 means none yet, so the next initData asks for page 1.
     */
    private int currentPage = 0;
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    /**
     * Filled and cleared only by initData's reply, and read by the adapter and the item click
     * handler.
     */
    private List<AntiqueListBean.ObjectBean.AntiquesBean> mList = new ArrayList<>();

    @BindView(R.id.heard_list_none)
    TextView heardListNone;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;








    /**
     * Requests the share texts, logo and link. Nothing changes on a non-100 reply, so the share
     * fields keep their earlier values.
     */
    private void initBase() {

        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "share_info.rm", Const.POST);
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<ShradInfoBean>(mContext, true, ShradInfoBean.class) {

                @Override
                public void doWork(ShradInfoBean data, int code) {
                    if (code == 100) {
                        shardLogo = data.getObject().getLogo();
                        shardContent = data.getObject().getContentAuth();
                        shardTitle = data.getObject().getTitleAuth();
                        // The link gets accountId from the stored userId, or an empty value if
                        // none is stored, plus Const.ORDER_ID. A base of U, userId 7 and order 9
                        // gives U?accountId=7&orderId=9.
                        shardUrl = data.getObject().getUrlAuth() + "?accountId=" + PreferencesUtils.getString(mContext, "userId", "") + "&orderId=" + Const.ORDER_ID;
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
     * Sets the alpha of the whole window. toShard passes 0.4 while the popup is open, and the
     * dismiss listener passes 1 to restore it.
     */
    private void darkenBackground(Float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

    }

    private void toShard() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_layout_shard, null);
        // The popup spans the screen width and is sized to its content. Focusable lets it take
        // input focus away from the activity.
        popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setContentView(contentView);
        popWindow.setAnimationStyle(R.style.popwin_anim_style);
        darkenBackground(0.4f);
        popWindow.setFocusable(true);

        ImageView popShardIv = contentView.findViewById(R.id.pop_shard_iv);
        TextView wx = contentView.findViewById(R.id.pop_shard_wx);
        TextView circle = contentView.findViewById(R.id.pop_shard_circle);
        TextView qq = contentView.findViewById(R.id.pop_shard_qq);
        TextView qqCircle = contentView.findViewById(R.id.pop_shard_qq_circle);
        // Each share option calls umShare with its own number from 1 to 4 and the current share
        // fields, then dismisses the popup.
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareUtils(mContext).umShare(1, mContext, shardLogo, shardUrl, shardTitle, shardContent);
                popWindow.dismiss();
            }
        });

        qqCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareUtils(mContext).umShare(2, mContext, shardLogo, shardUrl, shardTitle, shardContent);
                popWindow.dismiss();

            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareUtils(mContext).umShare(3, mContext, shardLogo, shardUrl, shardTitle, shardContent);
                popWindow.dismiss();
            }
        });
        circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareUtils(mContext).umShare(4, mContext, shardLogo, shardUrl, shardTitle, shardContent);
                popWindow.dismiss();
            }
        });
        // The image only closes the popup; the dismiss listener still restores the background.
        popShardIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        popWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // Every dismiss path runs this listener, whether a share was chosen or the image was
        // tapped, so the dim is always undone.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to UMShareAPI so the share SDK receives what the share app
        // returns to this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }


}
