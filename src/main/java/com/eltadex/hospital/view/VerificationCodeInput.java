/*
 * A horizontal row of six single-digit boxes for an SMS code. Each box's text watcher moves focus
 * to the next box after a digit is typed, and reports the joined code once all six boxes hold a
 * digit. A key listener on each box handles delete on an empty box by clearing the previous box
 * and moving focus back. The completion listener is set separately and may be null.
 */
package com.eltadex.hospital.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 短信验证码输入框：每位数字一个输入框，输入后跳到下一个，删除键回到上一个，全部输入完成后回调 Listener.onComplete。
 */
public class VerificationCodeInput extends LinearLayout {
    /**
     * 验证码位数
     */
    private static final int COUNT = 6;
    /**
     * Indexed left to right; the listeners capture their own index into this array.
     */
    private final EditText[] boxes = new EditText[COUNT];
    private Listener listener;

    public interface Listener {
        void onComplete(String content);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A 4dp margin on each side of every box.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        for (int i = 0; i < COUNT; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // LengthFilter(1) keeps each box to a single character.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            // Zero width with weight 1 gives the six boxes equal widths.
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(margin, 0, margin, 0);
            addView(box, lp);
            boxes[i] = box;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing a box, including the setText("") in the key listener, ends here
                    // with nothing to do.
                    if (s.length() == 0) {
                        return;
                    }
                    // The last box keeps focus after its digit is typed.
                    if (index < COUNT - 1) {
                        boxes[index + 1].requestFocus();
                    }
                    StringBuilder code = new StringBuilder();
                    for (EditText b : boxes) {
                        code.append(b.getText());
                    }
                    // 每个框都有一位数字时才算输入完成
                    if (code.length() == COUNT && listener != null) {
                        // For example, typing 1,2,3,4,5,6 reports "123456"; changing any digit
                        // afterwards reports the full code again.
                        listener.onComplete(code.toString());
                    }
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // 当前框已空时按删除键，回到上一个框并删掉它的数字
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && index > 0 && boxes[index].length() == 0) {
                        // Clearing the previous box sends its watcher into the empty-text early
                        // return, so focus is not moved forward.
                        boxes[index - 1].setText("");
                        boxes[index - 1].requestFocus();
                        // Returning true consumes the delete key so the box does not handle it
                        // again.
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 第一个框获取焦点并弹出软键盘
     */
    public void openKeyboard() {
        boxes[0].requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks the input method to open without forcing it.
        imm.showSoftInput(boxes[0], InputMethodManager.SHOW_IMPLICIT);
    }
}
