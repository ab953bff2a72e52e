/*
 * Binds the profile-edit activity's views after its layout is inflated. The constructor assigns
 * ten required views to the activity's fields and gives ten views debounced click listeners: the
 * back icon calls onBackClick, and the nine row views all call onItemClick with the tapped view,
 * whose id selects the action. Each clickable view is kept in its own field only so unbind can
 * remove its listener later. unbind may run once; it nulls the activity's fields and the
 * listeners.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.update;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class UserUpdateActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind nulls it, and a second unbind detects the null and throws.
   */
  private UserUpdateActivity target;

  private View backView;

  private View photoItemView;

  /**
   * Holds the item_qr_code row, which is wired to onItemClick like the other rows.
   */
  private View extraItemView;

  private View nicknameItemView;

  private View genderItemView;

  private View signatureItemView;

  private View cityItemView;

  private View industryItemView;

  private View communityItemView;

  private View facePreviewItemView;

  @UiThread
  public UserUpdateActivity_ViewBinding(UserUpdateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing from the source view or the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    target.tvFace = Utils.findRequiredViewAsType(source, R.id.tv_face, "field 'tvFace'", TextView.class);
    View view;
    // The back icon has no field on the activity. It is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // Every row view passes itself as p0, so onItemClick can switch on its id. One shared handler
    // serves all nine rows.
    view = Utils.findRequiredView(source, R.id.item_photo, "method 'onItemClick'");
    photoItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_qr_code, "method 'onItemClick'");
    extraItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_nickname, "method 'onItemClick'");
    nicknameItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_sex, "method 'onItemClick'");
    genderItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_sign, "method 'onItemClick'");
    signatureItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_area, "method 'onItemClick'");
    cityItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_industry, "method 'onItemClick'");
    industryItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_community, "method 'onItemClick'");
    communityItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_face_recognition, "method 'onItemClick'");
    facePreviewItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local first, so the fields can be cleared through it after this.target
    // is nulled.
    UserUpdateActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the fields are cleared, so a repeated call fails at the check above instead of
    // clearing twice.
    this.target = null;

    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvPhone = null;
    target.tvNickname = null;
    target.tvSex = null;
    target.tvSign = null;
    target.tvArea = null;
    target.tvJob = null;
    target.tvCommunity = null;
    target.tvFace = null;

    // Dropping each listener stops the view from holding the anonymous listener, which references
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    photoItemView.setOnClickListener(null);
    photoItemView = null;
    extraItemView.setOnClickListener(null);
    extraItemView = null;
    nicknameItemView.setOnClickListener(null);
    nicknameItemView = null;
    genderItemView.setOnClickListener(null);
    genderItemView = null;
    signatureItemView.setOnClickListener(null);
    signatureItemView = null;
    cityItemView.setOnClickListener(null);
    cityItemView = null;
    industryItemView.setOnClickListener(null);
    industryItemView = null;
    communityItemView.setOnClickListener(null);
    communityItemView = null;
    facePreviewItemView.setOnClickListener(null);
    facePreviewItemView = null;
  }
}
