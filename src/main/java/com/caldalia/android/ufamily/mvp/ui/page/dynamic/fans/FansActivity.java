/*
 * Hosts two tabs, each backed by a FansFragment for the same userId: the first is built with list
 * type 1 and the second with type 2. pageType picks the starting tab and header text, and the
 * header then follows whichever tab is selected. Both fragments report their totals through one
 * shared listener, which rewrites the matching tab's title as label plus count.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.fans;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;

import java.util.ArrayList;

@Route(path = "/person/fans/activity")
public class FansActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tab)
    CommonTabLayout tab;
    String attentionLabel = "关注";
    String fansLabel = "粉丝";
    /**
     * Index of the tab shown first. 0 selects the first tab and its header text; any other value
     * shows the second header text and is passed unchanged to setCurrentTab.
     */
    @Autowired
    int pageType = 0;
    /**
     * Stays -1 when the route supplies no userId; each fragment then treats the negative id as the
     * signed-in user's id.
     */
    @Autowired
    int userId = -1;

    @OnClick(R.id.ivBack)
    void onBackClick() {
        onBackPressedSupport();
    }


    @Override
    protected int getLayoutId() {
        // Fills pageType and userId from the intent extras; initView reads userId to build the
        // fragments and initData reads pageType to pick the tab.
        ARouter.getInstance().inject(this);
        return R.layout.activity_fans;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tab.setCurrentTab(pageType);
        if (pageType == 0) {
            tvTitle.setText("关注列表");
        } else {
            tvTitle.setText("粉丝列表");
        }
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        // Both tab titles start as the label followed by "0"; the real counts arrive later through
        // updateTabTitle.
        String attentionTitle = String.format("%s%s", attentionLabel, 0);
        String fansTitle = String.format("%s%s", fansLabel, 0);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return attentionTitle;
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });
        tabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return fansTitle;
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });
        ArrayList<Fragment> fragments = new ArrayList<>();

        // type 1 lists the users being followed, type 2 lists the fans
        FansFragment attentionFragment = FansFragment.newInstance(1, userId);
        FansFragment fansFragment = FansFragment.newInstance(2, userId);

        fragments.add(attentionFragment);
        fragments.add(fansFragment);

        attentionFragment.setOnAttentionChangedEvent(attentionChangedListener);
        fansFragment.setOnAttentionChangedEvent(attentionChangedListener);

        // The tab layout shows fragments[i] in fragmentContainer when tab i is selected, so
        // tabEntities and fragments must keep the same order.
        tab.setTabData(tabEntities, this, R.id.fragmentContainer, fragments);
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    tvTitle.setText("关注列表");
                } else {
                    tvTitle.setText("粉丝列表");
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * One listener is shared by both fragments; the type argument, not the sender, decides which
     * tab title changes.
     */
    private FansFragment.OnAttentionChangedListener attentionChangedListener = this::updateTabTitle;

    /**
     * Type 1 maps to the first tab and every other type to the second. For example, (37, 2) sets
     * the second title to the fans label followed by 37.
     */
    private void updateTabTitle(int count, int type) {
        if (type == 1) {
            tab.getTitleView(0).setText(String.format("%s%s", attentionLabel, count));
        } else {
            tab.getTitleView(1).setText(String.format("%s%s", fansLabel, count));
        }
    }
}
