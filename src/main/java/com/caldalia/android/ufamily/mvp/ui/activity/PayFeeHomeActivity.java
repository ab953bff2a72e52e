/*
 * Entry screen for paying fees: it lists two fee kinds and links to the payment history. Tapping a
 * row reads its type from the adapter and opens the payment screen with that type as the int extra
 * "type". The history text opens the route served by PayFeeHistoryActivity.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.os.Bundle;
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

@Route(path = "/activity/payfeehome")
public class PayFeeHomeActivity extends BaseActivity {
    @BindView(R.id.qtb_view)
    QMUITopBar qtbView;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        qtbView.a("物业缴费");
        // The top bar's back control finishes this activity directly.
        qtbView.a().setOnClickListener(v -> finish());
        tvHistory.setOnClickListener(v -> ARouter.getInstance().build("/activity/payfeehistory").navigation());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(8));
        List<ItemOwnPayBean> data = new ArrayList<>();
        // The first argument, 1 or 2, is the type value the click handler below switches on.
        data.add(new ItemOwnPayBean(1, 2131165285, "物业费", "线上缴费，轻松解决！"));
        data.add(new ItemOwnPayBean(2, 2131165284, "车位费", "一键缴费，畅通无阻！"));
        OwnPayAdapter adapter = new OwnPayAdapter(data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            int type = adapter.d(position);
            // Only types 1 and 2 navigate, and each passes its own value as "type"; any other
            // value does nothing.
            switch (type) {
                case 1: {
                    ARouter.getInstance().build("/activity/payfee").withInt("type", 1).navigation();
                } break;
                case 2: {
                    ARouter.getInstance().build("/activity/payfee").withInt("type", 2).navigation();
                }break ;

            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payfeehome;
    }
}
