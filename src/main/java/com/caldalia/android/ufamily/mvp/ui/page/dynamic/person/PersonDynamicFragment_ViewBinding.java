/*
 * Looks up lvList in the inflated view and assigns it to the fragment's rvList field, then clears
 * it in unbind. The target is nulled before the field is cleared, so a second unbind throws
 * IllegalStateException.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.person;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class PersonDynamicFragment_ViewBinding implements Unbinder {
    private PersonDynamicFragment target;

    @UiThread
    public PersonDynamicFragment_ViewBinding(PersonDynamicFragment target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a RecyclerView. The string names the field in
        // the error message.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonDynamicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
