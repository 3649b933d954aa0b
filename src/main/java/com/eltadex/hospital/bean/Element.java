/*
 * Wraps an Android View with its screen rectangle, which the constructor measures once and shifts
 * up by the status bar height. The tree around it is built lazily: the parent wrapper comes from
 * the view's parent and the children come from MyViewUtils, each made on first request and then
 * cached. The other methods format size, position and padding as px or dp strings, and equality
 * follows the wrapped view alone.
 */
package com.eltadex.hospital.bean;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import com.eltadex.hospital.utils.KLog;
import com.eltadex.hospital.utils.MyViewUtils;
import com.eltadex.hospital.utils.StatusBarUtils;
import com.eltadex.hospital.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class Element {

    // element对象关联的view对象
    private View view;

    // element所处屏幕的矩形区域
    private Rect rect = new Rect();

    /**
     * view相关属性
     */
    private int location[] = new int[2];

    private String widthheight;

    // 父element对象，用于构造树形结构
    private Element parentElement;

    // 子element对象，用于构造树形结构
    private List<Element> childElements;

    // 以类型+Id总和构成
    private String name;

    /**
     * The rect is a snapshot: later layout changes or scrolling do not update it, and before
     * layout the width and height are zero. Example: screen location (100, 300), status bar 60 and
     * size 200x50 give rect (100, 240, 300, 290).
     */
    public Element(View view) {
        this.view = view;
        view.getLocationOnScreen(location);
        int width = view.getWidth();
        int height = view.getHeight();
        int left = location[0];
        int top = location[1] - StatusBarUtils.getStatusBarHeight();
        rect.set(left, top, left + width, top + height);
    }

    /**
     * 获取这个element所关联的view
     */
    public View getView() {
        return view;
    }

    /**
     * 获取这个element所关联的view对应的屏幕位置
     */
    public Rect getRect() {
        return rect;
    }

    /**
     * 获取这个element对应的父element节点
     */
    public Element getParentElement() {
        // Only a parent that is itself a View is wrapped; otherwise the field stays null, so this
        // returns null and repeats the check on every call.
        if (parentElement == null) {
            ViewParent parent = view.getParent();
            if (parent instanceof View) {
                parentElement = new Element((View) parent);
            }
        }
        return parentElement;
    }

    /**
     * 获取当前element的所有子element节点
     */
    public List<Element> getChildElement() {
        // Fetched once and cached, so children added to or removed from the view later are not
        // seen.
        if (childElements == null) {
            childElements = MyViewUtils.getChildElements(view);
        }
        return childElements;
    }

    /**
     * 根据坐标获取所有区域包含该点的element
     */
    protected List<Element> getTargetElement(List<Element> targetList,
                                             float x, float y) {
        // Coordinates are cut down to int before the test, and Rect.contains counts the left and
        // top edges but not the right and bottom ones, so a point on the right edge is left out.
        List<Element> result = new ArrayList<>();
        for (int i = 0; i < targetList.size(); i++) {
            Element element = targetList.get(i);
            if (element.getRect().contains((int) x, (int) y)) {
                result.add(element);
            }
        }
        return result;
    }

    /**
     * Reads the view's current size rather than rect, so the two can disagree after a layout
     * change.
     */
    public int getArea() {
        return view.getWidth() * view.getHeight();
    }

    public String getWidthHeight() {
        return widthheight = "(px, " + view.getWidth() + "/" + view.getHeight() + ")";
    }

    public String getWidthHeightDP() {
        return "(dp, " + UIUtils.px2dip(view.getWidth()) + "/" + UIUtils.px2dip(view.getHeight()) + ")";
    }

    public String getRectS() {
        return "(px," + rect.left + ", " + rect.top + ", " + rect.right + ", " + rect.bottom + ")";
    }

    public String getRectSDp() {
        return "(dp," + UIUtils.px2dip(rect.left) +
                ", " + UIUtils.px2dip(rect.top) +
                ", " + UIUtils.px2dip(rect.right) +
                ", " + UIUtils.px2dip(rect.bottom) +
                ")";
    }

    public String getPadding() {
        return "(px, " + view.getPaddingLeft() + ", " + view.getPaddingTop() + ", " + view.getPaddingRight() + ", " + view.getPaddingBottom() + ")";
    }

    public String getPaddingDP() {
        String dp = px2dip(view.getPaddingLeft()) + px2dip(view.getPaddingTop()) + px2dip(view.getPaddingRight()) + UIUtils.px2dip(view.getPaddingBottom());
        return "(dp, " + dp + ")";
    }

    /**
     * Rounds px to the nearest dp by adding 0.5 before truncating, e.g. 31 px at density 2.0 gives
     * 15.5 + 0.5 = 16. It adds a comma and a space so results can be joined.
     */
    public static String px2dip(int pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f) + ", ";
    }

    /**
     * Equal when both wrap the same view, so two separate wrappers for one view, such as the
     * parents fetched from two sibling elements, compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Element element = (Element) o;

        return view != null ? view.equals(element.view) : element.view == null;
    }

    @Override
    public int hashCode() {
        return view != null ? view.hashCode() : 0;
    }

    /**
     * Rebuilt on each call from the view's simple class name, with the resource name in
     * parentheses when MyViewUtils returns one, e.g. TextView(title).
     */
    public String getName() {
        name = view.getClass().getSimpleName();
        String resourceName = MyViewUtils.getResourceName(view.getId());
        if (resourceName != null) {
            name = name + "(" + resourceName + ")";
        }
        return name;
    }

    /**
     * As a side effect, logs every attribute from MyViewUtils.getAttrs through KLog, then returns
     * the class name and element name.
     */
    @Override
    public String toString() {
        List<ElementItem> attrs = MyViewUtils.getAttrs(this);
        for (int i = 0; i < attrs.size(); i++) {
            ElementItem elementItem = attrs.get(i);
            KLog.log("elementItem", elementItem.getName(), elementItem.getDesc());
        }
        return getClass().getName() + "@" + getName();
    }
}
