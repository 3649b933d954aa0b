/*
 * Runs the subclass's onNoDoubleClick and records the view through ActManagerCount only when the
 * time since the last accepted click is greater than delayTime (500 by default); quicker clicks
 * are only logged.
 */
package com.eltadex.hospital.utils;

import android.view.View;

import com.eltadex.hospital.utils.loginfo.ActManagerCount;

/**
 * 防止多次点击工具类
 */

public abstract class NoDoubleClickL implements View.OnClickListener {
    /**
     * 点击间隙时间间隔
     */
    public int delayTime = 500;
    /**
     * 上次点击的时间
     */
    private long lastClickTime = 0;

    public NoDoubleClickL() {
    }

    public NoDoubleClickL(int delayTime) {
        this.delayTime = delayTime;
    }

    @Override
    public void onClick(View v) {
        long currentTime = TimeUtils.getTimeStamp();
        long timeD = currentTime - lastClickTime;
        // lastClickTime starts at 0 and moves only on accepted clicks, so rejected clicks never
        // lengthen the wait. A gap exactly equal to delayTime is rejected. One instance shared by
        // several views throttles them together.
        if (timeD > delayTime) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
            ActManagerCount.get().addEventInfo(v);
        } else {
            KLog.log("防止按钮暴力点击");
        }
    }

    /**
     * OnClick回调
     */
    public abstract void onNoDoubleClick(View v);
}
