/*
 * Stateless helpers for Bitmap-to-Base64 conversion and elapsed-time checks, reached through the
 * INSTANCE singleton.
 */
package com.welremex.calbelio.ui.models;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public final class HelperManager {
    
    public static final int $stable = 0;
    
    public static final HelperManager INSTANCE = new HelperManager();
    
    public final String convertBitmapToBase64Str(Bitmap bitmap) {
        
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        
        
        // The whole bitmap is compressed into memory; a null bitmap throws here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        
        
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        
        
        // Base64.DEFAULT inserts line breaks into the output, so the string is not a single
        // unbroken line.
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }
    
    public final boolean isEqualOrGreaterTimeInMinutes(long timeMillis, int minutes) {
        
        // Integer division truncates at each step: 119,999 ms elapsed gives 119 s, then 1 minute,
        // so minutes=2 gives false.
        return ((System.currentTimeMillis() - timeMillis) / 1000) / 60 >= minutes;
    }
    
    private HelperManager() {
    }
    
}
