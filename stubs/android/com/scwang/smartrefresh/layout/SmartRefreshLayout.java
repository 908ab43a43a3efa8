// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout):
// a layout around one content view; a pull down when the content is at its top calls onRefresh,
// a pull up when it is at its bottom calls onLoadmore (if load more is enabled).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableLoadmore = true;
    private int mTouchSlop;
    private float mDownY;
    // 1 = pulling down (refresh), -1 = pulling up (load more), 0 = none
    private int mPulling;
    // true from onLoadmore until finishLoadmore, as the real layout's loading state
    private boolean mLoading;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    /**
     * Does nothing in this stub, which keeps no refreshing state, so a new pull down calls
     * onRefresh again even before this is called; the library ignores pulls while refreshing.
     */
    public SmartRefreshLayout finishRefresh() {
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        mLoading = false;
        return this;
    }

    public boolean isLoading() {
        return mLoading;
    }

    /**
     * Any move past the touch slop counts as a pull, with no header or footer shown; the library
     * fires only on release beyond its trigger height.
     */
    private int direction(float dy) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (dy > mTouchSlop && (content == null || !content.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -mTouchSlop && mEnableLoadmore && (content == null || !content.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                mPulling = direction(ev.getY() - mDownY);
                return mPulling != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPulling == 0) {
                    mPulling = direction(ev.getY() - mDownY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mPulling == 0) {
                    mPulling = direction(ev.getY() - mDownY);
                }
                if (mPulling == 1 && mRefreshListener != null) {
                    mRefreshListener.onRefresh(this);
                } else if (mPulling == -1 && mLoadmoreListener != null) {
                    mLoading = true;
                    mLoadmoreListener.onLoadmore(this);
                }
                mPulling = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                mPulling = 0;
                break;
        }
        return true;
    }
}
