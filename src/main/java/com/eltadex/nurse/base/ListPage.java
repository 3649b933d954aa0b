/*
 * Abstract paged list page built on MyBasePage. initData runs setListener and a first load;
 * bindEvent wires pull-to-refresh to reload page 1 and load-more to fetch the next page, and sets
 * up the RecyclerView with the subclass's adapter. mParentloadData updates the page counter and
 * the request mode, then calls the subclass's loadData. The subclass passes the result back
 * through comMethod or comMethodNew, which replace or append mList, toggle the empty view, feed
 * the adapter and stop the refresh animation. mPage, isListAddmore and lastNextPage carry state
 * from each request to its response.
 */
package com.eltadex.nurse.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eltadex.hospital.base.MyBasePage;
import com.eltadex.hospital.base.MyBaseRvAdapter;
import com.eltadex.hospital.utils.ImgUtils;
import com.eltadex.hospital.utils.JsonUtils;
import com.eltadex.hospital.utils.NetUtils;
import com.eltadex.hospital.utils.UIUtils;
import com.eltadex.hospital.utils.ZzTool;
import com.eltadex.hospital.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public abstract class ListPage<T> extends MyBasePage {

    /**
     * The page number starts at 1. It is reset to 1 on refresh and incremented before each
     * load-more, so loadData should read it to choose the page to fetch.
     */
    protected int mPage = 1;

    public List<T> mList = new ArrayList<T>();



    protected MyBaseRvAdapter<T> myBaseRvAdapter;


    /**
     * Mode of the latest request, written in mParentloadData and read by comMethod to choose
     * between appending and replacing; a response must be handled before the next request changes
     * it.
     */
    protected boolean isListAddmore = false;

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected RecyclerView recyclerView;

    protected SmartRefreshLayout swipeRefreshWidget;



    /**
     * Read only in comMethod: while true, an empty load-more page ends paging with the
     * no-more-data footer; nothing in this class sets it to false.
     */
    protected boolean isNoMoreData = true;
    /**
     * nextPage value from the previous comMethodNew call; a load-more page is appended only when
     * the page before it reported a next page.
     */
    protected boolean lastNextPage;

    public ListPage(Context context) {
        super(context);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_listpage;
    }


    public void setListener() {

    }


    @Override
    protected void bindEvent() {
        setSmartrefresh();

        // comMethod calls methods on this adapter, so bindEvent must run first; mParentloadData
        // calls bindEvent on a refresh while the adapter is still null.
        myBaseRvAdapter = loadAdapter();

        swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mParentloadData(false);
            }
        });

        swipeRefreshWidget.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mParentloadData(true);
            }
        });
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(myBaseRvAdapter);

    }


    public void setSmartrefresh() {
        ImgUtils.setSmartrefresh(swipeRefreshWidget);
    }


    /**
     * Overridable; the default is a vertical linear list.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(ctx);
    }


    @Override
    public void initData() {
        setListener();

        mParentloadData(false);
    }

    public void mParentloadData(boolean isListAddmore) {

        // Returns before mPage changes, so a load-more attempted while offline does not skip a
        // page; endRefresh stops whichever animation is running.
        if (!NetUtils.isNetConnected()) {
            UIUtils.show(ctx, "联网失败,请检查网络");
            endRefresh();
            return;
        }

        if (isListAddmore) {
            mPage++;
        } else {
            mPage = 1;
            // Re-enables load-more after an earlier page ended paging.
            swipeRefreshWidget.setNoMoreData(false); //可以继续加载
            if (myBaseRvAdapter == null) {
                bindEvent();
            }
        }

        // Stored before loadData so the response handlers know whether to append or replace.
        this.isListAddmore = isListAddmore;

        loadData(isListAddmore);
    }




    protected abstract MyBaseRvAdapter<T> loadAdapter();

    public abstract void loadData(boolean addMore);


    protected void comMethodNew(String json, Class<T> cls,boolean nextPage) {
        comMethodNew(JsonUtils.list(json, cls), nextPage);
    }

    /**
     * On a refresh the list replaces the data through comMethod. On load-more, the footer is set
     * from nextPage, the adapter is notified, and the list is appended only if lastNextPage was
     * true. For example, after a refresh that reported nextPage=false, the next load-more page is
     * not added to mList.
     */
    protected void comMethodNew(List<T> list,boolean nextPage) {
        if (!isListAddmore) {
            comMethod(list);
        } else {
            if (nextPage){
                swipeRefreshWidget.setNoMoreData(false);
            }else {
                swipeRefreshWidget.finishLoadMoreWithNoMoreData();
            }
            myBaseRvAdapter.notifyDataSetChanged();
            if (lastNextPage){
               comMethod(list);
            }
        }
        lastNextPage = nextPage;
    }

    protected void comMethod(String json, Class<T> cls) {
        comMethod(JsonUtils.list(json, cls));
    }



    private View emptyView;

    public void setEmpId(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * Forces replace mode regardless of the current request, then scrolls back to the first item.
     */
    protected void comMethodNoAddmore(List<T> l) {
        isListAddmore = false;
        comMethod(l);
        recyclerView.getLayoutManager().scrollToPosition(0);
    }

    protected void comMethod(List<T> l) {
        if (l == null) {
            // A null result is treated as an empty page.
            l = new ArrayList<>();
        }
        if (isListAddmore) {
            // This early return skips the adapter update and endRefresh;
            // finishLoadMoreWithNoMoreData ends the load-more itself.
            if (isNoMoreData && l.size() == 0) { //isNoMoreData  true 加载完成
                swipeRefreshWidget.finishLoadMoreWithNoMoreData(); //NoMoreData
                return;
            }
            mList.addAll(l);//设置数据
        } else {
            // Assigns the caller's list itself, so later appends modify that same list object.
            mList = l; //设置数据
        }

        // Uses the view given to setEmpId when one is set, otherwise the adapter's own empty view
        // built on recyclerView.
        if (ZzTool.isNull(mList)) {

            if (emptyView != null) {
                myBaseRvAdapter.addEmptyView2(emptyView);
            } else {
                myBaseRvAdapter.addEmptyView(recyclerView);
            }

        } else {
            myBaseRvAdapter.removeEmptyView(); //如果不为空移除空布局
        }

        myBaseRvAdapter.setData(mList);

        setLoaded(true);

        endRefresh();

    }


    /**
     * Compares the state's text with "Loading" and "Refreshing" so that only the animation
     * actually running is finished; any other state is left as it is.
     */
    public void endRefresh() {
        if ("Loading".equals(swipeRefreshWidget.getState().toString())) {
            swipeRefreshWidget.finishLoadMore();
        }
        if ("Refreshing".equals(swipeRefreshWidget.getState().toString())) {
            swipeRefreshWidget.finishRefresh();
        }
    }

}
