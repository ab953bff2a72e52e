/*
 * Stand-in for EaseUI's EaseSmileUtils (part of the Hyphenate chat UI kit, which no registry
 * serves). The kit's emoji images are not rebuilt, so getSmiledText gives the text back as a
 * Spannable with no emoji spans in it.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class EaseSmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text == null ? "" : text);
    }
}
