/*
 * Builds one shared client for a remote log service and sends app tracking events to it without
 * waiting. saveEventLog gathers user, time, app, device, network and page fields into a Log;
 * eventUpload wraps that Log in a one-entry LogGroup; asyncUploadLog posts the group to the
 * logStore3 store under logstoreProjectName. get() creates the shared instance lazily from
 * MyApp.ctx. setNewClient replaces it, and later get() calls use the new client. saveEventLog
 * always uploads through get(), so the current shared instance sends the event even when it is
 * called on an older instance.
 */
package com.eltadex.hospital.utils;

import android.content.Context;

import com.aliyun.sls.android.sdk.ClientConfiguration;
import com.aliyun.sls.android.sdk.LOGClient;
import com.aliyun.sls.android.sdk.LogException;
import com.aliyun.sls.android.sdk.SLSLog;
import com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.model.Log;
import com.aliyun.sls.android.sdk.model.LogGroup;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;
import com.eltadex.hospital.app.MyApp;

/**
 * Its constructor is private, so instances are made only through get() and setNewClient.
 */
public class AliyunLogUtils {
    /**
     * Created lazily under the class lock in get(); setNewClient overwrites it directly.
     */
    private static AliyunLogUtils mInstance;

    /**
     * Field initializers run before this body, so logClient is the only field still unset here; it
     * is assigned last, once the configuration is complete.
     */
    private AliyunLogUtils(Context ctx) {
        String endpoint = "cn-beijing.log.aliyuncs.com";
        PlainTextAKSKCredentialProvider credentialProvider = new PlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
        ClientConfiguration conf = new ClientConfiguration();
        // 15 * 1000 = 15000 ms for both the connect timeout and the socket timeout; the client
        // also allows at most 5 requests at once, retries a failed request up to 2 times, does not
        // cache, and may use mobile data or Wi‑Fi.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        conf.setCachable(false);
        conf.setConnectType(ClientConfiguration.NetworkPolicy.WWAN_OR_WIFI);
        SLSLog.enableLog();
        logClient = new LOGClient(ctx, endpoint, credentialProvider, conf);
    }

    /**
     * Takes the class lock on every call, so concurrent first calls build only one instance.
     */
    public static AliyunLogUtils get() {
        synchronized (AliyunLogUtils.class) {
            if (mInstance == null) {
                mInstance = new AliyunLogUtils(MyApp.ctx);
            }
        }
        return mInstance;
    }

    /**
     * Builds a fresh client from the application context and makes it the shared instance; it does
     * not touch the client held by the instance it is called on.
     */
    public void setNewClient() {
        mInstance = new AliyunLogUtils(MyApp.ctx.getApplicationContext());
        KLog.log("setNewClient","setNewClient");
    }

    /**
     * Every event sent through eventUpload goes to this store.
     */
    String logStore3 = "app_tmp_track_log";
    private String logstoreProjectName = "YOUR_LOG_PROJECT";
    private LOGClient logClient;
    boolean isUploading = false;


    /**
     * logStore is the log store name. Success is ignored and failures are only logged. A
     * LogException thrown while building or posting the request is swallowed, so the caller never
     * learns of it.
     */
    public void asyncUploadLog(LogGroup logGroup, String logStore) {
        try {
            PostLogRequest request = new PostLogRequest(logstoreProjectName, logStore, logGroup);
            logClient.asyncPostLog(request, new CompletedCallback<PostLogRequest, PostLogResult>() {
                @Override
                public void onSuccess(PostLogRequest request, PostLogResult result) {
                }

                @Override
                public void onFailure(PostLogRequest request, LogException exception) {
                    // The log line carries the error message, error code and request id, so a
                    // failed post can be matched to the server side.
                    KLog.log("保存上报失败数据",exception.getMessage(),exception.getErrorCode(),exception.getRequestId());
                }
            });
        } catch (com.aliyun.sls.android.sdk.LogException e) {
        }
    }

    public void saveEventLog(Context ctx, String pageName, String event) {
        // Passes an empty properties string; the four-argument overload adds the properties field
        // only when ZzTool.isNoEmpty accepts the value.
        saveEventLog(ctx,pageName,event,"");
    }
    public void saveEventLog2(Context ctx, String pageName, String event) {
        // Sends hospitalId and hospitalName as empty strings inside the JSON properties object.
        String properties = new JsonUtilsObj()
                .add("hospitalId", "")
                .add("hospitalName", "")
                .buildS();
        saveEventLog(ctx,pageName,event,properties);
    }

    public void saveEventLog(Context ctx, String pageName, String event, String properties) {
        Log log1 = new Log();

        // userId and visitorid both take the current user's id.
        log1.PutContent("userId", SpUtils.getCurrentUser().getId());
        log1.PutContent("visitorid", SpUtils.getCurrentUser().getId());
        log1.PutContent("eventTime", TimeUtils.getTimeStampSsS());
        log1.PutContent("appVersion", AppUtils.getAppVersionName());
        log1.PutContent("buildVersion", AppUtils.getAppVersionName2(ctx));
        log1.PutContent("manufacturer", AppUtils.getPhoneManufacturer());
        log1.PutContent("model", AppUtils.getPhoneModel());
        log1.PutContent("osName", "android");
        log1.PutContent("netType", MyApp.netTypeName);
        log1.PutContent("osVersion", AppUtils.getPhoneVersion());
        // The "pageName" key holds the name that ZzTool.getClassName1 derives from ctx, while
        // "page" holds the caller's pageName argument.
        log1.PutContent("pageName", ZzTool.getClassName1(ctx));
        log1.PutContent("page", pageName);
        log1.PutContent("event", event);
        if (ZzTool.isNoEmpty(properties)) {
            log1.PutContent("properties", properties);
        }
        // Goes through get() rather than this, so the event uses whichever client is current at
        // that moment.
        AliyunLogUtils.get().eventUpload(log1);
    }


    public void eventUpload(Log log1) {
        // Each event becomes its own group with topic "app_datagather_log" and source "APP", so
        // every call makes one post request.
        LogGroup oneLogGroup = new LogGroup("app_datagather_log", "APP");
        oneLogGroup.PutLog(log1);
        asyncUploadLog(oneLogGroup, logStore3);
    }

}
