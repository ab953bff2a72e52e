/*
 * Connects PropertyFragment to its inflated layout. The constructor looks up each required view by
 * id, stores the ones the fragment uses in its fields, and attaches debounced click listeners that
 * call the fragment's handlers. unbind reverses this by nulling the fragment's view fields and
 * removing every listener, and it may run only once per binding. After unbind the fragment's view
 * fields are null and must not be used.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.service_new;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class PropertyFragment_ViewBinding implements Unbinder {
    private PropertyFragment target;

    /**
     * Views that carry listeners are kept here so unbind can detach them; the fragment itself
     * holds no field for the kaimen, baoxiu, cuiban or tousu views.
     */
    private View newsCardViewClick;
    private View kaimenClick;
    private View baoxiuClick;
    private View cuibanClick;
    private View tousuClick;

    @UiThread
    public PropertyFragment_ViewBinding(PropertyFragment target, View source) {
        this.target = target;

        target.itemButtonLayout = Utils.findRequiredViewAsType(source, R.id.item_button_layout, "field 'itemButtonLayout'", LinearLayout.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'textView'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
        // news_card is looked up once and serves both as the newsCardView field and as a click
        // source; the description string names all three uses and appears only in the error raised
        // when the id is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.news_card, "field 'newsCardView', method 'news', and method 'communityNoticeUrl'");
        target.newsCardView = Utils.castView(view, R.id.news_card, "field 'newsCardView'", CardView.class);
        newsCardViewClick = view;
        // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself,
        // so a quick double tap starts one navigation rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The call order is fixed: news first, then communityNoticeUrl.
                target.news();
                target.communityNoticeUrl();
            }
        });

        view = Utils.findRequiredView(source, R.id.kaimen, "method 'kaimen'");
        kaimenClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.kaimen();
            }
        });
        view = Utils.findRequiredView(source, R.id.baoxiu, "method 'baoxiu'");
        baoxiuClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.baoxiu();
            }
        });
        view = Utils.findRequiredView(source, R.id.cuiban, "method 'cuiban'");
        cuibanClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cuiban();
            }
        });
        view = Utils.findRequiredView(source, R.id.tousu, "method 'tousu'");
        tousuClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tousu();
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        PropertyFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is cleared on
        // the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.itemButtonLayout = null;
            target.textView = null;
            target.imageView = null;
            target.newsCardView = null;
            // Removing the listeners stops these views from keeping the fragment reachable through
            // the anonymous listeners, which capture target.
            newsCardViewClick.setOnClickListener(null);
            newsCardViewClick = null;
            kaimenClick.setOnClickListener(null);
            kaimenClick = null;
            baoxiuClick.setOnClickListener(null);
            baoxiuClick = null;
            cuibanClick.setOnClickListener(null);
            cuibanClick = null;
            tousuClick.setOnClickListener(null);
            tousuClick = null;
        }
    }
}
