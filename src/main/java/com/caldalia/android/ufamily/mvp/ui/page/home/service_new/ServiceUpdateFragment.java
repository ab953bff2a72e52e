/*
 * Hosts five child pages behind a row of five tabs, showing one page and one highlight card at a
 * time. initView first collects the bound title, icon and card views into index-aligned lists and
 * fills in the titles and icons. It then creates or recovers the child fragments, so selectTab can
 * use all three lists by the same index. Each tab click calls selectTab with its index, which
 * hides every child and card and then shows the matching pair. Index i means the same tab across
 * tabTitles, tabIcons, fragments, the card list and layout i+1.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.service_new;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseFragment;
import com.caldalia.android.ufamily.common.EventType;
import com.caldalia.android.ufamily.utils.VoicePlayer;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class ServiceUpdateFragment extends BaseFragment {

    @BindView(R.id.tv_title1)
    TextView textView1;
    @BindView(R.id.tv_title2)
    TextView textView2;
    @BindView(R.id.tv_title3)
    TextView textView3;
    @BindView(R.id.tv_title4)
    TextView textView4;
    @BindView(R.id.tv_title5)
    TextView textView5;
    @BindView(R.id.iv_image1)
    ImageView imageView1;
    @BindView(R.id.iv_image2)
    ImageView imageView2;
    @BindView(R.id.iv_image3)
    ImageView imageView3;
    @BindView(R.id.iv_image4)
    ImageView imageView4;
    @BindView(R.id.iv_image5)
    ImageView imageView5;
    @BindView(R.id.cardview1)
    CardView cardView1;
    @BindView(R.id.cardview2)
    CardView cardView2;
    @BindView(R.id.cardview3)
    CardView cardView3;
    @BindView(R.id.cardview4)
    CardView cardView4;
    @BindView(R.id.cardview5)
    CardView cardView5;

    /**
     * Child pages in tab order; filled in initFragments and read by index in selectTab.
     */
    private ArrayList<Fragment> fragments;

    /**
     * The titles double as fragment tags, so they must stay distinct and in the same order as the
     * fragments list.
     */
    private String[] tabTitles = {"管家服务", "业委会", "物业服务", "生活服务", "社区服务"};

    /**
     * Icon resource ids at the same indexes as tabTitles.
     */
    private Integer[] tabIcons = {R.mipmap.gjfw, R.mipmap.ywh, R.mipmap.wyfw, R.mipmap.shfw, R.mipmap.sqfw};

    private ArrayList<TextView> textViews = new ArrayList<>();
    private ArrayList<CardView> cardViews = new ArrayList<>();
    private ArrayList<ImageView> imageViews = new ArrayList<>();

    public static ServiceUpdateFragment newInstance() {
        return new ServiceUpdateFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_update;
    }

    @Override
    protected void initData(@Nullable Bundle bundle) {
    }

    private void initTabViews() {
        textViews.add(textView1);
        textViews.add(textView2);
        textViews.add(textView3);
        textViews.add(textView4);
        textViews.add(textView5);

        imageViews.add(imageView1);
        imageViews.add(imageView2);
        imageViews.add(imageView3);
        imageViews.add(imageView4);
        imageViews.add(imageView5);

        // Both loops index the five bound views by array length, so neither array may hold more
        // than five entries.
        for (int i = 0; i < tabTitles.length; i++) {
            textViews.get(i).setText(tabTitles[i]);
        }
        for (int i = 0; i < tabIcons.length; i++) {
            imageViews.get(i).setImageResource(tabIcons[i]);
        }

        // Cards are added after titles and icons but before initFragments runs, which calls
        // selectTab and reads this list.
        cardViews.add(cardView1);
        cardViews.add(cardView2);
        cardViews.add(cardView3);
        cardViews.add(cardView4);
        cardViews.add(cardView5);
    }

    /**
     * 初始化 Fragments
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        // A fragment tagged with the first title means the child manager already holds the pages,
        // as after the fragment is recreated from saved state; they are recovered by tag instead
        // of being added again, which would stack a second set into main_content.
        if (getChildFragmentManager().findFragmentByTag(tabTitles[0]) != null) {
            for (String tag : tabTitles) {
                fragments.add(getChildFragmentManager().findFragmentByTag(tag));
            }
            selectTab(0);
            return;
        }
        fragments.add(KeeperFragment.newInstance());
        fragments.add(CommitteeFragment.newInstance());
        fragments.add(PropertyFragment.newInstance());
        fragments.add(LifeFragment.newInstance());
        fragments.add(CommunityFragment.newInstance());
        // All five pages are added in one transaction, each tagged with its title so the lookup
        // above finds them next time; none is hidden here, because selectTab does that.
        getChildFragmentManager().beginTransaction()
                .add(R.id.main_content, fragments.get(0), tabTitles[0])
                .add(R.id.main_content, fragments.get(1), tabTitles[1])
                .add(R.id.main_content, fragments.get(2), tabTitles[2])
                .add(R.id.main_content, fragments.get(3), tabTitles[3])
                .add(R.id.main_content, fragments.get(4), tabTitles[4])
                .commit();
        // The add transaction is committed first, so the hide and show transaction started here is
        // queued after it and acts on pages already added.
        selectTab(0);
    }

    /**
     * 选择
     */
    private void selectTab(int position) {
        // All cards are hidden first so that only the selected one stays visible.
        for (CardView cardView : cardViews) {
            cardView.setVisibility(View.GONE);
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The tab sound plays on every call, including the initial selection from initFragments.
        VoicePlayer.getInstance(getContext()).playSound(EventType.TAB);
        // Every page is hidden, including the target, and then the target alone is shown in the
        // same transaction; for position 2 the third page and the third card end up visible.
        for (int i = 0; i < fragments.size(); i++) {
            transaction.hide(fragments.get(i));
        }
        transaction.show(fragments.get(position)).commit();
        cardViews.get(position).setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        // Order matters: initFragments ends in selectTab, which needs the card list that
        // initTabViews fills.
        initTabViews();
        initFragments();
    }

    /**
     * layout1 to layout5 map to indexes 0 to 4 of every tab list.
     */
    @OnClick(R.id.layout1)
    public void onKeeperTabClick() {
        selectTab(0);
    }

    @OnClick(R.id.layout2)
    public void onCommitteeTabClick() {
        selectTab(1);
    }

    @OnClick(R.id.layout3)
    public void onPropertyTabClick() {
        selectTab(2);
    }

    @OnClick(R.id.layout4)
    public void onLifeTabClick() {
        selectTab(3);
    }

    @OnClick(R.id.layout5)
    public void onCommunityTabClick() {
        selectTab(4);
    }

}
