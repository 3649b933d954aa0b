/*
 * Timing record for one Activity, or for the whole app when type is TYPE_app, filled in by
 * ActManagerCount. The lists gain one value on each lifecycle pass, so repeated cycles add up,
 * while the single longs keep only the latest value.
 */
package com.eltadex.hospital.utils.loginfo;

import java.util.ArrayList;
import java.util.List;

public class CounterInfoPlus {
    public static final int TYPE_app = 1;
    public static final int TYPE_act = 0;
    /**
     * Set in onActivityStopped and cleared on resume.
     */
    public boolean              is被覆盖;
    //头，标题
    public List<String> title                 = new ArrayList();
    public long         createdTime;
    public int          hashcode;
    public List<Long>   startedTime           = new ArrayList();
    public List<Long>   resumedTime           = new ArrayList();
    public List<Long>   pausedTime            = new ArrayList();
    public List<Long>   stoppedTime           = new ArrayList();
    public long         destroyedTime;
    public List<Long>   pauseCost             = new ArrayList<>();
    //创建→onResumed 耗时
    public long         createdCost;

    public long         saveStateTime;
    public int          type=TYPE_act;
}
