// Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout (not served on Maven Central): a FrameLayout around the
// list. A pull down with the content at its top (or autoRefresh) refreshes; a pull up with the content at its
// bottom (or autoLoadMore) loads more, until setNoMoreData(true)/finishLoadMoreWithNoMoreData. No drag animation.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private View header, footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true, enableLoadMore = true, noMoreData;
    private final int slop, trigger;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setRefreshHeader(RefreshHeader refreshHeader) {
        removeView(header);
        header = refreshHeader.getView();
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setState(state);
    }

    public void setRefreshFooter(RefreshFooter refreshFooter) {
        removeView(footer);
        footer = refreshFooter.getView();
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setState(state);
    }

    // 拖动比率和主题色只对动画有用，这里不做动画
    public void setHeaderMaxDragRate(float rate) {
    }

    public void setFooterMaxDragRate(float rate) {
    }

    public void setFooterTriggerRate(float rate) {
    }

    public void setPrimaryColors(int... colors) {
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setNoMoreData(boolean noMore) {
        // This stub only blocks further load-more. The library also passes the flag to the footer,
        // so ClassicsFooter shows its no-more-data text.
        noMoreData = noMore;
    }

    public void finishRefresh() {
        setState(RefreshState.None);
    }

    public void finishLoadMore() {
        setState(RefreshState.None);
    }

    public void finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        setState(RefreshState.None);
    }

    public RefreshState getState() {
        return state;
    }

    /** 进入刷新状态并回调 OnRefreshListener */
    public boolean autoRefresh() {
        // The stub sets Refreshing and calls the listener at once on the caller's thread. The
        // library's autoRefresh first animates the header open and calls onRefresh only when that
        // animation ends.
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        setState(RefreshState.Refreshing);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    /** 进入加载状态并回调 OnLoadMoreListener */
    public boolean autoLoadMore() {
        if (state != RefreshState.None || !enableLoadMore || noMoreData) {
            return false;
        }
        setState(RefreshState.Loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    private void setState(RefreshState s) {
        state = s;
        if (header != null) {
            header.setVisibility(s == RefreshState.Refreshing ? VISIBLE : GONE);
        }
        if (footer != null) {
            footer.setVisibility(s == RefreshState.Loading ? VISIBLE : GONE);
        }
    }

    // dy > 0 下拉：内容已在顶部；dy < 0 上拉：内容已到底部
    private boolean canPull(float dy) {
        View content = null;
        for (int i = 0; i < getChildCount() && content == null; i++) {
            View v = getChildAt(i);
            content = v != header && v != footer ? v : null;
        }
        if (state != RefreshState.None || content == null || dy == 0) {
            return false;
        }
        return dy > 0 ? enableRefresh && !content.canScrollVertically(-1)
                : enableLoadMore && !noMoreData && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        float dy = ev.getY() - downY;
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(dy) > slop && canPull(dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (Math.abs(dy) >= trigger && canPull(dy)) {
                if (dy > 0) {
                    autoRefresh();
                } else {
                    autoLoadMore();
                }
            }
        }
        return true;
    }
}
