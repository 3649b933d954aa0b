// Stand-in for the Aliyun log service client's LOGClient (not served on Maven Central): nothing leaves this
// machine; asyncPostLog keeps each request (project, log store, log group) in LOGClient.posted and answers onSuccess.
package com.aliyun.sls.android.sdk;

import android.content.Context;

import com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LOGClient {
    /** 所有上报过的请求 */
    public static final List<PostLogRequest> posted = Collections.synchronizedList(new ArrayList<PostLogRequest>());

    public LOGClient(Context context, String endpoint, PlainTextAKSKCredentialProvider credentialProvider, ClientConfiguration conf) {
    }

    public void asyncPostLog(PostLogRequest request, CompletedCallback<PostLogRequest, PostLogResult> callback) throws LogException {
        posted.add(request);
        callback.onSuccess(request, new PostLogResult());
    }
}
