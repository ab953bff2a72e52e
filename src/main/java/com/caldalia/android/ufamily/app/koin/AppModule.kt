/*
 * Declares the Koin module that supplies these classes by constructor call: each single entry
 * yields one shared instance per Koin container, while viewModel entries are created per owner
 * through the AndroidX ViewModel factory.
 */
package com.caldalia.android.ufamily.app.koin

import com.caldalia.android.ufamily.mvp.ui.page.qun.QunSettingsActivity
import com.caldalia.android.ufamily.mvp.ui.page.qun.activity.viewModels.QunSettingsViewModel
import com.caldalia.android.ufamily.mvp.ui.page.qun.viewModes.QunAnnouncementViewModel
import com.caldalia.android.ufamily.mvp.xl.page.keeper.ui.KeeperServiceCreateViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 *  所有需要注入到koin的实例放在这里
 */
val module = module {

    single {
        QunSettingsActivity()
    }
    single {
        QunAnnouncementViewModel()
    }
    viewModel {
        KeeperServiceCreateViewModel()
    }

    viewModel {
        QunSettingsViewModel()
    }
}
