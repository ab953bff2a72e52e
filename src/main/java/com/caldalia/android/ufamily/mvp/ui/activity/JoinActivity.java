/*
 * Shows a page with a top bar, a background image, a phone number text and a submit button, opened
 * through the ARouter path on the class. ARouter injection runs inside getLayoutId and fills
 * entryType from the intent extra named type. initData then wires the views with findViewById
 * rather than ButterKnife. The submit button opens a phone dialog for the number shown in the text
 * view.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;
import com.caldalia.android.ufamily.mvp.ui.widget.home.DialogHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

@Route(path = "/activity/homejoin")
public class JoinActivity extends BaseActivity {
    @Autowired(name = "type")
    int entryType;

    @Override
    protected int getLayoutId() {
        ARouter.getInstance().inject(this);
        return R.layout.layout_activity_join;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupViews();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    private void setupViews() {
        QMUITopBar mQtbJoin = findViewById(R.id.qtb_join);
        Button btnSubmit = findViewById(R.id.btn_Submit);
        ImageView mIvJoinBg = findViewById(R.id.iv_joinBg);
        TextView tvPhoneNum = findViewById(R.id.tv_phoneNum);
        String phoneNum = "0000-00000000";
        tvPhoneNum.setText(phoneNum);

        mQtbJoin.addLeftBackImageButton().setOnClickListener(view -> finish());
        mQtbJoin.setTitle("上门洗衣");
        // The dialog receives the same number string that tvPhoneNum displays.
        String finalPhoneNum = phoneNum;
        btnSubmit.setOnClickListener(view -> {
            // showAtCenter is given the join layout id, the same layout this activity inflates.
            DialogHelper.showPhoneDialog(this, finalPhoneNum).showAtCenter(R.layout.layout_activity_join);
        });
    }
}
