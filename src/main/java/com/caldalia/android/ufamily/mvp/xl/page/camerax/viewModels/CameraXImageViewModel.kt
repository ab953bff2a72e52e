/*
 * An empty view model with no state or behavior beyond what BaseViewModel provides.
 */
package com.caldalia.android.ufamily.mvp.xl.page.camerax.viewModels

import com.caldalia.android.ufamily.mvp.base.BaseViewModel

class CameraXImageViewModel: BaseViewModel() {

}
