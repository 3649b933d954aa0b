// Stand-in for SmartRefreshLayout 1.x's RefreshFooter (not served on Maven Central): a footer is a view shown while loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
