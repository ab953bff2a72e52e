package com.caldalia.android.ufamily.core.contract;

import com.caldalia.android.mcas.mvp.IView;

/**
 * The gate fragments as GatePresenter sees them. The presenter asks nothing of them beyond IView.
 */
public interface GateView extends IView {
}
