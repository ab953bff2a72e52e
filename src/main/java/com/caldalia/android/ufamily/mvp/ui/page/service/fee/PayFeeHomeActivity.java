/*
 * Entry page of fee payment: a top bar, a link to the payment history and a list of two cards,
 * property fee and parking fee. Clicking a card opens the payment page with a fee type as the
 * "type" int extra, and the history text opens the history list. All setup happens in initView,
 * and initData does nothing.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.fee;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;
import com.caldalia.android.ufamily.mvp.http.entity.bean.ItemOwnPayBean;
import com.caldalia.android.ufamily.mvp.ui.adapter.OwnPayAdapter;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 物业费缴费模块的首页，列出物业费和车位费
 */
@Route(path = "/activity/payfeehome")
public class PayFeeHomeActivity extends BaseActivity {

    @BindView(R.id.qtb_view)
    QMUITopBar qtbView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_history)
    TextView tvHistory;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_fee_home;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        qtbView.setTitle("物业缴费");
        // Back closes this activity directly with finish.
        qtbView.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        // Opens the payment history list with no extras.
        tvHistory.setOnClickListener(v -> ARouter.getInstance().build("/activity/payfeehistory").navigation());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(8));

        List<ItemOwnPayBean> items = new ArrayList<>();
        // The two cards are fixed here and nothing is loaded from the server, so the list content
        // changes only in code.
        items.add(new ItemOwnPayBean(1, R.drawable.pay_fee_property_bg, "物业费", "线上缴费，轻松解决！"));
        items.add(new ItemOwnPayBean(2, R.drawable.pay_fee_parking_bg, "车位费", "一键缴费，畅通无阻！"));
        OwnPayAdapter adapter = new OwnPayAdapter(items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Types 1 and 2 open the same route and differ only in the "type" extra, while any
            // other type is ignored.
            int viewType = adapter.getItemType(position);
            switch (viewType) {
                case 1:
                    ARouter.getInstance().build("/activity/payfee").withInt("type", 1).navigation();
                    break;
                case 2:
                    ARouter.getInstance().build("/activity/payfee").withInt("type", 2).navigation();
                    break;
                default:
                    break;
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }
}
