/*
 * Runs simple validation checks. add queues pairs of a condition and a message in call order. The
 * callback overload of build shows the message of the first pair whose condition is true and
 * stops; if no condition is true, it calls the callback with 0. The other build overloads report
 * whether any element of a list or an array passes a Checker.
 */
package com.eltadex.hospital.utils;

import com.eltadex.hospital.base.MyOnClick;

import java.util.ArrayList;
import java.util.List;

public class CheckUtils<T> {
    List<item> list = new ArrayList<>();

    /**
     * ischeck true marks a failed check; for example, add(nameEmpty, "enter name").add(phoneEmpty,
     * "enter phone") with both empty shows only "enter name".
     */
    public CheckUtils add(boolean ischeck, String msg) {
        list.add(new item(ischeck, msg));
        return this;
    }

    public void build(MyOnClick.position mll) {
        for (int i = 0; i < list.size(); i++) {
            item item = list.get(i);
            if (item.ischeck) {
                UIUtils.show(item.msg);
                return;
            }
        }
        mll.OnClick(0);
    }

    /**
     * Stops at the first element the Checker accepts; an empty list returns false.
     */
    public boolean build(List<T> list, Checker<T> listener) {
        for (int i = 0; i < list.size(); i++) {
            if (listener.isBoolean(list.get(i))) {
                return true;
            }
        }
        return false;
    }

    public boolean build(T[] list, Checker<T> listener) {
        // Converts the array with ZzTool.getList and then scans it the same way as the list
        // overload.
        List<T> list1 = ZzTool.getList(list);
        for (int i = 0; i < list1.size(); i++) {
            if (listener.isBoolean(list1.get(i))) {
                return true;
            }
        }
        return false;
    }

    public interface Checker<T> {
        boolean isBoolean(T item);
    }

    public class item {
        public item(boolean ischeck, String msg) {
            this.msg = msg;
            this.ischeck = ischeck;
        }

        private String msg;
        private boolean ischeck;
    }
}
