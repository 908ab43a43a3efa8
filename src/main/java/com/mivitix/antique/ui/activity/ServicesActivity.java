/*
 * Lists the offered services from the work.rm request in two linked views: a four-column grid of
 * titles and a vertical list of works. onFinally rebuilds titleList from mList in the same order,
 * so a title's index is its work's index. Tapping a title scrolls the list there, and scrolling
 * the list lights the title of its first visible row. A work's want action opens a dialog for
 * phone and name that posts to work_book.rm, and a success response shows a message that closes
 * itself after two seconds. The more action opens the work's cases.
 */
package com.mivitix.antique.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yolanda.nohttp.NoHttp;
import com.mivitix.antique.R;
import com.mivitix.antique.adapter.ServiceContentAdapter;
import com.mivitix.antique.adapter.ServiceTitleAdapter;
import com.mivitix.antique.bean.ServiceBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.mivitix.antique.utils.CommonUtil;
import com.mivitix.antique.utils.PreferencesUtils;
import com.mivitix.antique.widget.ServiceWantDialog;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ServicesActivity extends BaseSwipeBackActivity {


    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.service_gv)
    RecyclerView serviceGv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recy)
    RecyclerView recy;
    /**
     * Set by pull-to-refresh and cleared by the response that ends it, so the first load never
     * calls finishRefresh.
     */
    private boolean isRefreshing = false;
    /**
     * Backs the content adapter in place. titleList holds the matching title at each same index.
     */
    List<ServiceBean.ObjectBean.WorksBean> mList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();


    private ServiceContentAdapter mAdapter;
    private ServiceTitleAdapter titleAdapter;
    /**
     * Made once and reused. Its listeners are set again on each show.
     */
    private ServiceWantDialog serviceWantDialog;

    @Override
    protected void initData() {

        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "work.rm", Const.POST);
            // No form fields are added, so the request asks for the whole list of works.
            CallServer.getRequestInstance().add(false, mContext, mRequest,
                    new CustomHttpListener<ServiceBean>(mContext, true, ServiceBean.class) {
                        @Override
                        public void doWork(ServiceBean bean, int code) {
                            // Only a response with code 100 replaces the works.
                            if (code == 100) {
                                mList.clear();
                                mList.addAll(bean.getObject().getWorks());
                            }
                        }

                        @Override
                        public void onFinally(JSONObject jsonObject, int code, boolean isSucceed) {
                            super.onFinally(jsonObject, code, isSucceed);
                            // Titles are rebuilt from the works, so an empty result leaves none.
                            if (!mList.isEmpty()) {
                                titleList.clear();
                                for (int i = 0; i < mList.size(); i++) {
                                    titleList.add(mList.get(i).getWorkTitle());
                                }
                            } else {
                                titleList.clear();
                            }
                            // Both adapters are notified on every outcome, which keeps the grid
                            // and the list in step with the two lists.
                            titleAdapter.notifyDataSetChanged();
                            mAdapter.notifyDataSetChanged();
                            if (isRefreshing) {
                                isRefreshing = false;
                                smartRefreshLayout.finishRefresh();
                            }
                        }
                    }, false);
        } catch (Exception e) {

        }
    }

    @Override
    protected void initView() {
        topTitle.setText("我们的服务");
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only pull-to-refresh reloads, because there is no paging.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefreshing = true;
                initData();
            }
        });

        // Four titles per row. Six works, for instance, fill one row of four and a second row of
        // two.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        serviceGv.setLayoutManager(manager);

        titleAdapter = new ServiceTitleAdapter(mContext, R.layout.item_service_title, titleList);
        serviceGv.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The title's position doubles as the work's position in recy, because the two
                // lists share indexes.
                titleAdapter.setBg(position);
                recy.smoothScrollToPosition(position);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        LinearLayoutManager listManager = new LinearLayoutManager(mContext);
        listManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(listManager);
        mAdapter = new ServiceContentAdapter(mContext, R.layout.item_service_content, mList);
        recy.setAdapter(mAdapter);

        // Highlight the title matching the first visible content item
        recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because recy was given a LinearLayoutManager above.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The first row even partly on screen decides the highlight, so the lit title
                // follows the list as it scrolls, including the scroll a title tap starts.
                int position = layoutManager.findFirstVisibleItemPosition();
                titleAdapter.setBg(position);
            }

        });

        mAdapter.setonSwipeListener(new ServiceContentAdapter.onSwipeListener() {
            @Override
            public void onWantClick(int position) {
                // Only the workId is passed on, and it becomes targetId in the booking request.
                showWantDialog(mList.get(position).getWorkId());
            }

            @Override
            public void onMoreClick(int position) {
                String workTitle = mList.get(position).getWorkTitle();
                String workId = mList.get(position).getWorkId();
                Intent intent = new Intent(mContext, CasesListActivity.class);
                intent.putExtra("workTitle", workTitle);
                intent.putExtra("workId", workId);
                startActivity(intent);
            }
        });

    }


    /**
     * Each call sets the button listeners anew, so commit always books the workId of the latest
     * want tap, not the first.
     */
    private void showWantDialog(final String workId) {
        if (serviceWantDialog == null) {
            serviceWantDialog = new ServiceWantDialog(mContext);
        }
        serviceWantDialog.show();
        serviceWantDialog.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneStr = serviceWantDialog.phone.getText().toString().trim();
                String nameStr = serviceWantDialog.name.getText().toString().trim();
                // Checks run in order: phone empty, then phone format, then name empty. The first
                // that fails shows a message and the dialog stays open for correction.
                if (TextUtils.isEmpty(phoneStr)) {
                    toast("手机号不能为空");
                } else if (!CommonUtil.isMobileNO(phoneStr)) {
                    toast("手机号码格式错误");
                } else if (TextUtils.isEmpty(nameStr)) {
                    toast("姓名不能为空");
                } else {
                    goCommitWant(workId, phoneStr, nameStr);
                    // Dismissal runs the listener below, which empties both fields for the next
                    // open.
                    serviceWantDialog.dismiss();
                }
            }
        });
        // Both cancel views only close the dialog, and nothing is sent.
        serviceWantDialog.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceWantDialog.dismiss();
            }
        });
        serviceWantDialog.dashang_canle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceWantDialog.dismiss();
            }
        });

        // Clears the inputs on every dismissal, whether it follows a booking or a cancel.
        serviceWantDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                serviceWantDialog.phone.setText("");
                serviceWantDialog.name.setText("");

            }
        });


    }



    @Override
    protected int initLayout() {
        return R.layout.activity_services;
    }

    /**
     * Sends the booking for one work with the user's phone and name. The token header is the
     * stored userId, or an empty string when none is saved.
     */
    private void goCommitWant(String serviceId,String phone,String name) {

        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "work_book.rm", Const.POST);
            mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("targetId", serviceId);
            mRequest.add("mobile",phone);
            mRequest.add("userName", name);
            CallServer.getRequestInstance().add(false, ServicesActivity.this, mRequest,
                    new CustomHttpListener<JSONObject>(ServicesActivity.this, true, JSONObject.class) {
                        // Left empty because the outcome is handled in onFinally, which sees the
                        // raw code.
                        @Override
                        public void doWork(JSONObject object, int code) {
                        }

                        @Override
                        public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                            super.onFinally(obj, code, isSucceed);
                            // A response with code 100 shows the success dialog. Anything
                            // else shows the info text from the response.
                            if (code == 100) {
                                showDialogSuccess("提交成功");
                            } else {
                                // org.json's optString yields an empty string when the response
                                // has no info field.
                                toast(obj.optString("info"));
                            }
                        }
                    }, false);
        } catch (Exception e) {

        }

    }


    /**
     * The success dialog on screen and the timer that closes it. Both are set together, so
     * timeCount is non-null whenever mDialog is.
     */
    private Dialog mDialog;
    private TimeCount timeCount;

    /**
     * Builds a new dialog on each call and closes it automatically when the timer ends. An
     * earlier one still up is closed first and its timer stopped.
     */
    private void showDialogSuccess(String text) {
        if (mDialog != null) {
            mDialog.dismiss();
            timeCount.cancel();
        }
        mDialog = new Dialog(mContext, R.style.Theme_AudioDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_text_success, null);
        mDialog.setContentView(view);
        TextView textView = mDialog.findViewById(R.id.text_success);
        textView.setText(text);
        mDialog.show();
        // 1 * 2000 gives a 2000 ms countdown ticking every 1000 ms. onTick does nothing, so the
        // dialog simply closes after two seconds.
        timeCount = new TimeCount(1 * 2000, 1000);
        timeCount.start();
    }

    /**
     * An inner class rather than a static one, so onFinish can reach mDialog.
     */
    public class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Dismisses the dialog mDialog holds when the timer ends, the one this timer was
            // started for, as showing a new one stops the earlier timer.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A success dialog still up would outlive this screen.
        if (mDialog != null) {
            mDialog.dismiss();
            // Cancelling the timer keeps onFinish from firing after the screen is gone.
            timeCount.cancel();
        }
    }
}
