/*
 * Writes a presenter straight into a BaseMvpActivity's protected field, which this same-package
 * helper can reach.
 */
package com.caldalia.android.ufamily.app.base.review;

import com.caldalia.android.mcas.mvp.IPresenter;


public final class ActivityPresenterInjector<P extends IPresenter> {
  public static <P extends IPresenter>void injectPresenter(BaseMvpActivity<P> instance, P presenter) {
      instance.presenter = presenter;
  }

}
