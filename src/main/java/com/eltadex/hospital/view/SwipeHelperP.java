/*
 * Makes a row's content view slide left to reveal the delete button under it, and keeps at most
 * one row open through openView. addView resets a reused row, installs a click handler that closes
 * any open row before running the caller's listener, and installs a touch handler. The touch
 * handler drags horizontally and settles open or closed on release. The open width is the widest
 * sibling of the content view in its parent.
 */
package com.eltadex.hospital.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 列表行侧滑删除：行内容左滑露出它下面（同一父布局里）的删除按钮，点一下行内容执行传入的监听。
 * 同一时间只展开一行，行展开时点它先收回。
 */
public class SwipeHelperP {
    /**
     * 当前展开的行内容
     */
    private View openView;

    /**
     * @param view     行内容，盖在删除按钮上面
     * @param listener 点击行内容时执行
     */
    public void addView(final View view, final View.OnClickListener listener) {
        // 复用的行先收回
        view.setTranslationX(0);
        // Forgets the row if the view being rebound was the open one.
        if (openView == view) {
            openView = null;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 展开的行已移出列表（如被删除）时不再拦这次点击
                if (openView != null && openView.isAttachedToWindow()) {
                    // A tap on any row while one is open only closes it; the caller's listener
                    // does not run.
                    close();
                    return;
                }
                openView = null;
                listener.onClick(v);
            }
        });
        // Movements shorter than the system touch slop count as a tap, not a drag.
        final int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        view.setOnTouchListener(new View.OnTouchListener() {
            float downX, downY, startX;
            boolean drag;

            @Override
            public boolean onTouch(View v, MotionEvent e) {
                switch (e.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = e.getRawX();
                        downY = e.getRawY();
                        startX = v.getTranslationX();
                        drag = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = e.getRawX() - downX;
                        // A drag starts only when horizontal movement passes the slop and exceeds
                        // vertical movement, which leaves vertical scrolling to the list.
                        if (!drag && Math.abs(dx) > slop && Math.abs(dx) > Math.abs(e.getRawY() - downY)) {
                            // 横向滑动，不让列表拦截
                            drag = true;
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            if (openView != null && openView != v) {
                                // Dragging a different row closes the one already open.
                                close();
                            }
                        }
                        if (drag) {
                            // Clamped between minus the menu width and 0, for example width 120
                            // and dx -200 give -120, and dx +30 gives 0.
                            v.setTranslationX(Math.max(-menuWidth(v), Math.min(0, startX + dx)));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!drag) {
                            // Because this listener consumes every event, a tap is delivered to
                            // the click handler through performClick.
                            v.performClick();
                            break;
                        }
                    // A drag that ends with UP falls through to this settle step.
                    case MotionEvent.ACTION_CANCEL:
                        if (drag) {
                            // 滑过删除按钮一半就展开，否则收回
                            boolean open = v.getTranslationX() < -menuWidth(v) / 2f;
                            v.setTranslationX(open ? -menuWidth(v) : 0);
                            if (open) {
                                openView = v;
                            } else if (openView == v) {
                                openView = null;
                            }
                        }
                        break;
                }
                // Consuming every event stops the view's default click and long-press handling.
                return true;
            }
        });
    }

    private void close() {
        // Callers must check openView is non-null first.
        openView.setTranslationX(0);
        openView = null;
    }

    /**
     * 删除按钮宽度：同一父布局里其他子 View 的最大宽度
     */
    private int menuWidth(View v) {
        // For example, a 120px and a 60px sibling give a menu width of 120.
        ViewGroup parent = (ViewGroup) v.getParent();
        int w = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child != v) {
                w = Math.max(w, child.getWidth());
            }
        }
        return w;
    }
}
