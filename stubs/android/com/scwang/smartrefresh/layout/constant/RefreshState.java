// Stand-in for SmartRefreshLayout 1.x's RefreshState (not served on Maven Central): the states the app reads by name.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
