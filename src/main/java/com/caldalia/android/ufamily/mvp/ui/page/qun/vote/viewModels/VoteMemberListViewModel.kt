/*
 * Declares a view model that adds no members or behavior to BaseViewModel.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.vote.viewModels

import com.caldalia.android.ufamily.mvp.base.BaseViewModel

class VoteMemberListViewModel : BaseViewModel() {

}
