// Stand-in for Umeng share's SHARE_MEDIA (not served on Maven Central): the platforms the app shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
