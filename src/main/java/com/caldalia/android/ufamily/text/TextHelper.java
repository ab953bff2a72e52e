/*
 * Holds a static formatCode helper that takes an int code and returns a String, with no state.
 */
package com.caldalia.android.ufamily.text;

public class TextHelper {

    public static String formatCode(int code) {
        return "";
    }

}
