// Stand-in for the Aliyun log service client's SLSLog (not served on Maven Central): the client's own logging switch.
package com.aliyun.sls.android.sdk;

public class SLSLog {

    public static void enableLog() {
    }
}
