/*
 * Full-width dialog built from a layout resource, with helpers that bind click handlers, text,
 * visibility and images by view id. A tag keys the shared map MyString.DialogShowing. show()
 * writes the tag into the map after showing, and a wrapper dismiss listener removes it again. The
 * caller's dismiss listener is only stored by the overridden setOnDismissListener and is called
 * from that wrapper after the tag has been cleared.
 */
package com.eltadex.hospital.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltadex.hospital.app.MyString;
import com.eltadex.hospital.utils.ImgUtils;
import com.eltadex.hospital.utils.MyViewUtils;
import com.eltadex.hospital.utils.ZzTool;

/**
 * Only one dialog per tag is shown at a time. show() does nothing while a dialog with the same tag
 * is registered in MyString.DialogShowing.
 */
public class MyCommonDialog extends Dialog {
    private final String tag;

    public MyCommonDialog(Context context, int layoutResID, int gravity) {
        this(context, layoutResID, gravity, 0);
    }

    public MyCommonDialog(Context context, int layoutResID, int gravity, int animations) {
        super(context);
        // Dialogs made from the same context with the same layout and gravity get the same tag, so
        // only one of them can be showing at a time.
        tag = ZzTool.getClassName1(context)+layoutResID+gravity;
        setContentView(MyViewUtils.customWH(context, layoutResID));
        Window window = getWindow();
        // A transparent, padding-free decor with MATCH_PARENT width and WRAP_CONTENT height lets
        // the layout span the full screen width.
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(gravity);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A value of 0 keeps the window's default animations; the three-argument constructor
        // always passes 0.
        if (animations != 0) {
            window.setWindowAnimations(animations);
        }

        // Both the back key and touches outside the dialog dismiss it, and that dismissal runs the
        // tag cleanup.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * The id must exist in the content layout, because findViewById is used without a null check.
     * The dialog dismisses after the listener runs, and also when the listener is null.
     */
    public void setOnClick(int viewId,View.OnClickListener clickListener){
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener!=null){
                    clickListener.onClick(v);
                }
                dismiss();
            }
        });
    }

    /**
     * The listener is set directly, so the dialog stays open after a click. A null listener
     * removes click handling from the view.
     */
    public void setOnClickNoDismiss(int viewId,View.OnClickListener clickListener){
        findViewById(viewId).setOnClickListener(clickListener);
    }

    /**
     * The text is set only when the view exists and ZzTool.isNoEmpty accepts the string. Otherwise
     * the layout's current text stays.
     */
    public void setText(int viewId,String txt){
        TextView textView = findViewById(viewId);
        if (textView != null&&ZzTool.isNoEmpty(txt)){
            textView.setText(txt);
        }
    }

    public void setText(int viewId, Spanned spanned) {
        TextView textView = findViewById(viewId);
        if (textView != null&&ZzTool.isNoEmpty(spanned)){
            textView.setText(spanned);
        }
    }

    public void setVisible(boolean isVisible,int viewId){
        View view = findViewById(viewId);
        ImgUtils.setVisible(isVisible, view);
    }

    /**
     * Uses the same guard as setText. setImg_ava below differs only in calling
     * ImgUtils.setImg_ava.
     */
    public void setImg(int viewId,String url){
        ImageView imageView = findViewById(viewId);
        if (imageView != null&&ZzTool.isNoEmpty(url)){
            ImgUtils.setImg(imageView, url);
        }
    }

    public void setImg_ava(int viewId,String url){
        ImageView imageView = findViewById(viewId);
        if (imageView != null&&ZzTool.isNoEmpty(url)){
            ImgUtils.setImg_ava(imageView, url);
        }
    }

    public void setMyCancelable(boolean cancelable) {

    }


    /**
     * Only whether the tag is present in the map matters; the stored value is a fixed marker.
     */
    @Override
    public void show() {
        //判断之前是否有弹窗，展示
        String o = MyString.DialogShowing.get(tag);

        if (ZzTool.isNoEmpty(o)){
            return;
        }

        super.show();

        // The tag is recorded only after super.show(), so a dialog that returned early above
        // leaves the map entry of the dialog that is already showing untouched.
        MyString.DialogShowing.put(tag,"tag");

        // Calls super directly because this class's setOnDismissListener only stores the listener.
        // The wrapper is reinstalled on every show, and it clears the tag before forwarding to the
        // caller.
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MyString.DialogShowing.remove(tag);
                if (dismissListener!=null){
                    dismissListener.onDismiss(dialog);
                }
            }
        });

    }

    /**
     * Caller's listener. It is read only at dismiss time, so it may be set before or after show().
     */
    DialogInterface.OnDismissListener dismissListener;

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }
}
