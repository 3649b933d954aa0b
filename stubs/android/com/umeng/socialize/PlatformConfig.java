// Stand-in for Umeng share's PlatformConfig (not served on Maven Central): platform keys are not needed here.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
