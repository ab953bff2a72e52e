/*
 * Binds MyHouseMemberAddActivity's view fields by id and routes clicks on the image, back and
 * submit views to addImage, onBackClick and onSubmit. The constructor looks each view up in
 * source. unbind reverses the binding by nulling the fields and removing the listeners, and it may
 * run only once.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class MyHouseMemberAddActivity_ViewBinding implements Unbinder {
  private MyHouseMemberAddActivity target;
  private View addImageView;
  private View backView;
  private View submitView;

  @UiThread
  public MyHouseMemberAddActivity_ViewBinding(final MyHouseMemberAddActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws when source lacks the id or the view has another type; the
    // quoted string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'etIdCard'", EditText.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.phoneCodeEdit = Utils.findRequiredViewAsType(source, R.id.phoneCodeEdit, "field 'phoneCodeEdit'", EditText.class);
    // One lookup serves both the addImageTextView field and the addImage click handler.
    View view = Utils.findRequiredView(source, R.id.addImage, "field 'addImageTextView' and method 'addImage'");
    target.addImageTextView = Utils.castView(view, R.id.addImage, "field 'addImageTextView'", TextView.class);
    this.addImageView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread has handled the first one, so a fast double tap runs addImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBackClick'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    this.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHouseMemberAddActivity target = this.target;
    if (target == null) {
      // A second unbind finds target already null and throws.
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.tvTitle = null;
      target.etName = null;
      target.etPhone = null;
      target.etIdCard = null;
      target.rgType = null;
      target.phoneCodeEdit = null;
      target.addImageTextView = null;
      // Listeners are removed so these views stop referencing the activity through the click
      // handlers.
      this.addImageView.setOnClickListener(null);
      this.addImageView = null;
      this.backView.setOnClickListener(null);
      this.backView = null;
      this.submitView.setOnClickListener(null);
      this.submitView = null;
    }
  }
}
