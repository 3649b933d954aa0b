// Stand-in for SmartRefreshLayout 1.x's ClassicsFooter (not served on Maven Central): a line of text shown while loading more.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
        setText("正在加载...");
        setGravity(Gravity.CENTER);
        int p = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(p, p, p, p);
    }

    @Override
    public View getView() {
        return this;
    }
}
