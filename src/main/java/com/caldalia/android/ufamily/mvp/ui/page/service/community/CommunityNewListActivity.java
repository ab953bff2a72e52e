/*
 * Shows the news list for the user's last community and opens a tapped item in the web screen.
 * setupActivityComponent injects the presenter. initView builds the list, its adapter and the
 * click routing. initData asks the presenter to load news, which returns through showCommunityNews
 * and replaces the adapter's data. A click passes the item id, type 1 and the information url, so
 * the web screen takes its article branch.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.community;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackActivity;
import com.caldalia.android.ufamily.app.constant.AppUrls;
import com.caldalia.android.ufamily.community.CommunityNewView;
import com.caldalia.android.ufamily.di.component.DaggerServiceComponent;
import com.caldalia.android.ufamily.di.module.ServiceModule;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityNewResult;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;

import java.util.List;

@Route(path = "/community/news/list")
public class CommunityNewListActivity extends BaseSwipeBackActivity<CommunityNewsPresenter> implements CommunityNewView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Created in initView, so showCommunityNews relies on initView having run first.
     */
    private CommunityNewAdapter adapter;

    @Override
    public void showCommunityNews(List<CommunityNewResult> list) {
        // setNewInstance replaces the adapter's data rather than appending to it, so each load
        // swaps out what was shown.
        adapter.setNewInstance(list);
    }

    @OnClick(R.id.ivBack)
    void onBackClick() {
        // Makes the back icon act like system back.
        onBackPressedSupport();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Depends on presenter, which is injected in setupActivityComponent, and on the stored
        // last community id.
        presenter.loadNews(getMyApplication().getUserInfo().getLastCommunityId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_news_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("社区资讯");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Adds spacing between rows.
        rvList.addItemDecoration(new SpaceItemDecoration(15));
        adapter = new CommunityNewAdapter();
        rvList.setAdapter(adapter);
        // The id comes from CommunityNewAdapter.getItemId, so a null item sends -1 as articleId.
        // The long id is cast to int for the extra.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ARouter.getInstance().build("/community/service/web")
                    .withInt("articleId", (int) adapter1.getItemId(position))
                    .withInt("type", 1)
                    .withString("url", AppUrls.informationUrl)
                    .navigation();
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The base setup runs first, then the component injects the presenter with this activity
        // as its view.
        super.setupActivityComponent(appComponent);
        DaggerServiceComponent.builder()
                .appComponent(appComponent)
                .serviceModule(new ServiceModule(this))
                .build().inject(this);
    }
}
