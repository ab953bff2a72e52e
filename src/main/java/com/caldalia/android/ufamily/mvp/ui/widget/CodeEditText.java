/*
 * Watches its own text and calls OnTextFinishListener as soon as the length equals the code length
 * read from the XML attributes.
 */
package com.caldalia.android.ufamily.mvp.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A field for a verification code: once the code reaches its length (android:maxLength, 6 when
 * none is set), the listener gets the code and its length.
 */
public class CodeEditText extends AppCompatEditText {
    public interface OnTextFinishListener {
        void onTextFinish(CharSequence text, int length);
    }

    private final int codeLength;
    private OnTextFinishListener onTextFinishListener;

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The value is read from the android namespace; for example maxLength="4" gives 4, and a
        // missing attribute or null attrs gives 6.
        codeLength = attrs == null ? 6 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check is for equality, so the listener fires again each time the text
                // returns to full length, for example after deleting and retyping the last digit.
                // Text longer than the code length never fires; this can happen only when no
                // maxLength attribute limits the input.
                if (s.length() == codeLength && onTextFinishListener != null) {
                    onTextFinishListener.onTextFinish(s, s.length());
                }
            }
        });
    }

    /**
     * Passing null stops the callbacks, because the watcher checks for a listener before calling
     * it.
     */
    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.onTextFinishListener = listener;
    }
}
