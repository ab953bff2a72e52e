/*
 * Looks up the top bar, rating group, tag list, comment input, submit view and anonymous checkbox
 * of a TeamCommentsActivity under a given root view and assigns them to its fields. unbind nulls
 * those fields again and refuses to run twice. The ids match the @BindView annotations on the
 * activity.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class TeamCommentsActivity_ViewBinding implements Unbinder {
  /**
   * This field is non-null only between construction and the first unbind. A null value is how a
   * repeated unbind is detected.
   */
  private TeamCommentsActivity activity;

  @UiThread
  public TeamCommentsActivity_ViewBinding(TeamCommentsActivity activity, View view) {
    this.activity = activity;
    // A lookup fails at once if an id is missing from the layout, and the failure names this
    // field. The activity's listeners can therefore assume these views are present.
    activity.mTopBar = Utils.findRequiredViewAsType(view, R.id.RCTopBar, "field 'mTopBar'", QMUITopBar.class);
    activity.rgFace = Utils.findRequiredViewAsType(view, R.id.RCRG, "field 'rgFace'", RadioGroup.class);
    activity.rvView = Utils.findRequiredViewAsType(view, R.id.RCRV, "field 'rvView'", RecyclerView.class);
    activity.etContent = Utils.findRequiredViewAsType(view, R.id.RCET, "field 'etContent'", EditText.class);
    activity.btnComments = Utils.findRequiredViewAsType(view, R.id.RCTV, "field 'btnComments'", TextView.class);
    activity.cbAnonymous = Utils.findRequiredViewAsType(view, R.id.RCCB, "field 'cbAnonymous'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable for clearing its views after the field is nulled
    // below.
    TeamCommentsActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The field is nulled before the views, so a second call throws instead of clearing fields
    // that are already null.
    this.activity = null;

    activity.mTopBar = null;
    activity.rgFace = null;
    activity.rvView = null;
    activity.etContent = null;
    activity.btnComments = null;
    activity.cbAnonymous = null;
  }
}
