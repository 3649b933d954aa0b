/*
 * ButterKnife binding for xiangqingPage. It finds four required views and gives each a debouncing
 * click listener that calls one of the page's handlers (点击课程记录, 点击学习记录, 点击考试记录, 移除学员). unbind
 * detaches those listeners and drops every reference.
 */
package com.eltadex.hospital.ui.page;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltadex.hospital.R;

public class xiangqingPage_ViewBinding implements Unbinder {
    /**
     * The page whose handlers are called. It is set to null by unbind, which marks the binding as
     * cleared.
     */
    private xiangqingPage target;

    /**
     * Each clicked view is kept only so unbind can remove its listener.
     */
    private View viewLlView7;

    private View viewLlView8;

    private View viewLlView9;

    private View viewTvYichu;

    public xiangqingPage_ViewBinding(xiangqingPage target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the layout lacks ll_view7. The quoted text names the
        // handler in that error.
        view = Utils.findRequiredView(source, R.id.ll_view7, "method '点击课程记录'");
        viewLlView7 = view;
        // DebouncingOnClickListener lets only one click through per frame, so a double tap does
        // not open two pages.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.点击课程记录();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_view8, "method '点击学习记录'");
        viewLlView8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.点击学习记录();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_view9, "method '点击考试记录'");
        viewLlView9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.点击考试记录();
            }
        });
        // tv_yichu triggers removal, which is guarded by the same debounce as the other three.
        view = Utils.findRequiredView(source, R.id.tv_yichu, "method '移除学员'");
        viewTvYichu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.移除学员();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewLlView7.setOnClickListener(null);
        viewLlView7 = null;
        viewLlView8.setOnClickListener(null);
        viewLlView8 = null;
        viewLlView9.setOnClickListener(null);
        viewLlView9 = null;
        viewTvYichu.setOnClickListener(null);
        viewTvYichu = null;
    }
}
