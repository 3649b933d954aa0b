// Stand-in for the Aliyun log service client's PlainTextAKSKCredentialProvider (not served on Maven Central):
// the keys are never used, since nothing is sent.
package com.aliyun.sls.android.sdk.core.auth;

public class PlainTextAKSKCredentialProvider {

    public PlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret) {
    }
}
