/*
 * Connects KeeperIndexActivity to its layout. The constructor fills its thirteen view fields by id
 * and type, and sends debounced clicks on the back and chat views to onBackClick and intent2Chat.
 * unbind nulls the fields, detaches both listeners, and throws if the bindings were already
 * cleared. The right-hand container's listener is set in the activity's initView, so it is not
 * cleared here.
 */
package com.caldalia.android.ufamily.mvp.ui.page.keeper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.ui.widget.RefreshLayout;
import com.caldalia.android.ufamily.mvp.ui.widget.order.CustomRatingBar;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class KeeperIndexActivity_ViewBinding implements Unbinder {
  private KeeperIndexActivity target;

  /**
   * Kept only so that unbind can remove this view's listener.
   */
  private View backView;

  private View chatView;

  @UiThread
  public KeeperIndexActivity_ViewBinding(final KeeperIndexActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.containerRight = Utils.findRequiredViewAsType(source, R.id.container_right, "field 'containerRight'", ViewGroup.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", QMUIEmptyView.class);
    // Binds the app's own RefreshLayout widget class, so the refresh_layout view must be that type
    // or a subclass, or this lookup throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.tvKeeperDesc = Utils.findRequiredViewAsType(source, R.id.tv_keeper_desc, "field 'tvKeeperDesc'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.ratingKeeper = Utils.findRequiredViewAsType(source, R.id.rating_keeper, "field 'ratingKeeper'", CustomRatingBar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    // Debounced, so repeat taps made before the main thread re-enables clicks reach onBackClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    // Throws at bind time if the id is absent, so the layout must contain a chat view even though
    // no field holds it.
    view = Utils.findRequiredView(source, R.id.chat, "method 'intent2Chat'");
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intent2Chat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KeeperIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail here.
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.containerRight = null;
    target.emptyView = null;
    target.refreshLayout = null;
    target.tvKeeperDesc = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.ivGender = null;
    target.tvAge = null;
    target.ratingKeeper = null;
    target.tvPhone = null;
    target.rvList = null;

    // Removing the listeners drops the references to the activity that the views held through
    // them.
    backView.setOnClickListener(null);
    backView = null;
    chatView.setOnClickListener(null);
    chatView = null;
  }
}
