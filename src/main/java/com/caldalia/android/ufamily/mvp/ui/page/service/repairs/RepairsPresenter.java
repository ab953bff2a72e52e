/*
 * Turns the repair screens' actions into CommunityModel calls and passes results to a RepairsView.
 * Every request runs the same chain: bind to the view's lifecycle, apply the shared schedulers,
 * then subscribe with a BaseObserver built from errorHandler and the view. Each observer takes
 * whatever errorHandler holds when the request starts, so the injector has to have filled it
 * before the first call. Results needing no handling get an empty onSuccess, with the task id
 * passed to BaseObserver instead.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.repairs;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.community.RepairsView;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.params.PostRepairParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.RepairsResult;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the repair screens (post a repair, repair list, evaluation). Task ids reported to
 * the view: 1 for a finished submit (repair or evaluation), 2 for a repair marked finished.
 */
public class RepairsPresenter extends BasePresenter<CommunityModel, RepairsView> {

    /** Filled by RepairsPresenter_MembersInjector after construction. */
    RxErrorHandler errorHandler;

    public RepairsPresenter(CommunityModel model, RepairsView view) {
        super(model, view);
    }

    /** Fetches the upload token; the view receives it through showUploadToken. */
    public void loadData() {
        // The token reaches the view only through showUploadToken; nothing is kept in this
        // presenter.
        mModel.getUploadToken()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<String>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull String s) {
                        mRootView.showUploadToken(s);
                    }
                });
    }

    /** Same as loadData, for the evaluation screen. */
    public void prepare() {
        // Both screens use the same token request, so this simply reuses loadData.
        loadData();
    }

    public void submit(PostRepairParams params) {
        mModel.submitRepair(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(RxTransformers.applySchedulers())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 1) {
                    // Success needs no work here; the 1 passed to the observer is the submit task
                    // id.
                    @Override
                    public void onSuccess(@NonNull Integer result) {
                    }
                });
    }

    /** The images (their uploaded addresses) are joined with commas into the one finishImg value. */
    public void submitEvaluation(int repairId, String content, List<String> images) {
        // Example: ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg"; a null or empty list gives an empty
        // string.
        StringBuilder joined = new StringBuilder();
        if (images != null) {
            for (String image : images) {
                // A comma goes only between items, never before the first, because the builder is
                // still empty then.
                if (joined.length() > 0) joined.append(",");
                joined.append(image);
            }
        }
        mModel.submitFeedback(repairId, content, joined.toString())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 1) {
                    @Override
                    public void onSuccess(@NonNull Integer result) {
                    }
                });
    }

    public void loadRepairsList(int page, int pageSize) {
        mModel.getRepairs(page, pageSize)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<ListResp<RepairsResult>>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull ListResp<RepairsResult> result) {
                        // Only the page's items reach the view; the other fields of ListResp are
                        // not passed on.
                        mRootView.showRepairs(result.getList());
                    }
                });
    }

    public void finishRepair(int repairId) {
        mModel.finishRepair(repairId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 2) {
                    @Override
                    public void onSuccess(@NonNull Integer result) {
                    }
                });
    }
}
