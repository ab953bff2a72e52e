// Stand-in for the EZVIZ EZOpenSDK's CheckTextButton (com.videogo.widget, not served by any Maven
// registry): a text button with a checked state that a tap toggles (the player screens' full-screen
// switch). Android's CompoundButton does exactly that.
package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class CheckTextButton extends CompoundButton {
    public CheckTextButton(Context context) {
        super(context);
    }

    public CheckTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
