/*
 * Stores one view entry as an activity name and a view name, plus three boolean flags, all
 * changeable through setters. Equality and hashing use only the two names, so the flags can change
 * while the bean sits in a hash set or map without breaking lookups.
 */
package com.eltadex.hospital.bean;

import java.util.Objects;

public class AuViewBean {
    private String actName;//act类的名字
    private String viewName;//view在appMap表中的名字
    private boolean 点击过;//这个view是否点击过
    private boolean isFinish;//是否结束整个功能流程
    private boolean isNext;//是否需要去下一个页面

    /**
     * Beans with equal names but different flags are equal, so a set keeps only the first one
     * added; a null name matches only another null name.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AuViewBean that = (AuViewBean) o;
        return Objects.equals(actName, that.actName) && Objects.equals(viewName, that.viewName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(actName, viewName);
    }

    public AuViewBean() {
    }

    public String getActName() {
        return actName;
    }

    /**
     * Joins both names with a comma, e.g. "Main" and "btn" give "Main,btn"; a null name prints as
     * "null".
     */
    public String getName() {
        return actName + "," + viewName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public boolean is点击过() {
        return 点击过;
    }

    public void set点击过(boolean 点击过) {
        this.点击过 = 点击过;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public boolean isNext() {
        return isNext;
    }

    public void setNext(boolean next) {
        isNext = next;
    }

    @Override
    public String toString() {
        return "AuViewBean{" +
                "actName='" + actName + '\'' +
                ", viewName='" + viewName + '\'' +
                ", 点击过=" + 点击过 +
                ", isFinish=" + isFinish +
                ", isNext=" + isNext +
                '}';
    }
}
