/*
 * Base fragment on Fragmentation's SupportFragment that inflates its root view once and keeps it
 * for the fragment's whole life. Each onViewCreated rebinds ButterKnife, but status-bar padding
 * and initView run only on the first one; EventBus registration and initData wait for the first
 * onLazyInitView, and onFirstResume fires once. Loading calls forward to the host BaseActivity,
 * and onDetach unregisters, clears subscriptions, unbinds and releases the sound pool.
 */
package com.caldalia.android.ufamily.app.base.review;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.caldalia.android.mcas.base.BaseApplication;
import com.caldalia.android.mcas.base.delegate.IFragment;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.integration.cache.Cache;
import com.caldalia.android.mcas.integration.cache.CacheType;
import com.caldalia.android.mcas.integration.lifecycle.FragmentLifecycleable;
import com.caldalia.android.mcas.utils.McaUtils;
import com.caldalia.android.mcas.utils.UToast;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.MyApplication;
import com.caldalia.android.ufamily.mvp.ui.widget.DefaultDialog;
import com.caldalia.android.ufamily.mvp.ui.widget.OnViewClickListener;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends SupportFragment implements IFragment, FragmentLifecycleable {

    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject
            .create();
    protected Context context;
    /**
     * Cleared on the first onLazyInitView so EventBus registration and initData run once per
     * fragment instance.
     */
    protected boolean lazyInitPending = true;
    /**
     * Gate that lets onFirstResume fire only on the first onResume.
     */
    private boolean resumePending = true;
    /**
     * Survives view destruction, so every later onCreateView returns this same View object.
     */
    private View rootView;
    private Cache<String, Object> cache;
    private Unbinder unbinder;
    private CompositeDisposable disposables;

    private SoundPool soundPool;

    protected static void showDialog(Activity activity, String message, OnViewClickListener clickListener) {
        DefaultDialog dialog = new DefaultDialog(activity);
        dialog.setMessage(message);
        dialog.setOnViewClickListener(clickListener);
        dialog.show();
    }


    protected AppComponent getAppComponent() {
        return BaseApplication.getInstance().getAppComponent();
    }

    /**
     * Forwards to the host only when it is a BaseActivity, otherwise does nothing; the protected
     * method is reachable because both classes share a package.
     */
    protected void hideLoading() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    protected MyApplication getMyApplication() {
        return MyApplication.getInstance();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to its
            // container itself.
            rootView = inflater.inflate(this.getLayoutId(), container, false);
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        // Hides the host's loading dialog while the fragment still has an activity, before
        // super.onDetach.
        this.hideLoading();
        super.onDetach();
        if (this.useEventBus() &&
                EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unSubscribe();
        // ButterKnife's unbind throws IllegalStateException when the bindings were already
        // cleared; that is caught and printed.
        try {
            if (unbinder != null)
                unbinder.unbind();

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        if (null != soundPool) {
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs once per instance, so EventBus events posted before the first lazy init are not
        // received.
        if (lazyInitPending) {
            lazyInitPending = false;

            if (this.useEventBus()
                    && !EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            this.initData(savedInstanceState);

        }
    }

    protected void onFirstResume() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumePending) {
            resumePending = false;
            // Subclass hook that runs once, on the first onResume only.
            onFirstResume();
        }
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null unbinder marks the first view creation. Later ones only rebind; because rootView
        // is the same object, the status-bar padding is not added again and initView does not
        // repeat.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, rootView);
            addTopPadding(R.id.root_view_ll, BarUtils.getStatusBarHeight());
            //初始化view
            initView();
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }
    }

    @Override
    @NonNull
    public Cache<String, Object> provideCache() {
        // Built once from the host activity's app component, so the first call needs the fragment
        // attached.
        if (cache == null) {
            cache = McaUtils.obtainAppComponentFromContext(getActivity())
                    .cacheFactory()
                    .build(CacheType.FRAGMENT_CACHE);
        }
        return cache;
    }

    @Override
    @NonNull
    public Subject<FragmentEvent> provideLifecycleSubject() {
        return lifecycleSubject;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

    }

    /**
     * 初始化是否使用 EventBus
     * <p> 如果返回 {@code true}, {@link #onLazyInitView(Bundle)} 会调用 {@link EventBus#register(Object)}
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * 初始化界面
     */
    protected abstract void initView();


    /**
     * 返回界面资源的 ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化界面数据
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 增加顶部内边距
     */
    protected void addTopPadding(@IdRes int layoutId, int paddingHeight) {
        try {
            // A missing view returns quietly; a NotFoundException is only logged.
            View view = rootView.findViewById(layoutId);
            if (view == null) {
                return;
            }
            // Adds to the existing padding, e.g. 16 px of padding plus a 63 px status bar gives 79
            // px.
            int paddingTop = view.getPaddingTop() + paddingHeight;
            view.setPadding(view.getPaddingStart(), paddingTop, view.getPaddingEnd(), view.getPaddingBottom());
        } catch (Resources.NotFoundException exception) {
            LogUtils.e("view_root not found:" + exception.getLocalizedMessage());
        }
    }

    protected void showLoading(String message) {
        // Forwards only while the fragment is added and hosted by a BaseActivity; other hosts get
        // no loading dialog.
        if (isAdded() && getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading(message);
        }
    }

    protected void showMessage(@NonNull String message) {
        if (!TextUtils.isEmpty(message)) {
            UToast.showShort(getContext(), message);
        }
    }

    protected void subscribe(Disposable d) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(d);
    }

    protected void unSubscribe() {
        if (disposables != null && !disposables.isDisposed()) {
            // Uses clear rather than dispose, so the composite stays usable and subscribe after
            // onDetach still works, unlike BaseActivity.
            disposables.clear();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }
}
