/*
 * Sends and receives broadcasts, and records each receiver registered here under its Context so
 * that all of them can be unregistered in one call. Receivers are kept in broadcastMap, keyed by
 * ctx.hashCode(). A receiver registered with is销毁 true unregisters itself and leaves the map on
 * its first broadcast, before the listener runs. When the Context is torn down, the caller must
 * call unregisterReceiver with the same Context to clear both the system registrations and the map
 * entry.
 */
package com.eltadex.hospital.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.eltadex.hospital.app.MyApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BroadcastUtils {
    /**
     * TYPE3, TYPE4 and onActivityResult are built from MyApp.myPackageName, while TYPE5 is a fixed
     * literal.
     */
    public static final String TYPE3 = MyApp.myPackageName + ".utils.TYPE3";
    public static final String TYPE4 = MyApp.myPackageName + ".utils.TYPE4";
    public static final String TYPE5 = "com.lhss.mw.myapplication.utils.TYPE5";

    public static final String TITLE = "title";
    public static final String onActivityResult = MyApp.myPackageName + ".utils.onActivityResult";


    public interface OnReceiveListener {
        void onReceive(Intent intent);
    }

    public static void send(Context ctx, String action) {
        Intent intent = new Intent(action);
        ctx.sendBroadcast(intent);
    }
    public static void send(Context ctx, String action,String title) {
        Intent intent = new Intent(action);
        // Uses the same key as TITLE, so receivers can read the title with that constant.
        intent.putExtra("title",title);
        ctx.sendBroadcast(intent);
    }


    public static void register(Context ctx, String action, OnReceiveListener mll) {
        register(ctx, action, false, mll);
    }
    /**
     * is销毁 true makes the receiver one-shot: it unregisters itself after its first delivery.
     */
    public static void register(Context ctx, String action, boolean is销毁, OnReceiveListener mll) {
        IntentFilter intentFilter = new IntentFilter(action);
        register(ctx, intentFilter, is销毁, mll);
    }

    public static void register(final Context ctx, IntentFilter intentFilter, boolean is销毁, final OnReceiveListener mll) {
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Unregisters from the captured ctx it was registered with, not from the context
                // argument, and removes itself from the map so that unregisterReceiver(ctx) does
                // not unregister it a second time.
                if (is销毁){
                    ctx.unregisterReceiver(this);
                    addRemovedReceiver(ctx,this,false);
                }
                mll.onReceive(intent);
            }
        };
        // The receiver is recorded before it is registered, so it is already in the map when the
        // first broadcast arrives.
        addRemovedReceiver(ctx,receiver,true);
        // 注册广播
        ctx.registerReceiver(receiver, intentFilter);
    }


    /**
     * A plain HashMap with no locking, keyed by Context hash code; an entry stays until
     * unregisterReceiver is called for that Context.
     */
    public static Map<Integer, List<BroadcastReceiver>> broadcastMap = new HashMap<>();


    /**
     * isAdd true adds the receiver and false removes it. The list is always written back, even when it
     * ends up empty.
     */
    public static void addRemovedReceiver(Context ctx, BroadcastReceiver mReceiver, boolean isAdd) {
        int hashCode = ctx.hashCode();
        List<BroadcastReceiver> receivers = broadcastMap.get(hashCode);
        if (receivers == null) {
            receivers = new ArrayList<>();
        }
        if (isAdd) {
            receivers.add(mReceiver);
        } else {
            // remove drops only the first equal entry; removing a receiver that is not in the list
            // leaves the list unchanged.
            receivers.remove(mReceiver);
        }
        broadcastMap.put(ctx.hashCode(), receivers);
    }


    /**
     * Unregisters every receiver still listed for ctx and then drops the entry; for a Context with
     * no entry it only removes an absent key.
     */
    public static void unregisterReceiver(Context ctx) {
        int hashCode = ctx.hashCode();
        List<BroadcastReceiver> receivers = broadcastMap.get(hashCode);
        if (receivers != null) {
            for (int i = 0; i < receivers.size(); i++) {
                ctx.unregisterReceiver(receivers.get(i));
            }
        }
        broadcastMap.remove(hashCode);
    }
}
