package com.caldalia.android.ufamily.core.contract;

import com.caldalia.android.mcas.mvp.IView;

/**
 * A screen of LiveServicePresenter. The presenter fills its services list and then calls
 * showServices; a view that lists none leaves it as it is.
 */
public interface LiveServiceView extends IView {
    default void showServices() {
    }
}
