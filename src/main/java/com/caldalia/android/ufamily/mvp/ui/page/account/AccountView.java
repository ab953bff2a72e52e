/*
 * Empty view contract that adds no methods beyond IView.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account;

import com.caldalia.android.mcas.mvp.IView;

public interface AccountView extends IView {
}
