package com.tellelia.trailertiger.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapUtils {
    public static final BitmapUtils INSTANCE = new BitmapUtils();

    private BitmapUtils() {
    }

    /**
     * When recycle is true the input is recycled after encoding, so the caller must not touch it again.
     * PNG is lossless, so the quality value of 100 has no effect.
     */
    public final byte[] toPngBytes(Bitmap bitmap, boolean recycle) {
        Intrinsics.checkNotNullParameter(bitmap, "bmp");
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        if (recycle) {
            bitmap.recycle();
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        try {
            byteArrayOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return byteArray;
    }

    /**
     * Returns null for null input. The input is not recycled, and a newly decoded bitmap is
     * returned.
     */
    public final Bitmap compressToJpegLimit(Bitmap bitmap) {
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            // The first pass in this loop repeats quality 100, then each pass drops by 10 (90, 80,
            // …) until the bytes are at most 32768 or quality 0 has been tried.
            while (byteArrayOutputStream.toByteArray().length > 32768 && quality >= 0) {
                byteArrayOutputStream.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                quality -= 10;
            }
            return BitmapFactory.decodeStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()), null, null);
        }
        return null;
    }

    public final Bitmap drawOnBackground(Bitmap bitmap, int backgroundColor) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // Same size as the input but ARGB_4444, so color depth drops. Transparent pixels of the
        // input show backgroundColor.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(backgroundColor);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, new Paint());
        Intrinsics.checkNotNullExpressionValue(newBitmap, "newBitmap");
        return newBitmap;
    }
}
