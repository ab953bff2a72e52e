/*
 * Looks up the type list RecyclerView by id when constructed and stores it in
 * PostCardTypeFragment's field. The fragment is held until unbind clears the field and the
 * reference, and a second unbind throws IllegalStateException.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class PostCardTypeFragment_ViewBinding implements Unbinder {
  private PostCardTypeFragment target;

  @UiThread
  public PostCardTypeFragment_ViewBinding(PostCardTypeFragment target, View source) {
    this.target = target;

    // Throws with the field name if the id is missing or is not a RecyclerView.
    target.mPostCardTypeRv = Utils.findRequiredViewAsType(source, R.id.post_card_type_rv, "field 'mPostCardTypeRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostCardTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPostCardTypeRv = null;
  }
}
