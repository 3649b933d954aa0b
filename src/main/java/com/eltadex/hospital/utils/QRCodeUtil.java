/*
 * Builds QR code bitmaps with ZXing and reads one back from an image file. The four short
 * createQRCodeBitmap overloads fill in defaults and hand off to the ten-argument version. That
 * version encodes the text into a BitMatrix and paints each module from a colour or a scaled
 * background image. If a logo is given, it passes the result to addLogo, which draws the logo
 * centred on top. reduce shrinks an image before 识别二维码 decodes it.
 */
package com.eltadex.hospital.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.eltadex.hospital.R;

import java.math.BigDecimal;
import java.util.Hashtable;

public class QRCodeUtil {

    /**
     * Builds a 1000x1000 code with the launcher icon as a centred logo taking 0.2 of the width and
     * height, through the logo overload below.
     */
    public static Bitmap createQRCodeBitmap1(Context activity, String qrcode) {
        //在这里获取二维码的时候的图片大小请尺寸尽量大一点，不然识别率很低
        int QRCODE_SIZE = 1000;
        return QRCodeUtil.createQRCodeBitmap(qrcode, QRCODE_SIZE,
                BitmapUtils.drawable2Bitmap(activity.getResources().getDrawable(R.drawable.ic_launcher)), 0.2f);
    }

    /**
     * Black on white, error correction "H" and a quiet-zone margin hint of 4 modules. The colour
     * overload below passes "0" instead, so it draws no quiet zone.
     */
    public static Bitmap createQRCodeBitmap(String content, int size) {
        return createQRCodeBitmap(content, size, "UTF-8", "H", "4",
                Color.BLACK, Color.WHITE, null, null, 0.0F);
    }

    public static Bitmap createQRCodeBitmap(String content, int size, int codeColor, int backColor) {
        return createQRCodeBitmap(content, size, "UTF-8", "H", "0",
                codeColor, backColor, null, null, 0.0F);
    }

    public static Bitmap createQRCodeBitmap(String content, int size, Bitmap logoBitmap, float ratio) {
        return createQRCodeBitmap(content, size, "UTF-8", "H", "4",
                Color.BLACK, Color.WHITE, null, logoBitmap, ratio);
    }

    public static Bitmap createQRCodeBitmap(String content, int size, Bitmap backBitmap) {
        return createQRCodeBitmap(content, size, "UTF-8", "H", "4",
                Color.BLACK, Color.WHITE, backBitmap, null, 0.0F);
    }

