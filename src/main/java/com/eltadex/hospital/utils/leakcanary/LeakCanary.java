/*
 * Checks whether an Activity is still reachable after it should be gone, and dumps the heap if it
 * is. watch() stores a unique key in retainedKeys and wraps the Activity in a KeyedWeakReference
 * tied to queue. execute() waits until the main looper is idle, then the background HandlerThread
 * runs ensureGone after a delay. Keys whose references the garbage collector has enqueued are
 * dropped, so a key still present after a forced collection means the Activity was retained.
 * install() must have run first, because it creates the handlers, the key set and the queue.
 */
package com.eltadex.hospital.utils.leakcanary;

import android.app.Activity;
import android.os.Debug;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.MessageQueue;

import com.eltadex.hospital.app.MyApp;
import com.eltadex.hospital.utils.FileUtils;
import com.eltadex.hospital.utils.KLog;
import com.eltadex.hospital.utils.SpUtils;
import com.eltadex.hospital.utils.TimeUtils;
import com.eltadex.hospital.utils.UIUtils;
import com.eltadex.hospital.utils.ZzTool;

import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

public final class LeakCanary {
    /**
     * 控制这个工具类自己开始
     */
    public static       boolean          isEnabled              = false;
    private static      LeakCanary       mInstance;
    /**
     * Base delay before each check; the actual delay is this value times a backoff factor computed
     * in postToBackgroundWithDelay.
     */
    private static final long  DEFAULT_WATCH_DELAY_MILLIS     = TimeUnit.SECONDS.toMillis(5);
    static final        String LEAK_CANARY_THREAD_NAME        = "LeakCanary-Heap-Dump";
    private             Handler    mainHandler;
    private             Handler    backgroundHandler;
    private             long       initialDelayMillis;
    private             long       maxBackoffFactor;
    /**
     * Added to in watch() on the caller's thread and read or removed on the background thread, so
     * both threads share this copy-on-write set.
     */
    private             Set<String>     retainedKeys;
    /**
     * The garbage collector enqueues each KeyedWeakReference here once its Activity is collected;
     * removeWeaklyReachableReferences drains it.
     */
    private             ReferenceQueue<Object> queue;

    /**
     * install() runs here only when isEnabled is true at the first get(); changing the flag
     * afterwards does not re-run it.
     */
    private LeakCanary(){
        if (isEnabled) {
            install();
        }
    }

    public static LeakCanary get(){
        synchronized(LeakCanary.class){
            if (mInstance == null) {
                mInstance = new LeakCanary();
            }
        }
        return mInstance;
    }

    /**
     * 只对指定用户生效：记录 key 并在后台检查该 Activity 是否被回收
     */
    public void watch(final Activity activity){
        if (!isEnabled) {
            return;
        }
        String phone = SpUtils.getCurrentUser().getPhone();
        // Only the user whose stored phone equals this one fixed number is watched; every other
        // user returns here.
        if (!ZzTool.equals(phone, "13900000000")) {
            return;
        }
        // The key is also the heap dump file name. The time has second precision, so a random
        // UUID keeps two watches of the same class within one second apart.
        final String key= ZzTool.getClassName(activity)+"泄露 ->"+TimeUtils.getTimeString("MM-dd HH:mm:ss")+" "+UUID.randomUUID()+".hprof";
        retainedKeys.add(key);
        //引用为空
        if (activity == null) {
            return;
        }
        final KeyedWeakReference reference = new KeyedWeakReference(activity, key, "", queue);
        Retryable retryable=new Retryable(){
            @Override
            public Result run() {
                return ensureGone(reference);
            }
        };
        execute(retryable);
    }

    public  void execute( final Retryable retryable) {
        final Integer failedAttempts=0;
        Thread mainThread = Looper.getMainLooper().getThread();
        Thread currentThread=Thread.currentThread();
        // An IdleHandler attaches to the calling thread's own queue, so when called off the main
        // thread the wait is first posted to the main looper.
        if (mainThread == currentThread) {
            waitForIdle(retryable, failedAttempts);
            KLog.log("execute,waitForIdle",failedAttempts);
        } else {
            postWaitForIdle(retryable, failedAttempts);
            KLog.log("execute,postWaitForIdle",failedAttempts);
        }
    }

    private void postWaitForIdle(final Retryable retryable, final int failedAttempts) {
        this.mainHandler.post(new Runnable() {
            public void run() {
                KLog.log("postWaitForIdle,failedAttempts",failedAttempts);
                LeakCanary.this.waitForIdle(retryable, failedAttempts);
            }
        });
    }

