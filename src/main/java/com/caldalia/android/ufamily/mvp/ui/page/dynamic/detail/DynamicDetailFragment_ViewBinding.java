/*
 * Connects the detail fragment's fields to views in an inflated layout and wires three click
 * handlers to its methods. The constructor looks up each view by resource id, casts it to the
 * field's type and stores it on the fragment; a missing or wrongly typed view makes the lookup
 * throw, so the layout must hold every id used here. The clicked views are also kept here so that
 * unbind can detach their listeners. The fragment must call unbind exactly once, after the binding
 * is made and before its views are dropped.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.lzy.ninegrid.NineGridView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private DynamicDetailFragment target;

  /**
   * The three listener-holding views are stored so that unbind can remove their listeners,
   * including the click target, which has no field on the fragment.
   */
  private View viewBtnTopic;

  private View viewIvGood;

  private View viewClickTarget;

  @UiThread
  public DynamicDetailFragment_ViewBinding(final DynamicDetailFragment target, View source) {
    this.target = target;

    // Reused for each view that gets a listener, because those views are looked up before being
    // cast and stored.
    View view;
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.mEmptyView, "field 'mEmptyView'", QMUIEmptyView.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.mRvComment, "field 'mRvComment'", RecyclerView.class);
    target.mCircleCardContainer = Utils.findRequiredViewAsType(source, R.id.mCircleCardContainer, "field 'mCircleCardContainer'", ViewGroup.class);
    target.mUserHeadIv = Utils.findRequiredViewAsType(source, R.id.mUserHeadIv, "field 'mUserHeadIv'", QMUIRadiusImageView.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.mNickNameTv, "field 'mNickNameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.mTimeTv, "field 'mTimeTv'", TextView.class);
    target.mCollection = Utils.findRequiredViewAsType(source, R.id.mCollection, "field 'mCollection'", QMUIRoundButton.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.mContentTv, "field 'mContentTv'", TextView.class);
    target.containerMedia = Utils.findRequiredViewAsType(source, R.id.container_media, "field 'containerMedia'", ViewGroup.class);
    target.containerVideo = Utils.findRequiredViewAsType(source, R.id.container_video, "field 'containerVideo'", ViewGroup.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
    // Looked up uncast first, because the same view both fills the field and gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_topic, "field 'btnTopic' and method 'onTopicClick'");
    target.btnTopic = Utils.castView(view, R.id.btn_topic, "field 'btnTopic'", QMUIRoundButton.class);
    viewBtnTopic = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled, so a fast double tap runs onTopicClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopicClick();
      }
    });
    target.containerInput = Utils.findRequiredViewAsType(source, R.id.container_input, "field 'containerInput'", ViewGroup.class);
    target.containerInputView = Utils.findRequiredViewAsType(source, R.id.container_input_view, "field 'containerInputView'", ViewGroup.class);
    target.mCommentEt = Utils.findRequiredViewAsType(source, R.id.mCommentEt, "field 'mCommentEt'", EditText.class);
    target.tvInputView = Utils.findRequiredViewAsType(source, R.id.tv_input_view, "field 'tvInputView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_good, "field 'ivGood' and method 'onViewClick'");
    target.ivGood = Utils.castView(view, R.id.iv_good, "field 'ivGood'", ImageView.class);
    viewIvGood = view;
    // The like icon and the click target both call onViewClick with the clicked view, so that
    // handler has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.btnCommentSend = Utils.findRequiredViewAsType(source, R.id.btn_comment_send, "field 'btnCommentSend'", Button.class);
    target.mImageGroup = Utils.findRequiredViewAsType(source, R.id.mImageGroup, "field 'mImageGroup'", NineGridView.class);
    // Only a listener is bound here; the fragment has no field for this view, so it is kept only
    // in viewClickTarget.
    view = Utils.findRequiredView(source, R.id.cl_click_target, "method 'onViewClick'");
    viewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailFragment target = this.target;
    // A second call to unbind fails here instead of clearing fields on a fragment that may have
    // been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the state is already marked released if a
    // later step throws.
    this.target = null;

    target.mSmartRefresh = null;
    target.mEmptyView = null;
    target.mRvComment = null;
    target.mCircleCardContainer = null;
    target.mUserHeadIv = null;
    target.mNickNameTv = null;
    target.mTimeTv = null;
    target.mCollection = null;
    target.mContentTv = null;
    target.containerMedia = null;
    target.containerVideo = null;
    target.ivCover = null;
    target.ivVideoPlay = null;
    target.btnTopic = null;
    target.containerInput = null;
    target.containerInputView = null;
    target.mCommentEt = null;
    target.tvInputView = null;
    target.ivGood = null;
    target.tvGoodNum = null;
    target.tvCommentNum = null;
    target.btnCommentSend = null;
    target.mImageGroup = null;

    // Removing the listeners stops them from holding the fragment after the binding has been
    // released.
    viewBtnTopic.setOnClickListener(null);
    viewBtnTopic = null;
    viewIvGood.setOnClickListener(null);
    viewIvGood = null;
    viewClickTarget.setOnClickListener(null);
    viewClickTarget = null;
  }
}
