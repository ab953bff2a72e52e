/*
 * Connects KeeperIndexFragment to its layout. The constructor finds each annotated view in the
 * source view, casts it to the field's type and stores it in the fragment, then routes clicks on
 * the chat button to intent2Chat. unbind reverses this by nulling every field and removing the
 * click listener, and it can run only once per binding.
 */
package com.caldalia.android.ufamily.mvp.ui.page.keeper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.ui.widget.RefreshLayout;
import com.caldalia.android.ufamily.mvp.ui.widget.order.CustomRatingBar;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class KeeperIndexFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the fragment's fields; it becomes null after unbind, which marks
     * the binding as spent.
     */
    private KeeperIndexFragment target;

    /**
     * Kept so unbind can detach the click listener from the chat button.
     */
    private View chatView;

    @UiThread
    public KeeperIndexFragment_ViewBinding(final KeeperIndexFragment target, View source) {
        this.target = target;

        // Each lookup is required: the layout must contain the id with a view of the given class,
        // and the quoted field name is used in the error when it doesn't.
        target.containerLeft = Utils.findRequiredViewAsType(source, R.id.container_left, "field 'containerLeft'", ViewGroup.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.containerRight = Utils.findRequiredViewAsType(source, R.id.container_right, "field 'containerRight'", ViewGroup.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", QMUIEmptyView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
        target.tvKeeperDesc = Utils.findRequiredViewAsType(source, R.id.tv_keeper_desc, "field 'tvKeeperDesc'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.ratingKeeper = Utils.findRequiredViewAsType(source, R.id.rating_keeper, "field 'ratingKeeper'", CustomRatingBar.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);

        chatView = Utils.findRequiredView(source, R.id.btn_chat, "method 'intent2Chat'");
        // Debounced, so a quick second tap does not open the chat twice.
        chatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.intent2Chat();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KeeperIndexFragment target = this.target;
        // A second call fails here because the target reference was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the check above catches any later call.
        this.target = null;

        target.containerLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.containerRight = null;
        target.emptyView = null;
        target.refreshLayout = null;
        target.tvKeeperDesc = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.ivGender = null;
        target.tvAge = null;
        target.ratingKeeper = null;
        target.tvPhone = null;
        target.rvList = null;

        // Removing the listener drops the anonymous listener's reference to the fragment, so the
        // button no longer keeps the fragment reachable.
        chatView.setOnClickListener(null);
        chatView = null;
    }
}
