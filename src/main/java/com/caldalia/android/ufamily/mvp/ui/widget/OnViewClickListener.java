/*
 * Single-method callback that hands a clicked View to its implementer.
 */
package com.caldalia.android.ufamily.mvp.ui.widget;

import android.view.View;

public interface OnViewClickListener {
    void onClick(View view);
}
