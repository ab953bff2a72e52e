/*
 * Connects PostCardTopicFragment to its layout: the constructor finds the image grid, the topic
 * list and the note field by id and stores them in the fragment's fields. findRequiredViewAsType
 * fails when a view is missing or of the wrong type, naming the field in its message. unbind sets
 * the fields back to null.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class PostCardTopicFragment_ViewBinding implements Unbinder {
  private PostCardTopicFragment target;

  @UiThread
  public PostCardTopicFragment_ViewBinding(PostCardTopicFragment target, View source) {
    this.target = target;

    target.mPostCardImageRv = Utils.findRequiredViewAsType(source, R.id.post_card_image_rv, "field 'mPostCardImageRv'", RecyclerView.class);
    target.mCardTypeRv = Utils.findRequiredViewAsType(source, R.id.card_type_rv, "field 'mCardTypeRv'", RecyclerView.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.post_card_note_et, "field 'mContentEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostCardTopicFragment target = this.target;
    // Since target is cleared below, a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPostCardImageRv = null;
    target.mCardTypeRv = null;
    target.mContentEt = null;
  }
}
