package com.caldalia.android.ufamily.mvp.ui.page.qun.viewModes

import com.caldalia.android.ufamily.mvp.base.BaseViewModel

/**
 * This class declares no members, so all its behaviour comes from BaseViewModel.
 */
class ChangeQunAdminViewModel : BaseViewModel()
