/*
 * Builds and sends the app's HTTP calls through one shared OkHttpClient. Each public endpoint
 * method fills a MyRequestParams with string values, logs it under a tag that ShowLog also sets on
 * the MyCallBack, and turns it into a POST with a JSON body (or a GET for downloads). It then
 * hands the request to myNewCall, which checks connectivity and either enqueues the call or
 * reports failure to the callback at once. Every request passes first through mInterceptor, which
 * adds fixed, token and signature headers, then through the logging interceptor, and responses may
 * be stored in a disk cache. Callers reach the client through get(), so the client, interceptors
 * and cache are built once.
 */
package com.eltadex.hospital.net;

import com.eltadex.hospital.app.MyApp;
import com.eltadex.hospital.app.URLConstant;
import com.eltadex.hospital.utils.AppUtils;
import com.eltadex.hospital.utils.JsonUtilsObj;
import com.eltadex.hospital.utils.KLog;
import com.eltadex.hospital.utils.NetUtils;
import com.eltadex.hospital.utils.SpUtils;
import com.eltadex.hospital.utils.TimeUtils;
import com.eltadex.hospital.utils.ZzTool;
import com.eltadex.hospital.utils.sig.SignatureUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;

public class MyNetClient {
    /**
     * Created on the first get() call and reused for the life of the process.
     */
    private static MyNetClient sInstance;
    /**
     * Page size sent by the paged list methods that don't take one from the caller; it is a string
     * because MyRequestParams only stores string values.
     */
    public static final String mPagerSize = "20";
    /**
     * A directory named cache under the app's cache dir holds cached responses.
     */
    File cacheFile = new File(MyApp.ctx.getCacheDir(), "cache");
    /**
     * The limit is 1024 * 1024 * 50 = 52,428,800 bytes; OkHttp evicts older entries once the cache
     * grows past it.
     */
    Cache cache = new Cache(cacheFile, 1024 * 1024 * 50);
    /**
     * Built once in the constructor and shared by every call, so all requests share its timeouts,
     * interceptors, cache and connection pool.
     */
    private OkHttpClient okHttpClient;
    /*添加公共请求头与签名*/
    private Interceptor mInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Read on every request, so a token saved after login is used by the next call without
            // rebuilding the client; the stored user must not be null here, since its token is
            // read directly.
            String token = SpUtils.getCurrentUser().getToken();

            // The signature covers only the four X-H values in headerMap, not the URL, method or
            // body of the request.
            String signType = SignatureUtils.SignType.SHA256.name();//加密方式
            // The timestamp is 14 digits, from year down to second, so it changes at most once per
            // second.
            String timeStamp = TimeUtils.getTimeString("yyyyMMddHHmmss");//时间戳
            String nonce = ZzTool.generateViewId() + "";//随机数
            Map<String, String> headerMap = new HashMap<>();
            headerMap.put("X-H-APPID", "YOUR_APP_ID");
            headerMap.put("X-H-SignType", signType);//加密方式
            headerMap.put("X-H-TimeStamp", timeStamp);//时间戳
            headerMap.put("X-H-NonCeKey", nonce);//随机数
            // The same timeStamp and nonce go into both the signature and the headers below;
            // creating either value a second time would make the sent headers disagree with what
            // was signed.
            String sign = SignatureUtils.getSignV1(headerMap, "YOUR_SIGN_SECRET");//加密字符串

            // A millisecond clock value serves as requestId, so two requests built in the same
            // millisecond carry the same id.
            long requestId = System.currentTimeMillis();

            Request request = chain.request();

