/*
 * Declares an identity view that adds no methods to IView.
 */
package com.caldalia.android.ufamily.identity;

import com.caldalia.android.mcas.mvp.IView;

public interface IdentityView extends IView {
}
