/*
 * Reusable panel that inflates its own layout into itself and can be laid full-screen over the
 * activity's decor view. Both constructors run init, which sets ctx, inflates getLayoutId into
 * this view, binds views and calls initView. show and dismiss add and remove the panel and keep
 * the showing flag in step.
 */
package com.eltadex.hospital.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.eltadex.hospital.utils.MyViewUtils;

public abstract class BaseCustomView extends LinearLayout {
    //必须实现的
    public abstract void initView();
    protected Context ctx;
    public BaseCustomView(Context context) {
        super(context);
        init(context);
    }
    public BaseCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    /**
     * init runs inside the superclass constructor, so when a subclass's getLayoutId and initView
     * run, that subclass's own field initializers and constructor body have not yet run.
     */
    private void init(Context context) {
        ctx = context;
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        ButterKnife.bind(this);
        initView();
    }
    public abstract int getLayoutId();//根据布局文件更改
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isRunning = true;
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isRunning = false;
    }
    private boolean isRunning = false;
    public void show() {
        FrameLayout decorView = MyViewUtils.getDecorView(ctx);
        // Any other BaseCustomView already on the decor view is dismissed with code 1 first, so
        // only one added through show is visible; a plain dismiss passes 0, letting the listener
        // tell the two cases apart.
        for (int i = 0; i < decorView.getChildCount(); i++) {
            if (decorView.getChildAt(i) instanceof BaseCustomView) {
                BaseCustomView customView = (BaseCustomView) decorView.getChildAt(i);
                customView.dismiss(1);
            }
        }
        decorView.addView(this, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setShowing(true);
    }
    public void dismiss() {
        dismiss(0);
    }
    public void dismiss(int res) {
        if (dismissListener != null) dismissListener.OnClick(res);
        MyViewUtils.getDecorView(ctx).removeView(this);
        setShowing(false);
    }
    /**
     * 是否正在显示
     */
    private boolean showing = false;

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }
    private MyOnClick.position dismissListener;
    public void setOnDismissListener(MyOnClick.position dismissListener) {
        this.dismissListener = dismissListener;
    }

}
