// Stand-in for the Aliyun log service client's PostLogResult (not served on Maven Central).
package com.aliyun.sls.android.sdk.result;

public class PostLogResult {
}
