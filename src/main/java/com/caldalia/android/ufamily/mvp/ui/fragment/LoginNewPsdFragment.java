/*
 * Collects a new password, lets the user toggle whether it is shown, and sends it to
 * LoginPresenter.retrievePassword as a BackPasswordRequest whose token is the value given to
 * newInstance. newInstance stores that value under the "verify" argument key, and the Finish
 * handler reads it back from there, so the fragment must be created through newInstance. The
 * presenter comes from setupFragmentComponent, and navigateToLogin opens the
 * "/normal/activity/login" route through ARouter.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.dagger.component.FragmentComponent2;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.contract.view.LoginView;
import com.caldalia.android.ufamily.di.module.LoginCodeFragmentModule;
import com.caldalia.android.ufamily.mvp.http.entity.request.BackPasswordRequest;
import com.caldalia.android.ufamily.mvp.presenter.LoginPresenter;

public class LoginNewPsdFragment extends BaseMvpFragment<LoginPresenter> implements LoginView {

    @BindView(R.id.et_newpsd)
    EditText etNewPsd;
    @BindView(R.id.tv_eye)
    TextView tvEye;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    /**
     * The code is stored under "verify", the same key the Finish handler reads as the token;
     * arguments survive fragment recreation, while plain fields do not.
     */
    public static LoginNewPsdFragment newInstance(String verifyCode) {
        Bundle args = new Bundle();
        args.putString("verify", verifyCode);
        LoginNewPsdFragment fragment = new LoginNewPsdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_newpsd;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        // Each tap flips the selected state: selected shows the text plainly, unselected masks it
        // as a password.
        tvEye.setOnClickListener(v -> {
            tvEye.setSelected(!tvEye.isSelected());
            etNewPsd.setTransformationMethod(tvEye.isSelected() ?
                    HideReturnsTransformationMethod.getInstance() :
                    PasswordTransformationMethod.getInstance());
            // Keeps the cursor at the end of the text after the transformation method is swapped.
            etNewPsd.setSelection(etNewPsd.getText().length());
        });
        btnFinish.setOnClickListener(v -> {
            String newPsd = etNewPsd.getText().toString();
            // Only empty input is rejected here; a single space still passes, since isEmpty tests
            // only for null or length zero, and no length or character rule is checked.
            if (TextUtils.isEmpty(newPsd)) {
                showMessage("请设置新密码");
                return;
            }
            BackPasswordRequest request = new BackPasswordRequest();
            request.setToken(getArguments().getString("verify"));
            request.setPassword(etNewPsd.getText().toString());
            mPresenter.retrievePassword(request);
        });
    }

    @Override
    public void onRequestFinished() {

    }

    @Override
    public void showNotice(String message) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showMessageRes(int msgResId) {

    }

    @Override
    public void navigateToLogin() {
        ARouter.getInstance().build("/normal/activity/login").navigation();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects this fragment through a component built from the shared AppComponent and a
        // LoginCodeFragmentModule that is handed this fragment; initView relies on mPresenter when
        // Finish is tapped.
        FragmentComponent2.builder()
                .appComponent(appComponent)
                .module(new LoginCodeFragmentModule(this))
                .build()
                .inject(this);


    }

    @Override
    public Context getViewContext() {
        return null;
    }

    @Override
    public void post(Runnable task) {

    }
}
