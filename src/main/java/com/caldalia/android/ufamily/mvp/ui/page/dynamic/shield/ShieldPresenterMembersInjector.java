/*
 * Assigns the RxErrorHandler to the injected field of an existing ShieldPresenter, which the
 * constructor alone leaves unset.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.shield;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShieldPresenterMembersInjector {

	public static void injectErrorHandler(ShieldPresenter instance, RxErrorHandler errorHandler) {
		instance.errorHandler = errorHandler;
	}
}
