/*
 * Connects MineFragment to its layout through ButterKnife. The constructor finds each view by id
 * in the source view, stores it in the fragment's field and points five clickable views at
 * fragment methods. It keeps its own references to those five views so that unbind can detach
 * their listeners. unbind clears every field and listener, and it works only once.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View avatarView;

  private View personIndexView;

  private View pickCommunityView;

  private View fansNumView;

  private View attentionNumView;

  /**
   * Runs on the UI thread. Each lookup throws if the view is missing from the layout or has
   * another type, and the description string names the field or method in the message.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    // The avatar is both a field and a click target, so it is found once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'intent2PersonInfo'");
    target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    avatarView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap opens the
    // profile editor only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intent2PersonInfo();
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.ivUserVipFlag = Utils.findRequiredViewAsType(source, R.id.ivUserVipFlag, "field 'ivUserVipFlag'", ImageView.class);
    target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tvUserDesc, "field 'tvUserDesc'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tvLikeNum, "field 'tvLikeNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tvFansNum, "field 'tvFansNum'", TextView.class);
    target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tvAttentionNum, "field 'tvAttentionNum'", TextView.class);
    target.rvVipItem = Utils.findRequiredViewAsType(source, R.id.rvVipItem, "field 'rvVipItem'", RecyclerView.class);
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rvProperty, "field 'rvProperty'", RecyclerView.class);
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rvService, "field 'rvService'", RecyclerView.class);
    target.rvSys = Utils.findRequiredViewAsType(source, R.id.rvSys, "field 'rvSys'", RecyclerView.class);
    target.tvInvalidDate = Utils.findRequiredViewAsType(source, R.id.tvInvalidDate, "field 'tvInvalidDate'", TextView.class);
    target.tvVipAction = Utils.findRequiredViewAsType(source, R.id.tvVipAction, "field 'tvVipAction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPersonIndex, "method 'intent2PersonIndex'");
    personIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intent2PersonIndex();
      }
    });
    view = Utils.findRequiredView(source, R.id.llPickCommunity, "method 'pickCommunity'");
    pickCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickCommunity();
      }
    });
    // Both rows call onFansClick with the clicked view, which is how that method tells fans and
    // attention apart by id.
    view = Utils.findRequiredView(source, R.id.llFansNum, "method 'onFansClick'");
    fansNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFansClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAttentionNum, "method 'onFansClick'");
    attentionNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFansClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws instead of failing on the already-nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind hits the guard above.
    this.target = null;

    target.tvCommunity = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.ivUserVipFlag = null;
    target.tvUserDesc = null;
    target.tvLikeNum = null;
    target.tvFansNum = null;
    target.tvAttentionNum = null;
    target.rvVipItem = null;
    target.rvProperty = null;
    target.rvService = null;
    target.rvSys = null;
    target.tvInvalidDate = null;
    target.tvVipAction = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    avatarView.setOnClickListener(null);
    avatarView = null;
    personIndexView.setOnClickListener(null);
    personIndexView = null;
    pickCommunityView.setOnClickListener(null);
    pickCommunityView = null;
    fansNumView.setOnClickListener(null);
    fansNumView = null;
    attentionNumView.setOnClickListener(null);
    attentionNumView = null;
  }
}
