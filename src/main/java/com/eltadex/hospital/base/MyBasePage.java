/*
 * Page object that is not a view itself: the constructor inflates the layout from setLayoutId
 * through MyViewUtils.customWH and binds views to it, getView wires events and hands the view out,
 * and initData and the isLoaded flag are left for the owner to drive.
 */
package com.eltadex.hospital.base;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.eltadex.hospital.utils.ActTo;
import com.eltadex.hospital.utils.ImgUtils;
import com.eltadex.hospital.utils.KLog;
import com.eltadex.hospital.utils.MyViewUtils;

public abstract class MyBasePage {
    protected String ctxf = getClass().getSimpleName();
    protected Context ctx;
    protected View view;
    protected String arguments;

    public MyBasePage(Context ctx) {
        this.ctx = ctx;
        // If inflating or binding throws, the error is logged and view stays null, so getView
        // returns null and setOnClick must not be used.
        try {
            view = MyViewUtils.customWH(ctx, setLayoutId());
            ButterKnife.bind(this, view);
        } catch (Exception e) {
            KLog.logExc(e);
        }
    }

    public MyBasePage setArguments(String arguments) {
        this.arguments = arguments;
        return this;
    }

    protected String getArguments() {
        return arguments;
    }

    protected abstract int setLayoutId();

    protected abstract void bindEvent();

    public abstract void initData();

    /**
     * bindEvent runs on each call, so calling getView twice attaches the events twice.
     */
    public View getView() {
        try {
            bindEvent();
        } catch (Exception e) {
            KLog.logExc(e);
        }
        return view;
    }

    private boolean isLoaded = false;

    public boolean isLoaded() {
        return isLoaded;
    }

    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
    }

    public void finishPager(Context context) {
        ActTo.finish(context);
    }

    public View setOnClick(int viewId, View.OnClickListener click) {
        View view = this.view.findViewById(viewId);
        if (view != null) {
            ImgUtils.setOnClick(view, click);
        }
        return view;
    }

    /**
     * This getter and getBaseAct return null when ctx is not an instance of the requested activity
     * class.
     */
    public MyEmptyActivity getEmptyAct() {
        if (ctx instanceof MyEmptyActivity) {
            return (MyEmptyActivity) ctx;
        }
        return null;
    }

    public BaseActivity getBaseAct() {
        if (ctx instanceof BaseActivity) {
            return (BaseActivity) ctx;
        }
        return null;
    }
}
