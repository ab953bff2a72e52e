/*
 * Routed screen that hosts a single root fragment inside one frame layout. The fragment is chosen
 * from the fragmentKey extra: the house list (MyHouseFragment) or MyActiveFragment. The intent
 * extras are injected inside getLayoutId, and initView depends on that having run first. When the
 * house fragment reports a chosen room through the RoomSelectListener callback, the activity
 * returns the room's id and name to its caller as an OK result and closes.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.injection.component.ComponentBuilders;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackActivity;
import com.caldalia.android.ufamily.contract.view.MyHouseView;
import com.caldalia.android.ufamily.mvp.presenter.MyHousePresenter;
import com.caldalia.android.ufamily.mvp.ui.fragment.MyActiveFragment;
import com.caldalia.android.ufamily.mvp.ui.fragment.MyHouseFragment;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

@Route(path = "/activity/my/house")
public class MyHouseActivity extends BaseSwipeBackActivity<MyHousePresenter>
        implements MyHouseView, MyHouseFragment.RoomSelectListener {


    @BindView(R.id.my_house_activity_framelayout)
    FrameLayout mFrameLayout;

    /**
     * Filled by ARouter injection from the extra of the same name; initView requires it to be set.
     */
    @Autowired(name = "EXTRA_KEY_FRAGMENT")
    String fragmentKey;
    /**
     * Forwarded to MyHouseFragment; false when the extra is absent.
     */
    @Autowired(name = "EXTRA_KEY_PICK_HOUSE")
    boolean pickHouse;


    @Override
    public void post(Runnable runnable) {

    }

    @Override
    protected int getLayoutId() {
        // Injection runs here so the autowired fields hold the intent values before initView reads
        // them.
        ARouter.getInstance().inject(this);
        return R.layout.my_house_activity;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Callers must supply EXTRA_KEY_FRAGMENT because the value is dereferenced directly. Only
        // the exact value EXTRA_KEY_HOUSE selects the house list; any other value, such as "",
        // shows MyActiveFragment.
        if (fragmentKey.equals("EXTRA_KEY_HOUSE")) {
            // Passing this activity as the listener routes room picks back to onRoomSelected.
            loadRootFragment(R.id.my_house_activity_framelayout, MyHouseFragment.newInstance(pickHouse, this));
        } else {
            loadRootFragment(R.id.my_house_activity_framelayout, MyActiveFragment.newInstance());
        }
    }

    @Override
    public void initListener(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    /**
     * The Dagger component built here injects this activity's dependencies, including its
     * presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ComponentBuilders.myHouseBuilder()
                .appComponent(appComponent)
                .activity(this)
                .build()
                .inject(this);
    }

    /**
     * Puts the picked id and name under EXTRA_KEY_HOUSE_ID and EXTRA_KEY_HOUSE_NAME. The caller
     * must read those keys in its activity-result handler. The result is set before finishing so
     * that it is delivered.
     */
    @Override
    public void onRoomSelected(int homeId, String homeName) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_KEY_HOUSE_ID", homeId);
        intent.putExtra("EXTRA_KEY_HOUSE_NAME", homeName);
        setResult(RESULT_OK, intent);
        killMyself();
    }

    @Override
    public void onIndexChanged(int fromIndex, int toIndex) {

    }
}
