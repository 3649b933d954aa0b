/*
 * Builds drawables and bitmaps: solid circles with an optional border, snapshots of a view,
 * proportional scaling, drawable-to-bitmap conversion, and rounded or circular crops. The crops
 * draw through a clamped BitmapShader onto a new ARGB_8888 bitmap, so the source is left
 * unchanged. Saving inserts a bitmap into the system image store with a timestamp name.
 */
package com.eltadex.hospital.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.provider.MediaStore;
import android.view.View;

import com.eltadex.hospital.app.MyApp;

public class BitmapUtils {

    //纯色圆形
    public static Drawable getShapeCircle(String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        // Color.parseColor needs a form such as "#RRGGBB" and throws IllegalArgumentException for
        // other text.
        drawable.setColor(Color.parseColor(color));
        return drawable;
    }

    //带边框的纯色圆形
    public static Drawable getShapeCircle1(String color, int strokeColor, int strokeWidth) {
        // The cast holds because getShapeCircle always builds a GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) getShapeCircle(color);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    //把控件画成图片
    public static Bitmap getBitmapByView(View view) {
        // The view must already be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 保存到系统相册，返回图片地址
     */
    public static String saveBitmap(Bitmap bitmap) {
        String name = "IMG_" + System.currentTimeMillis();
        // insertImage returns the new image's content URI as text, or null when the insert fails.
        return MediaStore.Images.Media.insertImage(MyApp.ctx.getContentResolver(), bitmap, name, name);
    }

    public static Bitmap scaleByWidth(Bitmap bitmap, int width) {
        // Multiplies as long to avoid int overflow, for example 400x300 scaled to width 200 gives
        // height 150, never below 1.
        int height = (int) ((long) bitmap.getHeight() * width / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, width, Math.max(height, 1), true);
    }

    public static Bitmap scaleByHeight(Bitmap bitmap, int height) {
        int width = (int) ((long) bitmap.getWidth() * height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(width, 1), height, true);
    }

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own bitmap, not a copy.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as plain colours, report -1 and get a 1x1
        // bitmap.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    //圆角
    public static Bitmap toRoundCorner(Bitmap bitmap, int radius) {
        return toRoundCorner(bitmap, radius, 0);
    }

    /**
     * 圆角，四周再留出 margin 的透明边
     */
    public static Bitmap toRoundCorner(Bitmap bitmap, int radius, int margin) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // The shader draws the bitmap at the origin, so the margin trims the edges instead of
        // moving the image; a 100x100 bitmap with margin 10 keeps the area 10 to 90.
        RectF rect = new RectF(margin, margin, bitmap.getWidth() - margin, bitmap.getHeight() - margin);
        canvas.drawRoundRect(rect, radius, radius, getShaderPaint(bitmap));
        return out;
    }

    //圆形，取中间的正方形
    public static Bitmap toRound(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Crops the centred square, for example 200x100 gives a 100x100 square starting at x 50.
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, getShaderPaint(square));
        return out;
    }

    //圆形图片外画一圈边框
    public static Bitmap DrawOutCircle(Bitmap bitmap, int width, int color) {
        // Drawing happens on a mutable copy, so the caller's bitmap is not changed.
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(color);
        float r = Math.min(out.getWidth(), out.getHeight()) / 2f;
        // Moving the radius in by half the stroke keeps the ring inside, for example a 100px image
        // with width 4 gives radius 48 and a stroke from 46 to 50.
        new Canvas(out).drawCircle(out.getWidth() / 2f, out.getHeight() / 2f, r - width / 2f, paint);
        return out;
    }

    private static Paint getShaderPaint(Bitmap bitmap) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        return paint;
    }
}
