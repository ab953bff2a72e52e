/*
 * A ViewModel with no state or methods of its own.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.viewModes

import androidx.lifecycle.ViewModel

class QunMemberListViewModel : ViewModel()
