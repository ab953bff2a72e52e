/*
 * Connects FriendAddActivity's fields to the views in the given layout by id. Each lookup fails
 * with a message naming the field or method if the view is missing or has the wrong type. Three
 * views get click listeners wrapped in DebouncingOnClickListener, which ignores rapid repeat taps
 * and forwards the rest to the activity's handlers. The clicked views are kept, so unbind can
 * remove their listeners later. unbind clears every bound field and then marks the binding as
 * finished.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.message.add;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class FriendAddActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which also marks the binding as cleared for any later call.
   */
  private FriendAddActivity target;

  /**
   * This view and the two fields below it are kept only so unbind can detach their click
   * listeners.
   */
  private View viewCancel;

  private View viewFindPerson;

  private View viewFindGroup;

  @UiThread
  public FriendAddActivity_ViewBinding(final FriendAddActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // A single lookup feeds both the tvCancel field and its click listener. For that reason the
    // description names both the field and the method, for use in an error message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    target.containerNotice = Utils.findRequiredViewAsType(source, R.id.container_notice, "field 'containerNotice'", ViewGroup.class);
    target.tvFindPerson = Utils.findRequiredViewAsType(source, R.id.tv_find_person, "field 'tvFindPerson'", TextView.class);
    target.tvFindGroup = Utils.findRequiredViewAsType(source, R.id.tv_find_group, "field 'tvFindGroup'", TextView.class);
    target.containerSearchResult = Utils.findRequiredViewAsType(source, R.id.container_search_result, "field 'containerSearchResult'", ViewGroup.class);
    target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'tvResultTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The find-person container has no field, only a click handler, so it is looked up without a
    // type cast.
    view = Utils.findRequiredView(source, R.id.container_find_person, "method 'onSearchTypeClick'");
    viewFindPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because onSearchTypeClick switches on its id to pick
        // the search type.
        target.onSearchTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_find_group, "method 'onSearchTypeClick'");
    viewFindGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchTypeClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendAddActivity target = this.target;
    // A second unbind throws instead of failing on the already-cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvCancel = null;
    target.containerNotice = null;
    target.tvFindPerson = null;
    target.tvFindGroup = null;
    target.containerSearchResult = null;
    target.tvResultTitle = null;
    target.rvList = null;

    // Removing the listeners lets the views stop holding references back to the activity.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewFindPerson.setOnClickListener(null);
    viewFindPerson = null;
    viewFindGroup.setOnClickListener(null);
    viewFindGroup = null;
  }
}
