/*
 * A view marker with no methods beyond those of IView.
 */
package com.caldalia.android.ufamily.report;

import com.caldalia.android.mcas.mvp.IView;

public interface EmptyView extends IView {
}