    private void waitForIdle(final Retryable retryable, final int failedAttempts) {

        // Returning false removes the handler after a single call, so each wait schedules exactly
        // one background check.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            public boolean queueIdle() {
                KLog.log("postToBackgroundWithDelay,failedAttempts",failedAttempts);
                LeakCanary.this.postToBackgroundWithDelay(retryable, failedAttempts);
                return false;
            }
        });
    }

    private void postToBackgroundWithDelay(final Retryable retryable, final int failedAttempts) {
        // With the 5 s base, attempt 0 waits 5000 ms, attempt 1 waits 10000 ms and attempt 2 waits
        // 20000 ms; capping the factor at Long.MAX_VALUE / initialDelayMillis keeps the product
        // from overflowing a long.
        long exponentialBackoffFactor =(long)Math.min(Math.pow(2.0D, (double)failedAttempts), (double)this.maxBackoffFactor);
        final long delayMillis = this.initialDelayMillis * exponentialBackoffFactor;
        KLog.log("postToBackgroundWithDelay,delayMillis",delayMillis);
        this.backgroundHandler.postDelayed(new Runnable() {
            public void run() {
                Result result = retryable.run();
                // RETRY goes back through the main-thread idle wait with one more failed attempt,
                // which doubles the next delay; DONE ends the chain.
                if (result == Result.RETRY) {
                    LeakCanary.this.postWaitForIdle(retryable, failedAttempts + 1);
                }
            }
        }, delayMillis);
    }

    Result ensureGone(KeyedWeakReference reference) {
        // Drain the queue first without forcing a collection: if the Activity is already gone, no
        // garbage collection pause is needed.
        removeWeaklyReachableReferences();
        if (gone(reference)) {
            return Result.DONE;
        }
        // Force a collection, then drain again, so that references cleared by it remove their keys
        // before the second check.
        runGc();
        removeWeaklyReachableReferences();
        if (!gone(reference)) {
            try {
                File downFile = FileUtils.getDownFile1(reference.key);
                UIUtils.sendNotification(MyApp.ctx, "内存泄漏", "内存泄漏");
                if (downFile!=null) {
                    // The dump file is named by the key, so each retained watch gets its own
                    // .hprof file; any failure is only logged, and the check still ends as DONE.
                    Debug.dumpHprofData(downFile.getAbsolutePath());
                    KLog.log("保存文件成功", downFile, "reference.key", reference.key);
                }
            } catch (Exception e) {
                KLog.log("无法转储堆");
            }
        }
        return Result.DONE;
    }

    public void runGc(){
        Runtime runtime=Runtime.getRuntime();
        runtime.gc();
        KLog.log("执行","runGc");
        try {
            // The pause gives the collector time to clear and enqueue references before
            // finalization runs.
            Thread.sleep(100);
        } catch (Exception e) {

        }
        System.runFinalization();
    }
    private boolean gone(KeyedWeakReference reference) {
        KLog.log("gone", reference.key, !retainedKeys.contains(reference.key),"等于true,内存没有泄露");
        // A key that is missing from the set means its reference has already come out of the
        // queue.
        return !retainedKeys.contains(reference.key);
    }

    //已被回收而进入队列的引用，删除其 key
    private void removeWeaklyReachableReferences() {
        KeyedWeakReference ref;
        while((ref = (KeyedWeakReference)this.queue.poll()) != null) {
            KLog.log("删除弱引用ref.key", ref.key);
            this.retainedKeys.remove(ref.key);
        }
    }

    public void install() {
        // The mainHandler check makes repeat calls keep the existing thread and state instead of
        // starting another HandlerThread.
        if (this.mainHandler == null) {
            long initialDelayMillis=DEFAULT_WATCH_DELAY_MILLIS;
            this.mainHandler = new Handler(Looper.getMainLooper());
            HandlerThread thread = new HandlerThread(LEAK_CANARY_THREAD_NAME);
            thread.start();
            this.backgroundHandler = new Handler(thread.getLooper());
            this.initialDelayMillis = initialDelayMillis;
            this.maxBackoffFactor = Long.MAX_VALUE / initialDelayMillis;
            this.retainedKeys = new CopyOnWriteArraySet();
            this.queue = new ReferenceQueue<>();
        }

    }

    public interface Retryable {
        LeakCanary.Result run();
    }

    public enum Result {
        DONE,
        RETRY
    }
}
