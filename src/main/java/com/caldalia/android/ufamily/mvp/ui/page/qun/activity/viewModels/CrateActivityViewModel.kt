/*
 * Empty ViewModel with no fields or methods of its own.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.activity.viewModels

import androidx.lifecycle.ViewModel

class CrateActivityViewModel : ViewModel() {

}
