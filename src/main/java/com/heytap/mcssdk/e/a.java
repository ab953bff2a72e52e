package com.heytap.mcssdk.e;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class a {

    // Builds the DES key from the pair-swapped UTF-8 bytes of the seed
    private static String a() {
        byte[] utf8Bytes = b("");
        c(utf8Bytes);
        return utf8Bytes != null ? new String(utf8Bytes, Charset.forName("UTF-8")) : "";

    }


    public static byte[] b(String str) {
        if (str == null) {
            return new byte[0];
        }
        try {
            return str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new byte[0];
        }
    }


    // Swaps each pair of adjacent bytes in place; a trailing odd byte stays where it is
    public static byte[] c(byte[] arr) {
        int len = arr.length;
        if (len % 2 == 0) {
            len = arr.length;
        } else {
            len = arr.length - 1;
        }
        for (int i = 0; i < len; i += 2) {
            byte temp = arr[i];
            arr[i] = arr[i + 1];
            arr[i + 1] = temp;
        }
        return arr;
    }

    public static String d(String input) {
        if (!TextUtils.isEmpty(input)) {
            try {
                return b.a(input, a());
            } catch (Exception e) {
                c.b("desDecrypt-" + e.getMessage());
            }
        }
        return "";
    }
}
