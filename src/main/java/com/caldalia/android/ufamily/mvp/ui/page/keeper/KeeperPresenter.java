/*
 * Runs the keeper screens' network tasks through IKeeperModel and reports the results to the
 * KeeperView that owns it. Each call applies RxTransformers' schedulers and ties the subscription
 * to the view's lifecycle before subscribing a BaseObserver. The write calls also pass a tag (110
 * for bind, 120 for order, 100 for report) and show a loading message from subscription until
 * termination. Successful loads push lists or details to the view. The bind and detail calls also
 * update shared state through EventBus and MyApplication.
 */
package com.caldalia.android.ufamily.mvp.ui.page.keeper;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.app.MyApplication;
import com.caldalia.android.ufamily.text.ApiException;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.event.UpdateUserInfoEvent;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperOrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperResult;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * ================================================
 * 管家
 * <p>
 * ================================================
 */
@ActivityScope
public class KeeperPresenter extends BasePresenter<IKeeperModel, KeeperView> {

    public KeeperPresenter(IKeeperModel model, KeeperView rootView) {
        super(model, rootView);
    }

    /**
     * param is either a keeper id in text form or free bind information, and isId decides which
     * key the server receives. For example, ("42", true) sends housekeeperId=42 and ("abc", false)
     * sends bindInfo=abc. With isId true, a non-numeric param throws NumberFormatException before
     * any request is made.
     */
    public void bindKeeper(String param, boolean isId) {
        Map<String, Object> params = new HashMap<>();
        if (isId) {
            params.put("housekeeperId", Integer.parseInt(param));
        } else {
            params.put("bindInfo", param);
        }
        // doOnSubscribe shows the loading message when the request starts, and doFinally hides it
        // on success, on error or on disposal.
        mModel.submitKeeper(params)
                .doOnSubscribe(this::showBindingLoading)
                .doFinally(this::hideBindingLoading)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(mRootView, 110) {
                    @Override
                    public void onSuccess(@NonNull Integer res) {
                        mRootView.showMessage("绑定成功");
                        // Posts UpdateUserInfoEvent(1) on EventBus after a successful bind, in
                        // addition to showing the message.
                        EventBus.getDefault().post(new UpdateUserInfoEvent(1));
                    }
                });
    }

    /**
     * The Disposable parameter only matches doOnSubscribe's Consumer signature and is not read.
     */
    private void showBindingLoading(Disposable disposable) throws Exception {
        mRootView.showLoading("正在绑定...");
    }

    private void hideBindingLoading() throws Exception {
        mRootView.hideLoading();
    }

    public void placeOrder(int keeperId, int serviceId, String orderDate, String remarks) {
        mModel.createKeeperOrder(keeperId, serviceId, orderDate, remarks)
                .doOnSubscribe(this::showOrderLoading)
                .doFinally(this::hideOrderLoading)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(mRootView, 120) {
                    @Override
                    public void onSuccess(@NonNull Integer res) {
                        mRootView.showMessage("下单成功");
                    }
                });
    }

    private void showOrderLoading(Disposable disposable) throws Exception {
        mRootView.showLoading("正在下单...");
    }

    private void hideOrderLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Unlike the write calls, this load sets no tag and shows no loading message.
     */
    public void loadKeepers() {
        mModel.getKeeperList()
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<List<KeeperResult>>(mRootView) {
                    @Override
                    public void onSuccess(@NonNull List<KeeperResult> res) {
                        mRootView.showKeeperList(res);
                    }
                });
    }

    /**
     * Only the list part of the paged response goes to the view; a failure reaches it through
     * onTaskErr.
     */
    public void loadOrders(int pageNum, int pageSize) {
        mModel.getKeeperOrders(pageNum, pageSize)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ListResp<KeeperOrderResult>>(mRootView) {
                    @Override
                    public void onSuccess(@NonNull ListResp<KeeperOrderResult> res) {
                        mRootView.showKeeperOrders(res.getList());
                    }
                });
    }

    public void loadKeeperDetail() {
        mModel.getKeeperInfo().compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<KeeperResult>(mRootView) {
                    @Override
                    public void onSuccess(@NonNull KeeperResult keeperResult) {
                        mRootView.showKeeper(keeperResult);
                        // After the view shows the keeper, the result is also handed to
                        // MyApplication.updateKeeperInfo.
                        MyApplication.getInstance().updateKeeperInfo(keeperResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error code 2003 clears the stored keeper info and reports tag 111 to the
                        // view before the normal error handling runs. Other errors take only the
                        // normal path.
                        if ((e instanceof ApiException) &&
                                (((ApiException) e).getErrCode() == 2003)) {
                            MyApplication.getInstance().updateKeeperInfo(null);
                            mRootView.onTaskErr(111);
                        }
                        super.onError(e);
                    }
                });
    }

    public void submitReport(int keeperId, String content) {
        mModel.addComplain(content, keeperId)
                .doOnSubscribe(this::showSubmitLoading)
                .doFinally(this::hideSubmitLoading)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(mRootView, 100) {
                    @Override
                    public void onSuccess(@NonNull Integer res) {
                        mRootView.showMessage("提交成功");
                    }
                });
    }

    private void showSubmitLoading(Disposable disposable) throws Exception {
        mRootView.showLoading("正在提交...");
    }

    private void hideSubmitLoading() throws Exception {
        mRootView.hideLoading();
    }
}
