/*
 * Dialog-like overlay: a LinearLayout that inflates a layout into itself and is added at full size
 * to the activity's decor view. show() first calls dismiss(1) on the MyViewDialog children already
 * in the decor view. dismiss(i) reports the code to the listener, then removes the view and clears
 * the showing flag. The static haveViewsBackListener lets an activity pass the back key to the
 * overlays, which act according to their back type. showViewDown places the first child below an
 * anchor view and animates it.
 */
package com.eltadex.hospital.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.MyOnClick;
import com.eltadex.hospital.bean.Element;
import com.eltadex.hospital.utils.ActTo;
import com.eltadex.hospital.utils.ImgUtils;
import com.eltadex.hospital.utils.MyViewUtils;
import com.eltadex.hospital.utils.ZzTool;

public class MyViewDialog extends LinearLayout {

    public MyViewDialog(Context context, int layoutResID) {
        super(context);

        // With this as root, the layout's root becomes child 0, which showViewDown later casts to
        // ViewGroup.
        View view = LayoutInflater.from(context).inflate(layoutResID,  this);
        MyViewUtils.customWH(view);

        ctx = context;

    }

    /**
     * Receives the dismiss code: 0 for a normal dismiss, 1 when another overlay is shown, 2 for
     * the back key.
     */
    private MyOnClick.position dismissListener;

    /**
     * Back-key modes compared by string value in haveViewsBackListener. TYPE1 consumes back and
     * stays open, TYPE2 finishes the activity, and empty (the default) dismisses with code 2.
     */
    public static final String TYPE1 = "返回拦截,不操作";
    public static final String TYPE2 = "返回ACT一起关闭";
    private Context ctx;
    private boolean IsBackDismiss = true;
    /**
     * Set true by show() and false by dismiss(int).
     */
    private boolean showing = false;

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    /**
     * The id must resolve, because findViewById is used without a null check. After the listener
     * runs, dismiss() reports code 0.
     */
    public void setOnClick(int viewId, View.OnClickListener clickListener) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                dismiss();
            }
        });
    }

    /**
     * The empty default selects the back behaviour that dismisses with code 2.
     */
    private String mBackType = "";

    public String getBackType() {
        return mBackType;
    }

    public void setBackType(String backType) {
        mBackType = backType;
    }

    /**
     * Registration goes through ImgUtils.setOnClick, and the overlay is never dismissed here.
     */
    public void setOnClickNoDismiss(int viewId, View.OnClickListener clickListener) {
        ImgUtils.setOnClick(findViewById(viewId), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    public void setText(int viewId, String s) {
        TextView view = findViewById(viewId);
        if (view != null && ZzTool.isNoEmpty(s)) {
            view.setText(s);
        }
    }


    private View mDoAnimView;

    /**
     * Only stores the view that showViewDown animates. It must be called before showViewDown, or
     * that call's setAnimation on a null view throws.
     */
    public void setAnim(int viewId, String anim_in) {
        mDoAnimView = findViewById(viewId);
    }

    /**
     * The bottom edge of the anchor's rect becomes the top margin of child 0. For example, a rect
     * bottom of 200 gives a top margin of 200, so the panel starts at that edge. A tap on child 0
     * dismisses the overlay while it is showing.
     */
    public void showViewDown(View v) {
        Element element = new Element(v);
        Rect rect = element.getRect();

        ViewGroup viewGroup = (ViewGroup) this.getChildAt(0);
        MyViewUtils.setMargins(viewGroup, 0, rect.bottom, 0, 0);
        viewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        show();
        // The animations are set after show(), once the view is attached to the decor view.
        mDoAnimView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
        viewGroup.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
    }

    public void show() {
        // Each overlay already present gets dismiss(1) before this one is added.
        FrameLayout decorView = MyViewUtils.getDecorView(ctx);
        //关闭其它popDialog
        for (int i = 0; i < decorView.getChildCount(); i++) {
            View view = decorView.getChildAt(i);
            if (view instanceof MyViewDialog) {
                MyViewDialog childAt = (MyViewDialog) decorView.getChildAt(i);
                childAt.dismiss(1);
            }
        }

        // MATCH_PARENT both ways, covering the whole decor view.
        decorView.addView(this, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setShowing(true);
    }

    public boolean isBackDismiss() {
        return IsBackDismiss;
    }

    public void setBackDismiss(boolean backDismiss) {
        IsBackDismiss = backDismiss;
    }

    public void setOnDismissListener(MyOnClick.position dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Reports code 0 to the listener.
     */
    public void dismiss() {
        dismiss(0);
    }

    /**
     * @param i   0 正常dismiss
     *            1 展示其他pop的dismiss
     *            2 back键dismiss
     */
    public void dismiss(int i) {
        // The listener is called before the view is removed from the decor view.
        if (dismissListener != null) {
            dismissListener.OnClick(i);
        }
        FrameLayout decorView = MyViewUtils.getDecorView(ctx);
        decorView.removeView(this);
        setShowing(false);
    }

    /**
     * @return 返回键是否已被MyViewDialog处理
     */
    public static boolean haveViewsBackListener(Activity ctx) {
        // Acts on each overlay by back type. TYPE2 finishes the activity through ActTo and returns
        // true at once. An empty type dismisses the overlay with code 2 and marks the key as
        // handled. TYPE1 marks it handled and leaves the overlay open. Any other type is ignored.
        // For example, a single overlay with the default type is dismissed and the result is true.
        boolean isExistPop = false;
        FrameLayout decorView = MyViewUtils.getDecorView(ctx);
        for (int i = 0; i < decorView.getChildCount(); i++) {
            if (decorView.getChildAt(i) instanceof MyViewDialog) {
                MyViewDialog childAt = (MyViewDialog) decorView.getChildAt(i);
                if (ZzTool.equals(childAt.getBackType(), TYPE2)) {//返回关闭
                    ActTo.finish(ctx);
                    return true;
                } else if (ZzTool.isEmpty(childAt.getBackType())) {//默认back dismiss
                    childAt.dismiss(2);
                    isExistPop = true;
                }

                //back 拦截，不向下执行
                if (ZzTool.equals(childAt.getBackType(), TYPE1)) {
                    isExistPop = true;
                }
            }
        }
        return isExistPop;
    }

    /**
     * Returns the first MyViewDialog among the decor view's children in child order, or null if
     * there is none.
     */
    public static MyViewDialog getMyViewDialog(Context ctx) {
        FrameLayout decorView = MyViewUtils.getDecorView(ctx);
        for (int i = 0; i < decorView.getChildCount(); i++) {
            View view = decorView.getChildAt(i);
            if (view instanceof MyViewDialog) {
                return (MyViewDialog) decorView.getChildAt(i);
            }
        }
        return null;
    }
}
