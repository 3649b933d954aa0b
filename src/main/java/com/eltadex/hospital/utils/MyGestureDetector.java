/*
 * Turns raw MotionEvents into down, scroll, tap and end callbacks that a subclass implements. The
 * owner passes each event to onTouchEvent, which averages all active pointers into one focus
 * point. It remembers the DOWN event and time, reports scrolls once the focus has moved far
 * enough, and on UP checks for a tap with the static onSingleTapUp before calling onEnd through
 * cancel. The horizontal positions seen since DOWN are kept in listX for the tap check and cleared
 * when each gesture ends.
 */
package com.eltadex.hospital.utils;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.eltadex.hospital.base.MyOnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势判断：按下、滑动、结束，以及根据移动距离和按下时长判断的点击事件
 */
public abstract class MyGestureDetector {
    private MotionEvent mCurrentDownEvent;//收到的ACTION_DOWN MotionEvent。
    private MotionEvent mPreviousUpEvent;//收到的ACTION_UP MotionEvent。

    private long startDownTime;

    private float mDownFocusX;//按下时所有触点的焦点坐标

    private float mDownFocusY;

    private float mLastFocusX;//上一次处理滑动时所有触点的焦点坐标

    private float mLastFocusY;

    public abstract boolean onDown(MotionEvent e);

    public abstract boolean onSingleTapUp(MotionEvent e);

    public abstract boolean onScroll(MotionEvent e1, MotionEvent e2,
                                        float distanceX, float distanceY, boolean isDrag);

    public abstract void onEnd(MotionEvent e2);


    /**
     * Reset at each DOWN and at each end. It holds the x of the first pointer at DOWN, followed by
     * one entry per MOVE.
     */
    List<Float> listX = new ArrayList<>();

    public boolean onTouchEvent(final MotionEvent ev) {
        final int action = ev.getAction();

        final boolean pointerUp = (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP;
        // When a pointer is lifting, its index is skipped and the divisor drops by one, so the
        // focus follows the fingers that stay down. With fingers at x 100 and 300 and the second
        // one lifting, focusX becomes 100.
        final int skipIndex = pointerUp ? ev.getActionIndex() : -1;

        // 当前触点的数量，抬起的触点不计入焦点
        int pointCount = ev.getPointerCount();
        //索引变量
        int i;

        float sumX = 0, sumY = 0;
        for (i = 0; i < pointCount; i++) {
            if (skipIndex == i) {
                continue;
            }
            sumX += ev.getX(i);
            sumY += ev.getY(i);

        }
        int div = pointerUp ? pointCount - 1 : pointCount;
        float focusX = sumX / div;
        float focusY = sumY / div;
        boolean handled = false;

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_DOWN://手指接触到屏幕
                mLastFocusX = focusX;
                mDownFocusX = focusX;
                mLastFocusY = focusY;
                mDownFocusY = focusY;
                mCurrentDownEvent = MotionEvent.obtain(ev);//当前的ACTION_DOWN事件

                handled |= onDown(ev);
                // Taken after onDown returns, so time spent inside onDown does not count toward
                // the tap duration.
                startDownTime = SystemClock.uptimeMillis();

                listX = new ArrayList<>();
                listX.add(mCurrentDownEvent.getX());

                break;
            case MotionEvent.ACTION_MOVE://手指在屏幕上滑动
                // Distances are the last focus minus the current one, so moving the finger right
                // gives a negative distanceX.
                final float scrollX = mLastFocusX - focusX;
                final float scrollY = mLastFocusY - focusY;

                final int deltaX = (int) (focusX - mDownFocusX);
                final int deltaY = (int) (focusY - mDownFocusY);
                // Uses the squared distance from the DOWN focus, with each delta cut to an int
                // first. A move of 3 px right and 2 px down gives 9+4=13, over 10, so it is
                // reported; 3 and 1 give 10, so it is not.
                int distance = deltaX * deltaX + deltaY * deltaY;
                if (distance > 10) {
                    // A step counts as a drag when its horizontal part is larger than its vertical
                    // part.
                    boolean isDrag = Math.abs(scrollX) > Math.abs(scrollY);//是否拖曳
                    handled = onScroll(mCurrentDownEvent, ev, scrollX, scrollY, isDrag);
                    // The last focus only moves on reported steps, so the first reported scroll
                    // covers the whole way from the DOWN point.
                    mLastFocusX = focusX;
                    mLastFocusY = focusY;
                }
                listX.add(ev.getX());

                break;
            case MotionEvent.ACTION_CANCEL:
                cancel(ev);
                break;
            case MotionEvent.ACTION_UP://手指离开屏幕

                // The copy is kept in mPreviousUpEvent after this call returns.
                MotionEvent currentUpEvent = MotionEvent.obtain(ev);//当前的触摸事件
                //只有移动距离和按下时长都符合点击条件时才回调 onSingleTapUp
                onSingleTapUp(currentUpEvent, listX, mCurrentDownEvent.getY(), startDownTime, new MyOnClick.position() {
                    @Override
                    public void OnClick(int p) {
                        onSingleTapUp(ev);
                    }
                });

                mPreviousUpEvent = currentUpEvent;
                // UP and CANCEL both end through cancel, so onEnd runs once per gesture, and the
                // method returns false for both.
                cancel(ev);
                break;
        }


        return handled;
    }


    private void onFling(Context context) {
    }

    /**
     * 移动距离小于5dp且按下时长在30~200毫秒之间时，视为一次点击
     */
    public static void onSingleTapUp(MotionEvent singleTapUpEvent, List<Float> listX, float onDownY, long onDownTime, MyOnClick.position onClickable) {

        int distanceX = 0;
        int onUpX = (int) singleTapUpEvent.getX();
        int onUpY = (int) singleTapUpEvent.getY();
        // The duration is measured with the clock at the time of this call against the recorded
        // down time, not from the events' own timestamps.
        long upTime = SystemClock.uptimeMillis() - onDownTime;
        // distanceX is the largest horizontal gap between the up x and any recorded x, so a finger
        // that wandered and came back still counts as moved.
        for (int i = 0; i < listX.size(); i++) {
            final int disX = Math.abs(onUpX - listX.get(i).intValue());
            if (disX > distanceX) {
                distanceX = disX;
            }

        }

        int disY = Math.abs(onUpY - (int) onDownY);
        // Example: recorded x values 100, 104 and 98, with the up at x 101 and 4 px lower than the
        // down. distanceX is 3 and disY is 4, so disMax is 5, which must be below dip2px(5).
        int disMax = (int) Math.sqrt(distanceX * distanceX + disY * disY);
        KLog.log("点击的动作 ,触发，点击的监听,disPoint", disMax, "upTime", upTime, "disX", distanceX, "touchUpX", onUpX);

        if ((disMax < UIUtils.dip2px(5) && ZzTool.between(upTime, 30, 200)) && onClickable != null) {//点击事件的判断
            onClickable.OnClick(0);
        }

    }

    /**
     * 结束本次触摸事件的处理，并清空记录的横坐标。
     */
    private void cancel(MotionEvent currentDown) {
        onEnd(currentDown);
        // A new list is made instead of clearing the old one, so a list already passed to
        // onSingleTapUp is not changed.
        listX = new ArrayList<>();
    }

}
