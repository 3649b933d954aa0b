/*
 * OkHttp interceptor that logs each call at the chosen level. NONE passes the request through
 * untouched, BASIC logs the request line and the response status with elapsed time, and BODY also
 * logs both bodies as UTF-8 text. level is volatile, so setLevel called from another thread
 * applies to the next request.
 */
package com.eltadex.hospital.net;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * 网络日志：请求行、响应行，BODY 时再打印请求体和响应体（响应体只读副本，不影响后续读取）
 */
public class MyLogInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public interface Logger {
        void log(String message);
    }

    public enum Level {
        NONE, BASIC, BODY
    }

    private final Logger logger;
    private volatile Level level = Level.NONE;

    public MyLogInterceptor(Logger logger) {
        this.logger = logger;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        logger.log("--> " + request.method() + " " + request.url());
        RequestBody requestBody = request.body();
        if (level == Level.BODY && requestBody != null) {
            Buffer buffer = new Buffer();
            // Writes the request body into a fresh buffer so it can be read; the body is written
            // again when the request is sent.
            requestBody.writeTo(buffer);
            logger.log(buffer.readString(UTF8));
        }
        // Elapsed time covers only chain.proceed, that is, the later interceptors and the network.
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        logger.log("<-- " + response.code() + " " + response.message() + " " + response.request().url()
                + " (" + (System.currentTimeMillis() - start) + "ms)");
        ResponseBody responseBody = response.body();
        if (level == Level.BODY && responseBody != null) {
            BufferedSource source = responseBody.source();
            // Pulls the whole response body into memory before it is logged.
            source.request(Long.MAX_VALUE);
            logger.log(source.getBuffer().clone().readString(UTF8));
        }
        return response;
    }
}
