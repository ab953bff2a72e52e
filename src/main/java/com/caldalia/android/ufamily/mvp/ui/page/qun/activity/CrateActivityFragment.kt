/*
 * Inflates the layout for creating a group activity and obtains a CrateActivityViewModel scoped to
 * this fragment; the view model is kept only in a local variable and no views are wired yet.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.mvp.ui.page.qun.activity.viewModels.CrateActivityViewModel

class CrateActivityFragment : androidx.fragment.app.Fragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes attachToRoot as false because the fragment manager attaches the returned view
        // itself.
        return inflater.inflate(R.layout.page_qun_create_activity, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = ViewModelProvider(this).get(CrateActivityViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
