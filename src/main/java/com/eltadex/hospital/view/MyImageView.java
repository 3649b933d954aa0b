/*
 * Image view that reads drawables and a selected flag from the MyView styleable in XML. With both
 * a normal and a selected drawable it shows a selector built by BitmapUtils. With only the normal
 * one it shows that drawable. A further drawable, when present, is turned into a rounded bitmap
 * and replaces the image.
 */
package com.eltadex.hospital.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.eltadex.hospital.R;
import com.eltadex.hospital.utils.BitmapUtils;

public class MyImageView extends AppCompatImageView {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyView);

        Drawable src_out = typedArray.getDrawable(60);
        Drawable src_select = typedArray.getDrawable(62);
        Drawable use_round = typedArray.getDrawable(6);
        setSelected(typedArray.getBoolean(61, false));
        typedArray.recycle();

        if (src_out != null) {
            if (src_select != null) {
                Drawable selector = BitmapUtils.getSelector(1, src_out, src_select);
                setImageDrawable(selector);
            } else {
                setImageDrawable(src_out);
            }
        }

        // Runs last, so the rounded bitmap replaces whichever drawable was set above.
        if (use_round != null) {
            Bitmap bitmap = BitmapUtils.drawable2Bitmap(use_round);
            setImageBitmap(BitmapUtils.toRound(bitmap));
        }
    }
}
