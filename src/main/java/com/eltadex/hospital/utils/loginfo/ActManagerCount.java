/*
 * Records Activity lifecycle timings, a navigation trail and view events in one shared singleton.
 * Each lifecycle method finds the Activity's CounterInfoPlus in mTimeMap by its hashCode.
 * onActivityCreated must run first, because every later callback returns early when no entry
 * exists. A resume adds entries to the trail and to the record's titles, a stop marks the record
 * as covered, and a destroy renames trail entries and removes the class name from the alive list
 * and the automation maps. App start time is kept separately in mCounterInfo and measured between
 * onAppCreateStart and onAppCreateEnd.
 */
package com.eltadex.hospital.utils.loginfo;

import android.app.Activity;
import android.view.View;

import com.eltadex.hospital.app.MyApp;
import com.eltadex.hospital.bean.AuViewBean;
import com.eltadex.hospital.bean.NameAndValue;
import com.eltadex.hospital.utils.MyViewUtils;
import com.eltadex.hospital.utils.TimeUtils;
import com.eltadex.hospital.utils.ZzTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActManagerCount {
    /**
     * App-level record, returned by getAppSetupInfo and never stored in mTimeMap.
     */
    private              CounterInfoPlus                mCounterInfo         = new CounterInfoPlus();
    //key键hashcode 创建/启动/销毁时间
    Map<Integer, CounterInfoPlus> mTimeMap         = new HashMap();
    //轨迹资料
    public      List<NameAndValue>             mListAct轨迹          = new ArrayList();
    /** 真实  存活实体*/
    public      List<String>                   mListAct存活          = new ArrayList();
    private     long                           mStartTime;//app启动用
    private     boolean                        mIsRunning           = false;
    public      List<EventInfoPlus>            mListEventInfoPlus   = new ArrayList<>();
    /**
     * Both of these are updated only in onActivityResumed; the previous name is the placeholder 启动
     * until a second resume happens.
     */
    public      String                         mPreviousActivity;
    public      String                         mCurrentActivity;
    /** <1个activity，很多控件> 自动化控件*/
    public Map<String , List<AuViewBean>> mAutoMap=new HashMap<>();
    /** <1个activity，很多控件> 自动化控件*/
    public Map<String,List<View>> mAutolistMap=new HashMap<>();
    private static ActManagerCount mInstance;
    private ActManagerCount(){
    }
    public static ActManagerCount get(){
        synchronized (ActManagerCount.class){
            if (mInstance==null){
                mInstance=new ActManagerCount();
            }
        }
        return mInstance;
    }

    /**
     * 如果时间计算 ->
     * 1）创建->启动->可见 echo 耗时
     * 2）按home键 的声明周期记录信息
     */

    //1
    public void onAppCreateStart() {
        mStartTime = System.currentTimeMillis();
    }

    //2
    public void onAppCreateEnd() {
        CounterInfoPlus plus=mCounterInfo;
        String title="App启动耗时 -> " + TimeUtils.getTimeString("yyyy-MM-dd");
        plus.title.add(title);
        long now = System.currentTimeMillis();
        // For example, a start at 1000 ms and an end at 1800 ms give 800; without
        // onAppCreateStart, mStartTime stays 0 and the cost equals the current epoch time. Each
        // call adds one more title.
        plus.createdCost = now - mStartTime;
        plus.type= CounterInfoPlus.TYPE_app;
    }

    //c
    public void onActivityCreated(Activity activity) {
        CounterInfoPlus plus=new CounterInfoPlus();
        plus.createdTime = System.currentTimeMillis();
        plus.hashcode = activity.hashCode();
        mTimeMap.put(activity.hashCode(),plus);
        // Stores the class name only, so two live instances of one class appear twice, and a
        // destroy removes just one of them.
        mListAct存活.add(ZzTool.getClassName(activity));
    }

    //s
    public void onActivityStarted(Activity activity) {
        // Activities created before tracking began have no record, so they are skipped here and in
        // the other callbacks.
        if (mTimeMap.get(activity.hashCode())==null) {
            return;
        }
        mTimeMap.get(activity.hashCode()).startedTime.add(System.currentTimeMillis());
    }

    //r
    public void onActivityResumed(Activity activity) {
        if (mTimeMap.get(activity.hashCode())==null) {
            return;
        }
        // createdCost below always uses the first resume: created at 1000 and first resumed at
        // 1300 gives 300, and later resumes do not change it.
        CounterInfoPlus plus = mTimeMap.get(activity.hashCode());
        plus.resumedTime.add(System.currentTimeMillis());
        mPreviousActivity = mCurrentActivity;
        mCurrentActivity=ZzTool.getClassName(activity);
        //这里就用户定位当前activity用的
        if (mPreviousActivity==null) {
            mPreviousActivity="启动";
            mListAct轨迹.add(new NameAndValue(mPreviousActivity, 0));
        }

        String name=mCurrentActivity;
        // is被覆盖 is set in onActivityStopped, so returning after a stop shows up in the trail as,
        // for example, A(恢复).
        if (plus.is被覆盖) {
            name=name+"(恢复)";
        }
        plus.is被覆盖=false;
        // The hashCode stored as the code lets onActivityDestroyed find this entry later.
        mListAct轨迹.add(new NameAndValue(name, activity.hashCode()));
        // On the first resume this gives a title such as 启动 -> A -> 10:15:03.
        String title=mPreviousActivity+ " -> "+mCurrentActivity+ " -> "+TimeUtils.getTimeString("HH:mm:ss");
        plus.title.add(title);

        // onResum的阶段要么是正常启动，要么是被恢复，在onStart的时候可忽略
        plus.createdCost=plus.resumedTime.get(0)-plus.createdTime;

        // 自动化：给界面所有控件设置事件监听
        View rootView=MyViewUtils.getAllElementsDecorView(activity);
        // This runs on every resume, not only the first one.
        MyViewUtils.setAllViewEventListener(rootView);
        boolean enable= MyApp.开始自动化测试;

    }

    //p
    public void onActivityPaused(Activity activity) {
        if (mTimeMap.get(activity.hashCode())==null) {
            return;
        }
        CounterInfoPlus plus = mTimeMap.get(activity.hashCode());
        plus.pausedTime.add(System.currentTimeMillis());
        // Time on screen since the latest resume: resumed at 5000 and paused at 7000 adds 2000 to
        // pauseCost. This needs at least one earlier resume for the record; with none, get(-1)
        // throws.
        long cost = System.currentTimeMillis() -plus.resumedTime.get(plus.resumedTime.size()-1);
        plus.pauseCost.add(cost);
    }

    //s
    public void onActivityStopped(Activity activity) {
        if (mTimeMap.get(activity.hashCode())==null) {
            return;
        }
        CounterInfoPlus plus = mTimeMap.get(activity.hashCode());
        plus.is被覆盖=true;
        plus.stoppedTime.add(System.currentTimeMillis());
    }

    public void onActivitySaveInstanceState(Activity activity) {
        if (mTimeMap.get(activity.hashCode())==null) {
            return;
        }
        CounterInfoPlus plus = mTimeMap.get(activity.hashCode());
        plus.saveStateTime=System.currentTimeMillis();
    }

    //d
    public void onActivityDestroyed(Activity activity) {
        if (mTimeMap.get(activity.hashCode())==null) {
            return;
        }
        //轨迹里销毁标记
        for (int i = 0; i <mListAct轨迹.size(); i++) {
            NameAndValue bean = mListAct轨迹.get(i);
            if (bean.getCode()==activity.hashCode()) {
                bean.setName(ZzTool.getClassName(activity)+"(销毁)");
            }
        }
        CounterInfoPlus plus = mTimeMap.get(activity.hashCode());
        plus.destroyedTime = System.currentTimeMillis();

        // List.remove(Object) removes only the first matching class name.
        mListAct存活.remove(ZzTool.getClassName(activity));
        mAutoMap.remove(ZzTool.getClassName(activity));
        mAutolistMap.remove(ZzTool.getClassName(activity));
    }

    public List<AuViewBean> getAu(Activity activity){
        List<AuViewBean> list = mAutoMap.get(ZzTool.getClassName(activity));
        // A missing entry gives a new empty list that is not put into the map, so anything added
        // to it is not stored.
        if (list==null) {
            list=new ArrayList<>();
        }
        return list;
    }

    public List<View> getAuV(Activity activity){
        List<View> list = mAutolistMap.get(ZzTool.getClassName(activity));
        if (list==null) {
            list=new ArrayList<>();
        }
        return list;
    }

    /**
     * 轨迹
     */
    public String get轨迹(){
        String prop="name";
        return ZzTool.getListDescString(mListAct轨迹, prop).toString();
    }

    public void start() {
        mIsRunning = true;
    }

    public void stop() {
        mIsRunning=false;
    }

    public List<EventInfoPlus> getEventInfoBy(int hash){
        List<EventInfoPlus> result=new ArrayList<>();
        // Linear scan; returns an empty list when no event has this hashCode.
        for(EventInfoPlus bean: mListEventInfoPlus){
            if (bean.hashcode==hash) {
                result.add(bean);
            }
        }
        return result;
    }

    public List<CounterInfoPlus> getHistory(){
        List<CounterInfoPlus> result = new ArrayList<>();
        // mTimeMap entries are never removed, so destroyed Activities stay in the history, in no
        // fixed HashMap order.
        for (CounterInfoPlus bean: mTimeMap.values()) {
            result.add(bean);
        }

        return result;
    }

    public CounterInfoPlus getAppSetupInfo(){
        return mCounterInfo;
    }

    public void addEventInfo(View v){
        EventInfoPlus plus=new EventInfoPlus();
        plus.title=ZzTool.getViewName(v);
        plus.time=TimeUtils.getTimeStamp();
        plus.activity=ZzTool.getClassName(v.getContext());
        // The view's context must itself be an Activity, or this cast throws ClassCastException.
        plus.hashcode=((Activity)v.getContext()).hashCode();
        mListEventInfoPlus.add(plus);

    }
    public String getLastAct1(){
        return ZzTool.getLastBean(mListAct存活);
    }
    /**
     * 存活列表中倒数第二个 Activity，不足两个时返回空串
     */
    public String getLastAct(){
        // For example, an alive list of [A, B, C] returns B.
        if(mListAct存活.size()>1){
            return ZzTool.getListBean(mListAct存活,mListAct存活.size()-2);
        }
        return "";
    }
}
