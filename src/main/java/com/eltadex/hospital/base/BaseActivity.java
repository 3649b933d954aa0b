/*
 * Abstract base screen that every subclass fills in through getLayoutId, initView and initData.
 * onCreate applies the status bar color, sets the content view, binds views, then runs initView
 * and initData, and warns when there is no network. It also keeps per-screen resources in lists
 * (result listeners, delayed runnables and broadcast receivers) so onDestroy can release them
 * together. The is返回刷新 flag and the request codes 6661 and 6662 let a child screen ask the screen
 * that opened it to rerun initData when it closes.
 */
package com.eltadex.hospital.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltadex.hospital.R;
import com.eltadex.hospital.ui.GuideFragmntActivity;
import com.eltadex.hospital.ui.SplashActivity;
import com.eltadex.hospital.utils.ActTo;
import com.eltadex.hospital.utils.BroadcastUtils;
import com.eltadex.hospital.utils.DialogHelp;
import com.eltadex.hospital.utils.ImgUtils;
import com.eltadex.hospital.utils.KLog;
import com.eltadex.hospital.utils.KeyBoardUtils;
import com.eltadex.hospital.utils.MyViewUtils;
import com.eltadex.hospital.utils.NetUtils;
import com.eltadex.hospital.utils.QxUtils;
import com.eltadex.hospital.utils.SpUtils;
import com.eltadex.hospital.utils.StatusBarUtils;
import com.eltadex.hospital.utils.UIUtils;
import com.eltadex.hospital.utils.ZzTool;
import com.eltadex.hospital.view.MyViewDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    //不显示无网界面
    Class[] 不显示无网界面 = {GuideFragmntActivity.class, SplashActivity.class};
    /**
     * Created lazily by setOnActivityResult; onActivityResult checks ZzTool.isNoNull before
     * walking it.
     */
    List<MyOnClick.onActivityResult> listResults;
    protected Context ctx;
    public boolean is存在 = false;

    /**
     * Every runnable posted through myPostDelayed, kept so onDestroy can cancel those still
     * pending.
     */
    private List<Runnable> runnables = new ArrayList<>();
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                default:
                    break;
            }
        }
    };

    //必须实现的
    public abstract int getLayoutId();
    public abstract void initView();
    public abstract void initData();
    /**
     * Subclasses override this to choose the status bar color; the default -1 is handed unchanged
     * to StatusBarUtils.setStatusBar.
     */
    public int getStatusBarColor() {
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        //清空结束到指定界面的标记
        SpUtils.saveStr("finish\u5230\u6307\u5b9a\u7684\u754c\u9762\u7ed3\u675f", "");
        StatusBarUtils.setStatusBar(this, getStatusBarColor());
        // The content view must be set before ButterKnife.bind, which looks up the bound views in
        // it.
        setContentView(MyViewUtils.customWH(this, getLayoutId()));
        ButterKnife.bind(this);//绑定view
        if (MyEmptyActivity.class != this.getClass())
            KLog.log("进入", getClass().getSimpleName(), "参数", ActTo.getIntentParameter(this));
        // Set before the init steps, so that a fast answer to a request they send is not dropped.
        // onBackPressed sets it back to false.
        is存在 = true;
        // initView and initData sit in separate try blocks, so an exception in initView is logged
        // and initData still runs.
        try {
            initView();
        } catch (Exception e) {
            KLog.logExc(e);
        }
        try {
            initData();
        } catch (Exception e) {
            KLog.logExc(e);
        }

        // Runs after both init steps, so a missing connection does not stop the screen from being
        // built.
        if (!NetUtils.isNetConnected() && !ZzTool.getList(不显示无网界面).contains(getClass())) {
            //无网界面
            UIUtils.show("当前没有联网");
            DialogHelp.ShowNoNetwork(ctx);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟
        MobclickAgent.onResume(this);
        //把需要显示的界面显示出来
        ActTo.onResumeMyFinishTo(ctx);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        //隐藏输入法
        KeyBoardUtils.hideSoftInput(this);
    }

    /**
     * Expects the layout to contain titlename and back_rl; tapping back_rl goes through
     * onBackPressed, so the finish listener and the refresh result apply just as they do for the
     * back key.
     */
    public TextView setTVTitle(String s) {
        TextView titlename = findViewById(R.id.titlename);
        titlename.setText(s);
        findViewById(R.id.back_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return titlename;
    }

    /**
     * Returns null and does nothing when the layout has no tv_right view.
     */
    public TextView setRightText(String s, View.OnClickListener click) {
        TextView tv_right = findViewById(R.id.tv_right);
        if (tv_right != null) {
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText(s);
            ImgUtils.setOnClick(tv_right, click);
        }
        return tv_right;
    }

    /**
     * 完成时监听
     */
    public void setFinishListener(MyOnClick.onBackPressed monBackPressed) {
        this.monBackPressed = monBackPressed;
    }

    /**
     * The listener runs before finish. When setBackOnRefresh(true) was called, the caller receives
     * result code 6661; if it started this screen with request code 6661, its onActivityResult
     * reruns initData.
     */
    @Override
    public void onBackPressed() {
        if (monBackPressed != null) {
            monBackPressed.onBackPressed();
        }
        is存在 = false;
        if (is返回刷新) {
            setResult(6661, new Intent());
        }
        finish();
    }

    MyOnClick.onBackPressed monBackPressed;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. When MyViewDialog.haveViewsBackListener returns true,
        // nothing else happens and the screen stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (MyViewDialog.haveViewsBackListener(this)) {
                return true;
            } else {
                onBackPressed();
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 要接收onActivityResult活动结果就调用这个方法
     */
    public void setOnActivityResult(MyOnClick.onActivityResult listResult) {
        // Listeners are appended, never replaced, so registering the same one twice calls it twice
        // per result; the list is cleared in onDestroy.
        if (listResults == null) listResults = new ArrayList<>();
        listResults.add(listResult);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        QxUtils.onRequestPermissionsResult(ctx, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: a child started with request code 6661 that finishes after
        // setBackOnRefresh(true) returns 6661, so initData runs here; with request code 6662,
        // initData runs whatever the result code is, even on cancel.
        if (requestCode == 6661 && resultCode == 6661) {
            //重新刷新界面
            initData();
        }
        if (requestCode == 6662) {
            initData();
        }
        // Registered listeners get every result, including the 6661 and 6662 cases handled above.
        if (ZzTool.isNoNull(listResults)) {
            for (int i = 0; i < listResults.size(); i++) {
                listResults.get(i).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * 延迟执行，销毁时统一移除
     */
    public void myPostDelayed(Runnable run, long time) {
        // Tracking the runnable lets onDestroy cancel it if it is still pending when the screen
        // goes away.
        handler.postDelayed(run, time);
        runnables.add(run);
    }

    public void removePost(Runnable run) {
        handler.removeCallbacks(run);
        runnables.remove(run);
    }


    /**
     * 注册广播
     */
    public void myRegisterReceiver(String filter, BroadcastUtils.OnReceiveListener listener) {
        myRegisterReceiver(filter, false, listener);
    }

    /**
     * With is销毁 true the receiver is one-shot: on its first broadcast it unregisters itself and
     * leaves broadcastReceivers before calling the listener. With false, as the shorter overload
     * passes, it stays registered until onDestroy.
     */
    public void myRegisterReceiver(String filter, final boolean is销毁, final BroadcastUtils.OnReceiveListener listener) {
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (is销毁) {
                    unregisterReceiver(this);
                    broadcastReceivers.remove(this);
                }
                listener.onReceive(intent);
            }
        };
        registerReceiver(broadcastReceiver, new IntentFilter(filter));
        broadcastReceivers.add(broadcastReceiver);
    }

    public List<BroadcastReceiver> broadcastReceivers = new ArrayList<>();

    /**
     * 返回刷新
     */
    private boolean is返回刷新 = false;

    public boolean isBackOnRefresh() {
        return is返回刷新;
    }

    /**
     * 设置返回时的刷新
     */
    public void setBackOnRefresh(boolean is返回刷新) {
        this.is返回刷新 = is返回刷新;
    }

    @Override
    protected void onDestroy() {
        // 销毁时清理结果监听、延迟任务和广播
        if (ZzTool.isNoNull(listResults)) {
            listResults.clear();
        }
        // Cancels every runnable posted through myPostDelayed that is still queued; for ones that
        // already ran, removeCallbacks does nothing.
        for (int i = 0; i < runnables.size(); i++) {
            handler.removeCallbacks(runnables.get(i));
        }
        // Unregisters each receiver still in the list; one-shot receivers that already fired
        // removed themselves from it, so they are not unregistered twice.
        for (int i = 0; i < broadcastReceivers.size(); i++) {
            BroadcastReceiver broadcastReceiver = broadcastReceivers.get(i);
            if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver);
        }
        BroadcastUtils.unregisterReceiver(this);
        if (ZzTool.isNoNull(broadcastReceivers))
            broadcastReceivers.clear();
        try {
            super.onDestroy();
        } catch (Exception e) {

        }
    }
}
