// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (not served on Maven Central): the type the listeners receive.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
