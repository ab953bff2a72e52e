package com.caldalia.android.ufamily.mvp.ui.page.mine.address;

import com.caldalia.android.ufamily.mvp.ui.page.mine.MyAddressView;
import com.caldalia.android.ufamily.mvp.ui.page.mine.MineModel2;

import dagger.internal.Factory;

public final class MyAddressPresenter_Factory implements Factory<MyAddressPresenter> {

  /**
   * Builds the presenter from its two constructor arguments. errorHandler is set separately.
   */
  public static MyAddressPresenter newMyAddressPresenter(MineModel2 model, MyAddressView rootView) {
    return new MyAddressPresenter(model, rootView);
  }
}
