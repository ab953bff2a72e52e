/*
 * Wires the video row holder's fields to views in its layout and clears them again. The
 * constructor finds each view by id under the given root and casts it to the field's type; a
 * missing or wrong-typed view makes the lookup throw, with the field name in the message. unbind
 * nulls the same thirteen fields and the stored target, so it may run only once per binding.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.irozon.sneaker.widget.RoundedImageView;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.ui.widget.RecycleJZVideoPlayer;

public class RecycleVideoAdapter$RecycleVideoHolder_ViewBinding implements Unbinder {
  private RecycleVideoAdapter.RecycleVideoHolder target;

  @UiThread
  public RecycleVideoAdapter$RecycleVideoHolder_ViewBinding(RecycleVideoAdapter.RecycleVideoHolder target,
      View source) {
    // The target is kept so unbind can clear exactly the holder that was bound.
    this.target = target;

    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", RecycleJZVideoPlayer.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etEveluate = Utils.findRequiredViewAsType(source, R.id.et_eveluate, "field 'etEveluate'", EditText.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.llTransmit = Utils.findRequiredViewAsType(source, R.id.ll_transmit, "field 'llTransmit'", LinearLayout.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecycleVideoAdapter.RecycleVideoHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video = null;
    target.tvName = null;
    target.tvContent = null;
    target.etEveluate = null;
    target.rivHead = null;
    target.ivFocus = null;
    target.llLike = null;
    target.llComment = null;
    target.llTransmit = null;
    target.tvLikeNum = null;
    target.tvCommentNum = null;
    target.ivLike = null;
    target.tvSend = null;
  }
}
