/*
 * Builds an Android view tree at run time from tag names and attribute maps read out of XML,
 * without inflating a layout resource. Each ViewBean holds one tag's class name, its attributes
 * copied from an XmlPullParser by setKeyValue, and its child beans added through addChild.
 * getView(Context, List) starts at the first bean; addChildView creates each view, attaches it to
 * its parent and then recurses into the children. The view itself is made by getView(Context,
 * String, Map): it resolves the class by trying package prefixes and then applies the style,
 * orientation, text, layout and margin attributes, with getNum turning dimension strings into
 * pixels.
 */
package com.eltadex.hospital.bean;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltadex.hospital.utils.JsonUtils;
import com.eltadex.hospital.utils.KLog;
import com.eltadex.hospital.utils.MyViewUtils;
import com.eltadex.hospital.utils.UIUtils;
import com.eltadex.hospital.utils.ZzTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class ViewBean {
    /**
     * Tag name as written in the XML, either short ("TextView") or fully qualified; getViewByName
     * prepends each package prefix to it.
     */
    private String className;
    /**
     * Attribute name to raw string value; each parser call adds to this map, so a repeated name
     * keeps the last value.
     */
    private Map<String, String> keyValue = new HashMap<>();
    private List<ViewBean> childList = new ArrayList<>();//当前view的子view

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Map<String, String> getKeyValue() {
        return keyValue;
    }

    /**
     * Later setKeyValue(parser) calls write into the map given here, not into a fresh one.
     */
    public void setKeyValue(Map<String, String> keyValue) {
        this.keyValue = keyValue;
    }

    /**
     * Reads the attributes of the tag the parser is on now; getView looks up bare keys such as
     * layout_width, so the parser has to report names without a prefix.
     */
    public void setKeyValue(XmlPullParser parser) {
        String name, value;
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            name = parser.getAttributeName(i);
            value = parser.getAttributeValue(i);
            keyValue.put(name, value);
        }
    }

    public void addChild(ViewBean bean) {
            childList.add(bean);
    }


    /**
     * Only the first bean is built and the rest of the tree is reached through its childList; an
     * empty list throws IndexOutOfBoundsException.
     */
    public static View getView(Context context, List<ViewBean> list) {
        return addChildView(context, null, list.get(0));
    }

    /**
     * Each view is added to its parent before its own children are built, so the tree fills in
     * depth first; any bean with children must name a ViewGroup class, because of the cast below.
     */
    public static View addChildView(Context context, ViewGroup parent, ViewBean bean) {
         View view = getView(context, bean.getClassName(), bean.getKeyValue());
        if (parent!= null) {
            parent.addView(view);
        }
        if (ZzTool.isNoNull(bean.childList)) {
            ViewBean child;
            for (int i = 0; i < bean.childList.size(); i++) {
                child = bean.childList.get(i);
                addChildView(context, (ViewGroup) view, child);
            }
        }
        return view;

    }

    /**
     * Prefixes are tried in the given order and the first class that yields a non-null object
     * wins; if none match, null is returned.
     */
    public static View getViewByName(Context context, String name, String... namePack) {
        View view;
        String nameNow;
        for (int i = 0; i < namePack.length; i++) {
            nameNow = namePack[i] + name;
            view = (View) JsonUtils.getObjByClass(nameNow, context);
            if (view != null) return view;
        }
        return null;
    }

    public static View getView(Context context, String name, Map<String, String> map) {
            KLog.log("name", map.keySet().toString());


        // A style is applied as the theme of this view's own context, so it must be set before
        // the view is created and does not reach the shared context.
        if (ZzTool.isNoEmpty(map.get("style"))) {
            // The "@" is stripped, leaving the numeric resource id, e.g. "@2131755300" gives
            // 2131755300.
            int style = ZzTool.parseInt(ZzTool.isNoEmpty(map.get("style"),"").replace("@",""));
            context = new ContextThemeWrapper(context, style);
        }
        // For "TextView" the first try, android.widget.TextView, succeeds; a fully qualified
        // custom class is found by the empty prefix; for "View" the lookup falls through to
        // android.view.View.
        View view = getViewByName(context, name, "android.widget.", "", "android.view.");

        if (view != null) {
            if (ZzTool.isNoEmpty(map.get("orientation"))) {
                // A value of 1 gives VERTICAL and any other number gives HORIZONTAL; the view must
                // be a LinearLayout here.
                if (ZzTool.parseInt(map.get("orientation")) == 1) {
                    ((LinearLayout) view).setOrientation(LinearLayout.VERTICAL);
                } else {
                    ((LinearLayout) view).setOrientation(LinearLayout.HORIZONTAL);
                }

            }
            if (view instanceof TextView) {
                if (ZzTool.isNoEmpty(map.get("text"))) {
                    ((TextView) view).setText(map.get("text"));
                }
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException on anything else.
                if (ZzTool.isNoEmpty(map.get("textColor"))) {
                    ((TextView) view).setTextColor(Color.parseColor(map.get("textColor")));
                }
                if (ZzTool.isNoEmpty(map.get("textSize"))) {
                    KLog.log("textSize", map.get("textSize"));
                    // getNum already gives pixels.
                    ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, getNum(map.get("textSize")));
                }
            }
            if (ZzTool.isNoEmpty(map.get("background"))) {
                KLog.log("background", map.get("background"));

            }

              if (ZzTool.isNoEmpty(map.get("id"))) {
                    int resourceId = ZzTool.parseInt(ZzTool.isNoEmpty(map.get("id"),"").replace("@",""));
                  KLog.log("resourceName", MyViewUtils.getResourceName( resourceId),resourceId);
              }

            // Layout params are set only when layout_width is present. Width, height and margins
            // go through getNum; a missing margin is 0.
            if (ZzTool.isNoEmpty(map.get("layout_width"))) {
                // Width and height are turned into pixels the same way as margins, so "100dip"
                // becomes dip2px(100) and "40" stays 40.
                ViewGroup.MarginLayoutParams vp = new ViewGroup.MarginLayoutParams(getNum(map.get("layout_width")), getNum(map.get("layout_height")));
                vp.setMargins(getNum(ZzTool.isNoEmpty(map.get("layout_marginLeft"), "")),
                        getNum(ZzTool.isNoEmpty(map.get("layout_marginTop"), "")),
                        getNum(ZzTool.isNoEmpty(map.get("layout_marginRight"), "")),
                        getNum(ZzTool.isNoEmpty(map.get("layout_marginBottom"), "")));
                view.setLayoutParams(vp);

            } else {
                KLog.log("layout_width为空,name", name);

            }
        } else {
            KLog.log("name", name);
        }
        return view;
    }

    /**
     * A value containing "dip" or "sp" has that unit removed and goes through UIUtils.dip2px, so
     * "12sp" becomes dip2px(12f); any other value is parsed as plain pixels. The string must be
     * non-null.
     */
    public static int getNum(String s) {
        if (s.contains("dip")) {
            return UIUtils.dip2px(ZzTool.parseFloat(s.replace("dip", "")));

        } else if (s.contains("sp")) {
            return UIUtils.dip2px(ZzTool.parseFloat(s.replace("sp", "")));

        } else {
            return ZzTool.parseInt(s);
        }
    }


    /**
     * Children are printed recursively through the List's own toString, so a deep tree gives a
     * long string.
     */
    @Override
    public String toString() {
        return "ViewBean{" +
                ", className='" + className + '\'' +
                ", keyValue=" + keyValue +
                ", childList=" + childList +
                '}';
    }
}
