/*
 * Empty view contract for the dynamic pages; it adds nothing beyond IView.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic;

import com.caldalia.android.mcas.mvp.IView;

public interface DynamicBaseView extends IView {

}
