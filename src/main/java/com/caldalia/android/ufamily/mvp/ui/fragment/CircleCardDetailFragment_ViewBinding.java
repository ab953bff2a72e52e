/*
 * Connects thirteen views of a CircleCardDetailFragment's layout to the fragment's fields and
 * releases them on unbind. These views are the refresh container, empty state, comment list, card
 * header, text, comment input and image grid. The constructor fills every field from the inflated
 * root view, and unbind nulls the same fields. Both lists must stay in step when a field or view
 * ID is added or removed.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.ui.widget.home.TagTextView;
import com.lzy.ninegrid.NineGridView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleCardDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; null marks the bindings as released.
   */
  private CircleCardDetailFragment target;

  @UiThread
  public CircleCardDetailFragment_ViewBinding(CircleCardDetailFragment target, View source) {
    this.target = target;

    // Each lookup searches the source view's subtree by ID and casts to the given class. A missing
    // view or wrong type fails immediately with the quoted field name in the message, so a layout
    // edit that drops or retypes a view breaks here rather than at first use.
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", QMUIEmptyView.class);
    target.mCircleCardCommentRv = Utils.findRequiredViewAsType(source, R.id.circle_card_comment_rv, "field 'mCircleCardCommentRv'", RecyclerView.class);
    target.mCircleCardContainer = Utils.findRequiredViewAsType(source, R.id.circle_card_container, "field 'mCircleCardContainer'", RelativeLayout.class);
    target.mUserHeadIv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'mUserHeadIv'", QMUIRadiusImageView.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'mNickNameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mCollection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'mCollection'", QMUIRoundButton.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TagTextView.class);
    target.mCommentNumberTv = Utils.findRequiredViewAsType(source, R.id.comment_number_tv, "field 'mCommentNumberTv'", TextView.class);
    target.mCommentEt = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'mCommentEt'", EditText.class);
    target.mSubmitCommentTv = Utils.findRequiredViewAsType(source, R.id.submit_comment_tv, "field 'mSubmitCommentTv'", TextView.class);
    target.mImageGroup = Utils.findRequiredViewAsType(source, R.id.image_group, "field 'mImageGroup'", NineGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before the view fields, so the guard below
    // rejects repeat calls.
    CircleCardDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the fragment from holding references into a view tree it no longer
    // shows.
    target.mSmartRefresh = null;
    target.mEmptyView = null;
    target.mCircleCardCommentRv = null;
    target.mCircleCardContainer = null;
    target.mUserHeadIv = null;
    target.mNickNameTv = null;
    target.mTimeTv = null;
    target.mCollection = null;
    target.mContentTv = null;
    target.mCommentNumberTv = null;
    target.mCommentEt = null;
    target.mSubmitCommentTv = null;
    target.mImageGroup = null;
  }
}