    /**
     * Returns null for empty content, for size of zero or less, or when ZXing throws
     * WriterException. An empty character set, error correction or margin string leaves that hint
     * out, so ZXing uses its own default.
     */
    public static Bitmap createQRCodeBitmap(String content, int size, String character_set, String error_correction,
                                            String margin, int color_black, int color_white, Bitmap backBitmap,
                                            Bitmap logoBitmap, float ratio) {
        if (TextUtils.isEmpty(content))
            return null;
        if (size <= 0)
            return null;
        try {

            Hashtable<EncodeHintType, Object> hst = new Hashtable();

            if (!TextUtils.isEmpty(character_set))
                hst.put(EncodeHintType.CHARACTER_SET, character_set);

            if (!TextUtils.isEmpty(error_correction))
                hst.put(EncodeHintType.ERROR_CORRECTION, error_correction);

            if (!TextUtils.isEmpty(margin))
                hst.put(EncodeHintType.MARGIN, margin);

            // Asks for a size x size matrix. The loop below reads only that square, indexed by
            // pixel coordinate.
            BitMatrix bm = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hst);

            // The background is rescaled to exactly size x size, so getPixel(x, y) stays in range
            // for every module pixel read below.
            if (null != backBitmap)
                backBitmap = Bitmap.createScaledBitmap(backBitmap, size, size, false);


            int[] pixels = new int[size * size];

            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Dark modules take the background pixel at the same spot, or color_black when
                    // there is no background. Light modules take color_white. Rows are stored one
                    // after another; for size 1000, point (x=3, y=2) lands at index 2003.
                    if (bm.get(x, y))

                        if (null != backBitmap)
                            pixels[y * size + x] = backBitmap.getPixel(x, y);
                        else
                            pixels[y * size + x] = color_black;

                    else
                        pixels[y * size + x] = color_white;

                }
            }

            // ARGB_8888 keeps any alpha in the chosen colours.
            Bitmap acquireBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            acquireBitmap.setPixels(pixels, 0, size, 0, 0, size, size);

            if (logoBitmap != null) {
                return addLogo(acquireBitmap, logoBitmap, ratio);
            }
            return acquireBitmap;

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Draws the code onto a new ARGB bitmap and then draws the logo in its centre. The canvas is
     * scaled about the centre so the logo covers ratio of each side. A ratio outside 0..1 falls
     * back to 0.2. Example: a 1000-pixel code, a 100-pixel logo and ratio 0.2 give a scale of 2.0.
     * The logo is drawn at 450..550, and the scale about 500 turns this into 400..600, which is
     * 200 pixels, or 0.2 of the side.
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo, float ratio) {
        if (src == null) {
            return null;
        }
        if (logo == null) {
            return src;
        }
        ratio = (ratio < 0 || ratio > 1) ? 0.2f : ratio;

        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        Bitmap newBitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);// 用自定义的config来创建ARGB的画布  用于绘制图片
        canvas.drawBitmap(src, 0, 0, null);// 在新的画布上绘制原图

        float scaleWidth = srcWidth * ratio / logoWidth;
        float scaleHeight = srcHeight * ratio / logoHeight;
        int centWidth = srcWidth / 2;
        int centHeight = srcHeight / 2;
        canvas.scale(scaleWidth, scaleHeight, centWidth, centHeight);// 缩放画布
        // Both halves are divided as ints before widening, so odd sizes round the offset down.
        float logoX = srcWidth / 2 - logoWidth / 2;
        float logoY = srcHeight / 2 - logoHeight / 2;
        canvas.drawBitmap(logo, logoX, logoY, null);//在画布中心处绘制logo

        return newBitmap;
    }


    /**
     * Decodes a QR code from an image file and only logs the text; nothing is returned. The image
     * is first reduced to fit within 50x50 with its aspect ratio kept. A missing or unreadable
     * image logs nothing.
     */
    public static void 识别二维码(String url) {
        Bitmap scanBitmap = BitmapFactory.decodeFile(url);
        if (scanBitmap == null) {
            return;
        }
        scanBitmap=reduce(scanBitmap, 50, 50, true);
        int w = scanBitmap.getWidth(), h = scanBitmap.getHeight();
        int[] pixels = new int[w * h];
        scanBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Turns the ARGB pixels into luminance; HybridBinarizer then splits them into black and
        // white for the reader.
        RGBLuminanceSource source = new RGBLuminanceSource(w, h, pixels);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET,  "utf-8");
        QRCodeReader reader = new QRCodeReader();
        Result result = null;
        try {
            // A failed decode throws. The exception is printed and result stays null, so nothing
            // is logged.
            result = reader.decode(binaryBitmap, hints);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            reader.reset();
        }
        if (result != null) {
            KLog.log(" result.getText()", result.getText());
        }

    }

    /**
     * Returns src unchanged only when both sides are already strictly smaller than the target.
     * Otherwise each side's ratio is target divided by current, truncated to 4 decimals.
     */
    public static Bitmap reduce(Bitmap src, int targetWidth, int targetHeight, boolean update) {
        if (src.getWidth() < targetWidth && src.getHeight() < targetHeight) {
            return src;
        }

        float scaledWidth = new BigDecimal(targetWidth)
                .divide(new BigDecimal(src.getWidth()), 4, BigDecimal.ROUND_DOWN).floatValue();
        float scaledHeight = new BigDecimal(targetHeight)
                .divide(new BigDecimal(src.getHeight()), 4, BigDecimal.ROUND_DOWN).floatValue();
        // With update, both axes use the smaller ratio, so the aspect ratio is kept. Example:
        // 200x100 to 50x50 gives 0.25 and 0.5, both become 0.25, and the output is 50x25. For
        // 40x100 the ratios are 1.25 and 0.5, so the output is 20x50. Without update, each axis is
        // scaled on its own, so 200x100 becomes 50x50.
        if (update) {
            //minify
            if (scaledWidth < scaledHeight) {
                scaledHeight = scaledWidth;
            } else {
                scaledWidth = scaledHeight;
            }
        }

        Matrix matrix = new Matrix();
        matrix.postScale(scaledWidth, scaledHeight);

        // Applies the scale with filtering; src itself is not modified.
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

}
