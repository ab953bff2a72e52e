/*
 * Lets the user link a keeper either by picking one or by typing a code, and mode decides which of
 * two containers is shown. newInstance stores mode in the arguments, and initView reads it back to
 * toggle the containers. The code button hands the typed text to the presenter. When a task
 * finishes with apiType 110, the fragment opens the keeper index route and finishes its host
 * activity once that screen arrives. The three KeeperView display callbacks are left empty, so
 * this screen shows no keeper data itself.
 */
package com.caldalia.android.ufamily.mvp.ui.page.keeper;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.blankj.utilcode.util.StringUtils;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.di.component.KeeperComponent;
import com.caldalia.android.ufamily.di.module.KeeperModule;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperOrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperResult;

import java.util.List;

public class KeeperBindFragment extends BaseMvpFragment<KeeperPresenter> implements KeeperView {
    @BindView(R.id.container_pick)
    ViewGroup containerPick;
    @BindView(R.id.container_register_customer)
    ViewGroup containerRegisterCustomer;
    @BindView(R.id.et_code)
    EditText etCode;
    private int mode = 0; // 0 为选择要绑定的管家 1 通过邀请码绑定管家

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_keeper_bind;
    }

    /**
     * Writes mode both to the field and to the arguments Bundle. If the system re-creates the
     * fragment through its no-arg constructor, the field falls back to 0 but the arguments are
     * restored, which is why initView reads the value from there.
     */
    public static KeeperBindFragment newInstance(int mode) {
        KeeperBindFragment fragment = new KeeperBindFragment();
        fragment.mode = mode;
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.bind_by_code)
    void bindByCode() {
        String bindCode = etCode.getText().toString();
        // Only a null or zero-length entry is stopped here; any other text goes to the presenter
        // unchanged.
        if (StringUtils.isEmpty(bindCode)) {
            showMessage("绑定内容不能为空");
            return;
        }
        presenter.bindKeeper(bindCode, false);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // Keeps the field's current value when the key is absent from the arguments.
            mode = getArguments().getInt("mode", mode);
        }
        // Only 0 shows the picker; any other mode, such as the 1 passed by intent2Bind, hides it
        // and shows the code entry.
        if (mode == 0) {
            containerPick.setVisibility(View.VISIBLE);
            containerRegisterCustomer.setVisibility(View.GONE);
        } else {
            containerPick.setVisibility(View.GONE);
            containerRegisterCustomer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @OnClick(R.id.intent2_bind)
    void intent2Bind() {
        // Opens a second instance of this same fragment in mode 1 rather than switching this one,
        // so this mode-0 page stays underneath.
        start(KeeperBindFragment.newInstance(1));
    }

    @OnClick(R.id.intent2_picker)
    void intent2Picker() {
        ARouter.getInstance().build("/keeper/pick/activity").navigation();
    }


    @Override
    public void showKeeperList(List<KeeperResult> keepers) {

    }

    @Override
    public void showKeeper(KeeperResult keeper) {

    }

    @Override
    public void showKeeperOrders(List<KeeperOrderResult> orders) {

    }

    @Override
    public void onTaskSuccess(int apiType) {
        // The base handling runs first for every apiType, and only 110 adds navigation after it.
        super.onTaskSuccess(apiType);
        if (110 == apiType) {
            // Passing a context and a callback lets the fragment act when the target screen is
            // actually reached, not when navigation starts.
            ARouter.getInstance().build("/keeper/index/activity").navigation(getContext(), new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {

                }

                @Override
                public void onArrival(Postcard postcard) {
                    // 销毁该页面
                    if (getActivity() != null) {
                        // Runs only if the fragment is still attached when the arrival callback
                        // fires; finishing the host removes this bind flow, so going back from the
                        // index screen does not return here.
                        getActivity().finish();
                    }
                }

                @Override
                public void onInterrupt(Postcard postcard) {

                }
            });
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        // Builds a keeper component with this fragment as the view, which supplies presenter.
        KeeperComponent.Builder builder = KeeperComponent.builder();
        builder.appComponent(appComponent);
        builder.keeperModule(new KeeperModule(this));
        // inject(this) is the step that writes the component's objects into this fragment; the
        // builder calls above only configure it.
        builder.build().inject(this);
    }

}
