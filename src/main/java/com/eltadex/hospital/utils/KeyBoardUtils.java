/*
 * Shows, hides and toggles the soft keyboard through the system InputMethodManager, and switches
 * an EditText between hidden and visible password input. Each method works on whatever view,
 * activity or context it is given and keeps no state.
 */
package com.eltadex.hospital.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.eltadex.hospital.R;

public class KeyBoardUtils {

    public static void openKeyboard(final View mEditText) {
        // 设置可获得焦点
        mEditText.requestFocus();
        // Showing is posted to the view's message queue, so it runs after the focus request
        // instead of in the same pass.
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEditText, 0);
            }
        });
    }

    public static void closeKeyboard(final View mEditText) {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
    //隐藏键盘
    public static void hideSoftInput(Activity context) {

        View view = context.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing happens when the activity has no focused view, since there is no window token to
        // hide the keyboard from.
        if (imm != null && imm.isActive() && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //---隐藏键盘--500毫秒后---

    public static void hideSoftInput500(final Context ctx) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one. ctx must be an Activity, or the cast throws when the delay
        // ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.hideSoftInput((Activity) ctx);
            }
        }, 500);
    }

    public static View getInput(Context context) {
        Activity activity = (Activity) context;
        return activity.getCurrentFocus();
    }

    public static void toggleSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * 显示或者隐藏密码的操作
     */
    public static void showOrHide(EditText pswEditText, final ImageView ivVisible) {
        int index = pswEditText.getSelectionStart();

        int psw_visibility = pswEditText.getInputType();
        // Any input type other than exactly text plus password, including visible-password or
        // plain text, switches to hidden password. Only that exact hidden type switches to
        // visible.
        if (psw_visibility != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {

            pswEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            if (ivVisible != null) {
                ivVisible.setImageResource(R.drawable.password_visility);
            }
        } else {

            pswEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            if (ivVisible != null) {
                ivVisible.setImageResource(R.drawable.icon_yandianji);
            }
        }
        // The cursor position saved before the type change is put back. The typeface is then set
        // so both modes show in the same font.
        pswEditText.setSelection(index);
        pswEditText.setTypeface(Typeface.SANS_SERIF);

    }
}