            // addHeader appends rather than replaces, so a header the original request already has
            // is sent twice; method and body are carried over unchanged.
            request = request.newBuilder()
                    .addHeader("Accept", "application/json")
                    .addHeader("Content-Type", "application/json; charset=utf-8")
                    .addHeader("businessSource", "3")//操作来源
                    .addHeader("terminalPlatform", "12")//使用平台
                    .addHeader("requestId", requestId + "")
                    .addHeader("Authorization", token)//权限
                    .addHeader("loginType", "APP")//登录类型 APP
                    .addHeader("X-H-APPID", "YOUR_APP_ID")
                    .addHeader("X-H-SignType", signType)//加密方式
                    .addHeader("X-H-TimeStamp", timeStamp)//时间戳
                    .addHeader("X-H-NonCeKey", nonce)//随机数
                    .addHeader("X-H-Sign", sign)//加密字符串
                    .addHeader("version", AppUtils.getAppVersionName() + "")//版本号
                    .method(request.method(), request.body()).build();
            // mInterceptor is added before the logging interceptor, so the logged request already
            // carries these headers.
            return chain.proceed(request);
        }
    };

    private boolean is规培 = false;

    private MyNetClient() {
        // Each log line goes to KLog under the HttpLogger tag.
        MyLogInterceptor loggingInterceptor = new MyLogInterceptor(new MyLogInterceptor.Logger() {
            @Override
            public void log(String input) {
                KLog.log("HttpLogger", input);
            }
        });
        loggingInterceptor.setLevel(MyLogInterceptor.Level.BODY);

        // Connect, read and write each time out after 30 seconds; the interceptor order set here
        // decides what the logger sees.
        okHttpClient = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(mInterceptor)
                .addInterceptor(loggingInterceptor)
                .cache(cache)
                .build();
    }

    public static MyNetClient get() {
        // Locking on the class means two threads calling get() at the same moment still build only
        // one client.
        synchronized (MyNetClient.class) {
            if (sInstance == null) {
                sInstance = new MyNetClient();
            }
        }
        return sInstance;
    }

    /**
     * Builds a GET with no parameters, so the URL is sent exactly as given; it logs the Request's
     * toString instead of going through ShowLog, so no tag is set on the callback.
     */
    public void getDownLoad(String url, Callback callback) {
        Request request = new MyRequestParams(url).buildGet();
        KLog.log("getDownLoad", request.toString());
        myNewCall(request, callback);
    }

    /**
     * @param request
     * @param callback
     * @param is规培    是否是规培请求
     */
    private void myNewCall(Request request, boolean is规培, Callback callback) {
        // When offline the request is not sent; the callback's onFailure is called at once.
        if (NetUtils.isNetConnected()) {
            // Stored on the shared instance, so it only reflects the latest call that was made
            // while online.
            this.is规培 = is规培;

            // enqueue runs the call on OkHttp's dispatcher threads, so the callback methods run
            // off the calling thread.
            okHttpClient.newCall(request).enqueue(callback);
        } else {
            KLog.log("当前没有联网");
            // onFailure runs right away on the caller's thread, before myNewCall returns; the Call
            // handed to it is new and is never executed.
            callback.onFailure(okHttpClient.newCall(request), new IOException("当前没有联网"));
        }
    }

    /**
     * Shorthand used by every endpoint method below; it always passes false as is规培.
     */
    private void myNewCall(Request request, Callback callback) {
        myNewCall(request, false, callback);
    }

    /**
     * 机构用户详情
     */
    public void getOrgUserVO(String orgId, String id, MyCallBack myCallBack) {
        MyRequestParams c = new MyRequestParams(URLConstant.BASE_JKHH_URL + "/teachingPlatformService/api/orgUser/getOrgUserVO");
        c.add("orgId", orgId);
        c.add("id", id);

        // buildPost sends the params as a flat JSON object of strings, such as
        // {"orgId":"5","id":"9"}, with keys in HashMap order.
        myNewCall(c.ShowLog(myCallBack, "机构用户详情").buildPost(), myCallBack);
    }

    /**
     * 账号/密码登录
     */
    public void adminUserLogin(String password, String userAdminTel, MyCallBack myCallBack) {
        MyRequestParams c = new MyRequestParams(URLConstant.BASE_JKHH_URL + "/teachingPlatformService/api/adminUser/adminUserLogin");
        c.add("password", password);
        c.add("userAdminTel", userAdminTel);

        // The password goes in the JSON body as given; only the copy that ShowLog writes to the
        // log is masked.
        myNewCall(c.ShowLog(myCallBack, "账号密码登录").buildPost(), myCallBack);
    }

    /**
     * 获得当前用户信息
     *
     * @param myCallBack
     */
    public void currentAdminInfo(MyCallBack myCallBack) {
        MyRequestParams c = new MyRequestParams(URLConstant.BASE_JKHH_URL + "/teachingPlatformService/api/adminUser/currentAdminInfo");

        // With no params the body is the empty JSON object {}, and the user is identified only by
        // the Authorization header.
        myNewCall(c.ShowLog(myCallBack, "获得用户信息").buildPost(), myCallBack);
    }

    /**
     * 申请加入机构的邀请信息
     */
    public void currentUserInviteInfo(MyCallBack myCallBack) {
        MyRequestParams c = new MyRequestParams(URLConstant.BASE_JKHH_URL + "/teachingPlatformService/api/orgUser/apply/currentUserInviteInfo");
        myNewCall(c.ShowLog(myCallBack, "获得二维码信息").buildPost(), myCallBack);
    }

    /**
     * 教学获取分享信息
     */
    public void getOrgSonDetails(MyCallBack myCallBack) {
        // orgId comes from the stored user rather than a parameter; a null orgId is sent as an
        // empty string because buildPost replaces null values with "".
        String orgId = SpUtils.getCurrentUser().getOrgId();

        MyRequestParams c = new MyRequestParams(URLConstant.BASE_JKHH_URL + "/teachingPlatformService/api/stOrg/getOrgSonDetails");

        c.add("orgId", orgId);

        myNewCall(c.ShowLog(myCallBack, "获得分享信息").buildPost(), myCallBack);
    }


    /**
     * 拿统计数据
     *
     * @param myCallBack
     */
    public void orgIndexStatistics(MyCallBack myCallBack) {

        String orgId = SpUtils.getCurrentUser().getOrgId();

        MyRequestParams c = new MyRequestParams(URLConstant.BASE_JKHH_URL + "/teachingPlatformService/api/indexStatistics/orgIndexStatistics");

        c.add("orgId", orgId);

        myNewCall(c.ShowLog(myCallBack, "get统计数据").buildPost(), myCallBack);
    }


    /**
     * 获取登录短信验证码
     *
     * @param phone
     * @param myCallBack
     */
    public void getAdminUserLoginNote(String phone, MyCallBack myCallBack) {

        MyRequestParams c = new MyRequestParams(URLConstant.BASE_JKHH_URL + "/teachingPlatformService/api/stOrg/sendVerificationCode");

        c.add("phone", phone);

        myNewCall(c.ShowLog(myCallBack, "获取登录短信验证码").buildPost(), myCallBack);
    }

    /**
     * 登录短信验证码
     *
     * @param phone
     * @param code
     */
    public void adminUserLoginNote(String phone, String code, MyCallBack myCallBack) {

        MyRequestParams c = new MyRequestParams(URLConstant.BASE_JKHH_URL + "/teachingPlatformService/api/adminUser/adminUserLoginNote");

        // The phone goes under userAdminTel, the same key that adminUserLogin uses.
        c.add("userAdminTel", phone);
        c.add("verificationCode", code);
        myNewCall(c.ShowLog(myCallBack, "登录短信验证码").buildPost(), myCallBack);
    }

    /**
     * 获取用户课程的购买记录
     */
    public void listUserCourseValidity(String pageNum, String userId, MyCallBack myCallBack) {

        MyRequestParams c = new MyRequestParams(URLConstant.BASE_JKHH_URL + "/studyService/api/userCourseValidity/listUserCourseValidity");

        c.add("userId", userId);
        c.add("pageNum", pageNum);
        // allCourseFlag is fixed to 1 on every call.
        c.add("allCourseFlag", "1");
        c.add("pageSize", mPagerSize);

        myNewCall(c.ShowLog(myCallBack, "获取用户课程的购买记录").buildPost(), myCallBack);
    }

    /**
     * 学习记录
     */
    public void listStudyScheduleByUser(String pageNum, String userId, MyCallBack myCallBack) {

        MyRequestParams c = new MyRequestParams(URLConstant.BASE_JKHH_URL + "/studyService/api/userCourseValidity/listStudyScheduleByUser");

        c.add("userId", userId);
        c.add("pageNum", pageNum);
        c.add("pageSize", mPagerSize);

        myNewCall(c.ShowLog(myCallBack, "学习记录").buildPost(), myCallBack);
    }


    /**
     * 拿到考试记录
     */
    public void listOrgUserTestingRecord(String pageNum, String userId, MyCallBack myCallBack) {

        MyRequestParams c = new MyRequestParams(URLConstant.BASE_JKHH_URL + "/teachingPlatformService/api/testing/listOrgUserTestingRecord");

        c.add("userId", userId);
        c.add("pageNum", pageNum);
        c.add("pageSize", mPagerSize);

        myNewCall(c.ShowLog(myCallBack, "考试记录").buildPost(), myCallBack);
    }

    /**
     * 移除学员
     */
    public void orgRemoveUser(String id, MyCallBack myCallBack) {

        MyRequestParams c = new MyRequestParams(URLConstant.BASE_JKHH_URL + "/teachingPlatformService/api/orgUser/orgRemoveUser");

        c.add("id", id);


        myNewCall(c.ShowLog(myCallBack, "移除学员").buildPost(), myCallBack);
    }


    /**
     * 机构申请审批列表
     *
     * @param pageNum
     * @param pageSize
     * @param nameOrTel
     * @param myCallBack
     */
    public void userApplyJoinOrgListPage(String pageNum, String pageSize, String nameOrTel, MyCallBack myCallBack) {

        // Unlike the other paged methods, the page size here comes from the caller instead of
        // mPagerSize.
        MyRequestParams c = new MyRequestParams(URLConstant.BASE_JKHH_URL + "/teachingPlatformService/api/orgUser/apply/userApplyJoinOrgListPage");

        c.add("pageNum", pageNum);
        c.add("pageSize", pageSize);
        c.add("nameOrTel", nameOrTel);

        myNewCall(c.ShowLog(myCallBack, "机构申请审批列表").buildPost(), myCallBack);
    }

    /**
     * 申请审批
     *
     * @param approveFlag
     * @param idList
     * @param myCallBack
     */
    public void orgApproveUser(String approveFlag, JSONArray idList, MyCallBack myCallBack) {
        JsonUtilsObj jsonUtilsObj = new JsonUtilsObj();
        jsonUtilsObj.add("approveFlag", approveFlag);
        // deptId is always sent as an empty JSON array.
        jsonUtilsObj.add("deptId", new JSONArray());//科室，传空数组
        jsonUtilsObj.add("idList", idList);

        MyRequestParams c = new MyRequestParams(URLConstant.BASE_JKHH_URL + "/teachingPlatformService/api/orgUser/apply/orgApproveUser");

        // buildPostJson sends the JSON as built, so idList and deptId stay JSON arrays. buildPost
        // would turn every value into a string.
        myNewCall(c.ShowLog(myCallBack, "审批申请").buildPostJson(jsonUtilsObj.build().toString()), myCallBack);
    }


    /**
     * 机构未分配科室用户分页列表
     */
    public void listPageOrgUnallocatedDeptUser(String pageNum, MyCallBack myCallBack) {
        String orgId = SpUtils.getCurrentUser().getOrgId();

        MyRequestParams c = new MyRequestParams(URLConstant.BASE_JKHH_URL + "/teachingPlatformService/api/orgUser/listPageOrgUnallocatedDeptUser");

        c.add("orgId", orgId);
        c.add("pageNum", pageNum);
        c.add("pageSize", mPagerSize);

        myNewCall(c.ShowLog(myCallBack, "机构未分配科室用户分页列表").buildPost(), myCallBack);
    }


    /**
     * 移除学员搜索的列表
     *
     * @param userTelOrUserName
     * @param myCallBack
     */
    public void searchOrgDeptUser(String userTelOrUserName, MyCallBack myCallBack) {
        String orgId = SpUtils.getCurrentUser().getOrgId();

        MyRequestParams c = new MyRequestParams(URLConstant.BASE_JKHH_URL + "/teachingPlatformService/api/orgUser/listPageOrgDeptUser");

        c.add("orgId", orgId);
        c.add("userTelOrUserName", userTelOrUserName);
        c.add("pageSize", mPagerSize);
        // Always asks for the first page, so a search returns at most mPagerSize (20) users.
        c.add("pageNum", "1");

        myNewCall(c.ShowLog(myCallBack, "搜索学员").buildPost(), myCallBack);
    }

    /**
     * 机构用户分页列表
     */
    public void listPageOrgDeptUser(String deptId, MyCallBack myCallBack) {
        String orgId = SpUtils.getCurrentUser().getOrgId();

        JsonUtilsObj obj = new JsonUtilsObj();
        obj.add("pageNum", "1");
        obj.add("pageSize", mPagerSize);
        obj.add("orgId", orgId);//机构id
        // deptIdList is added only when ZzTool.isNoEmpty(deptId) holds; otherwise the key is left
        // out of the body rather than sent as an empty array.
        if (ZzTool.isNoEmpty(deptId)) {
            JSONArray arr = new JSONArray();
            arr.put(deptId);
            obj.add("deptIdList", arr);//科室id列表
        }

        // This uses the same endpoint as searchOrgDeptUser, but with a raw JSON body so
        // deptIdList can be an array.
        MyRequestParams c = new MyRequestParams(URLConstant.BASE_JKHH_URL + "/teachingPlatformService/api/orgUser/listPageOrgDeptUser");

        myNewCall(c.ShowLog(myCallBack, "机构用户分页列表").buildPostJson(obj.build().toString()), myCallBack);
    }


    /**
     * 科室列表
     *
     * @param myCallBack
     */
    public void getDeptTreeList(MyCallBack myCallBack) {
        String orgId = SpUtils.getCurrentUser().getOrgId();

        MyRequestParams c = new MyRequestParams(URLConstant.BASE_JKHH_URL + "/teachingPlatformService/api/saas/dept/getDeptTreeList");

        c.add("orgId", orgId);

        myNewCall(c.ShowLog(myCallBack, "获取学员结构树").buildPost(), myCallBack);
    }

}
