/*
 * View helpers that inflate layouts, set size and margins, look up the content or decor view, copy
 * text to the clipboard, read resource names and list child views with their measured attributes.
 * setAllViewEventListener walks a view tree and wraps every existing click listener in EventClick.
 * EventClick records each click through ActManagerCount before running the original listener, and
 * wrapping is skipped for listeners already wrapped.
 */
package com.eltadex.hospital.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.eltadex.hospital.app.MyApp;
import com.eltadex.hospital.bean.Element;
import com.eltadex.hospital.bean.ElementItem;
import com.eltadex.hospital.utils.loginfo.ActManagerCount;

import java.util.ArrayList;
import java.util.List;

public class MyViewUtils {

    /**
     * 加载布局
     */
    public static View customWH(Context ctx, int layoutId) {
        // With a null root, the inflated root's layout_ attributes are not applied until it is
        // added to a parent.
        return customWH(LayoutInflater.from(ctx).inflate(layoutId, null));
    }

    /**
     * 布局按设计稿原样使用，不做缩放
     */
    public static View customWH(View view) {
        return view;
    }

    public static void setViewWH(View view, int width, int height) {
        // The view must already have layout params, which a view gets when it is added to a parent
        // or given params.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // The cast only works when the parent uses MarginLayoutParams, as LinearLayout and
        // FrameLayout do.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.setMargins(left, top, right, bottom);
        view.setLayoutParams(lp);
    }

    /**
     * 内容区（标题栏下、状态栏下），MyViewDialog 加在这里
     */
    public static FrameLayout getDecorView(Context ctx) {
        // The Activity's content frame, below any action bar; the cast requires an Activity
        // context.
        return (FrameLayout) ((Activity) ctx).findViewById(android.R.id.content);
    }

    public static View getAllElementsDecorView(Activity activity) {
        // The whole window, including the areas behind the system bars.
        return activity.getWindow().getDecorView();
    }

    //复制到剪贴板
    public static void copy(String text) {
        copy(text, true);
    }

    public static void copy(String text, boolean showToast) {
        ClipboardManager cm = (ClipboardManager) MyApp.ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        if (showToast) {
            UIUtils.show("复制成功");
        }
    }

    /**
     * id 的资源名，没有时返回 null
     */
    public static String getResourceName(int id) {
        try {
            // An unknown or generated id throws Resources.NotFoundException, and any exception
            // returns null.
            return MyApp.ctx.getResources().getResourceEntryName(id);
        } catch (Exception e) {
            return null;
        }
    }

    public static List<Element> getChildElements(View view) {
        List<Element> list = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Only direct children are listed; deeper descendants are not.
                list.add(new Element(group.getChildAt(i)));
            }
        }
        return list;
    }

    public static List<ElementItem> getAttrs(Element element) {
        List<ElementItem> list = new ArrayList<>();
        list.add(new ElementItem("名称", element.getName()));
        // Each value is the pixel text followed by its dp text.
        list.add(new ElementItem("宽高", element.getWidthHeight() + element.getWidthHeightDP()));
        list.add(new ElementItem("位置", element.getRectS() + element.getRectSDp()));
        list.add(new ElementItem("内边距", element.getPadding() + element.getPaddingDP()));
        return list;
    }

    /**
     * 给所有有点击事件的控件包一层，点击时记录到 ActManagerCount
     */
    public static void setAllViewEventListener(View view) {
        if (view == null) {
            return;
        }
        // JsonUtils.getOnClickListener returns the view's current listener object, which may be
        // null.
        Object listener = JsonUtils.getOnClickListener(view);
        // Already-wrapped listeners are skipped, so calling this again on the same tree does not
        // stack wrappers.
        if (listener instanceof View.OnClickListener && !(listener instanceof EventClick)) {
            view.setOnClickListener(new EventClick((View.OnClickListener) listener));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setAllViewEventListener(group.getChildAt(i));
            }
        }
    }

    private static class EventClick implements View.OnClickListener {
        private final View.OnClickListener listener;

        EventClick(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // Clicks are recorded only when the view belongs to an Activity; the original listener
            // runs either way.
            if (v.getContext() instanceof Activity) {
                ActManagerCount.get().addEventInfo(v);
            }
            listener.onClick(v);
        }
    }
}
