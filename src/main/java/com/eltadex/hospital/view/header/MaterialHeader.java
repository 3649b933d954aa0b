/*
 * A pull-to-refresh header that shows a centred, spinning ProgressBar with equal top and bottom
 * padding, and hands itself to the refresh layout as its view.
 */
package com.eltadex.hospital.view.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * 下拉刷新头：刷新时在列表顶部居中显示一个转圈的进度条
 */
public class MaterialHeader extends FrameLayout implements RefreshHeader {

    public MaterialHeader(Context context) {
        super(context);
        // Converts 10dp to pixels, for example 30 px at density 3.0; the int cast drops any
        // fraction.
        int p = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(0, p, 0, p);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }
}
