// Stand-in for SmartRefreshLayout 1.x's RefreshHeader (not served on Maven Central): a header is a view shown while refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
