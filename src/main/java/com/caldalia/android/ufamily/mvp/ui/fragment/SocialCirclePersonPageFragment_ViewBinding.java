/*
 * Binds eight views from a fragment's inflated layout to the fragment's fields: the pager and its
 * indicator, the avatar, the name and sign texts, a bottom layout, and the send-message and
 * attention texts. The constructor must run on the UI thread once the layout exists. Later, unbind
 * sets every field it filled back to null so the fragment holds no views. The two methods share
 * only the target reference, which unbind clears first.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SocialCirclePersonPageFragment_ViewBinding implements Unbinder {
  private SocialCirclePersonPageFragment target;

  @UiThread
  public SocialCirclePersonPageFragment_ViewBinding(SocialCirclePersonPageFragment target,
      View source) {
    this.target = target;

    // Each lookup throws with the field named if the id is missing or the view has another type,
    // so the layout must contain all eight ids.
    target.mPersonContainer = Utils.findRequiredViewAsType(source, R.id.person_container, "field 'mPersonContainer'", ViewPager.class);
    target.mPersonPageMagic = Utils.findRequiredViewAsType(source, R.id.person_page_magic, "field 'mPersonPageMagic'", MagicIndicator.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", QMUIRadiusImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mSignTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'mSignTv'", TextView.class);
    target.bottomPersonLL = Utils.findRequiredViewAsType(source, R.id.bottom_person_l_l, "field 'bottomPersonLL'", LinearLayout.class);
    target.mSendMessage = Utils.findRequiredViewAsType(source, R.id.send_message, "field 'mSendMessage'", TextView.class);
    target.mAttentionTv = Utils.findRequiredViewAsType(source, R.id.attention_Tv, "field 'mAttentionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialCirclePersonPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a repeated call throws instead of clearing the
    // fields twice.
    this.target = null;

    target.mPersonContainer = null;
    target.mPersonPageMagic = null;
    target.mHeadIv = null;
    target.mNameTv = null;
    target.mSignTv = null;
    target.bottomPersonLL = null;
    target.mSendMessage = null;
    target.mAttentionTv = null;
  }
}
