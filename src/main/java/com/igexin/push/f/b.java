package com.igexin.push.f;

import android.util.Base64;

public class b {
    /** The bytes as Base64 text. */
    public static String a(byte[] bytes) {
        // NO_WRAP leaves out line breaks, so the text is one line; 3 bytes give 4 characters.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
