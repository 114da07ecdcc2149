/*
 * Encodes a string as a square QR bitmap with the ZXing BarcodeEncoder, returning null instead of
 * throwing when encoding fails.
 */
package com.melsalio.recovery.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

/**
 * Draws a pay link as a QR code for the QR pay pages.
 */
public class QrCodeHelper {
    /**
     * Side length in pixels, the same on every screen density.
     */
    private static final int SIZE = 600;

    /**
     * The QR code of content as a SIZE x SIZE bitmap, or null when it can't be encoded.
     */
    public static Bitmap createQrCode(String content) {
        try {
            return new BarcodeEncoder().encodeBitmap(content, BarcodeFormat.QR_CODE, SIZE, SIZE);
        } catch (WriterException e) {
            // The failure is only logged, so callers must handle the null.
            e.printStackTrace();
            return null;
        }
    }
}
