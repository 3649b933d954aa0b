/*
 * One recorded view event: the view's name, the time, and the Activity's class name and hashCode.
 */
package com.eltadex.hospital.utils.loginfo;

public class EventInfoPlus {
    public int    hashcode;
    public String title;
    public String activity;

    public long   time;
}
