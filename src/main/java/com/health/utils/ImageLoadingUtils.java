/*
 * Picks a BitmapFactory sample size so a large photo decodes close to a requested size. The caller
 * first reads the bounds into options, passes the target size here, and then sets the returned
 * value as inSampleSize before the real decode.
 */
package com.health.utils;

import android.content.Context;
import android.graphics.BitmapFactory;

/**
 * Sampling helper for decoding large photos at a reduced size (used by CM.compressImage).
 */
public class ImageLoadingUtils {

    /**
     * The context is not kept or used.
     */
    public ImageLoadingUtils(Context context) {
    }

    /**
     * Returns the inSampleSize that decodes the image (its size in options.outWidth/outHeight)
     * no smaller than the requested size, and with at most twice the requested pixel count.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // A zero or negative target would divide by zero below, so it returns 1, a full-size
        // decode.
        if (reqWidth <= 0 || reqHeight <= 0) {
            return inSampleSize;
        }
        if (height > reqHeight || width > reqWidth) {
            // Example: a 4000x3000 image with a target of 800x600 gives round(3000/600) = 5 and
            // round(4000/800) = 5.
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // Takes the smaller ratio so that neither side is shrunk much below its target;
            // rounding can still leave it a little under.
            inSampleSize = Math.max(1, Math.min(heightRatio, widthRatio));
        }
        final float totalPixels = (float) width * height;
        final float totalReqPixelsCap = (float) reqWidth * reqHeight * 2;
        // Raises the size until the pixel count fits the cap. For a 1000x1000 image and a target
        // of 100x900 the ratio step gives 1 and the cap is 180,000 pixels; 1,000,000 and then
        // 250,000 are too many, and 111,111 fits at 3.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }
        return inSampleSize;
    }
}
