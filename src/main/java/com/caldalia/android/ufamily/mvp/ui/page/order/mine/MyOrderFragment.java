/*
 * Shows one page-based list of the user's orders, filtered by the order type passed to
 * newInstance, and turns each row action into navigation, a presenter call or a payment. Refresh
 * and load-more both go through loadOrders. The presenter answers through the OrderView callbacks:
 * showOrders fills the list, onTaskErr undoes a failed page step, and onTaskSuccess reloads the
 * first page. Paying goes in order: a bottom sheet picks the channel, presenter.payOrder runs,
 * then showPayResult hands the returned map to the WeChat or Alipay SDK. The Alipay outcome is
 * handled in handlePayResult and a PayEvent in onPayEvent, and both open the result page for the
 * row stored in clickedPosition.
 */
package com.caldalia.android.ufamily.mvp.ui.page.order.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.di.component.DaggerOrderComponent;
import com.caldalia.android.ufamily.di.module.OrderModule;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.mvp.http.entity.event.OrderEvent;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayEvent;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayInfo;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayResult;
import com.caldalia.android.ufamily.mvp.http.entity.params.OrderPayParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.HouseKeeperResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderDetailResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ServiceResult;
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.AlipayResult;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderFragment extends BaseMvpFragment<OrderPresenter> implements OrderView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    private MyOrderAdapter orderAdapter;
    /**
     * Read in initView from the arguments that newInstance sets, so a fragment that the system
     * recreates keeps it. It is passed unchanged to every order query.
     */
    private int orderType = -1;
    /**
     * One-based page number. Refresh, a finished review, a positive task flag and a reload from
     * onOrderEvent set it to 1. Load-more raises it before the request, and a failed load-more
     * lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Also the test for the end of the list: a load-more page with fewer than 12 rows stops
     * further paging.
     */
    private int pageSize = 12;
    /**
     * Set when a sheet item is picked and read later by showPayResult: 1 starts Alipay, any other
     * value starts WeChat.
     */
    private int payType;
    /**
     * True only while a load-more request is pending. showOrders uses it to choose between append
     * and replace, and onTaskErr uses it to choose whether to undo the page step.
     */
    private boolean loadingMore = false;
    /**
     * Adapter position of the row last sent to payment, or -1 before any payment starts.
     * openResultPage reads this row, so it refers to whatever row sits at that position when the
     * result comes in.
     */
    private int clickedPosition = -1;


    public static MyOrderFragment newInstance(int orderType) {
        MyOrderFragment listFragment = new MyOrderFragment();
        Bundle args = new Bundle();
        args.putInt("orderType", orderType);
        listFragment.setArguments(args);
        return listFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showLoading();
        loadOrders();
    }

    @Override
    protected void initView() {
        // getArguments() returns null when no arguments were set, so this line needs a fragment
        // built through newInstance.
        orderType = getArguments().getInt("orderType");
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The flag is set before the request so showOrders appends the page. For example,
                // paging from 2 requests page 3.
                loadingMore = true;
                pageIndex++;
                loadOrders();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadOrders();
            }
        });

        rvList.setPadding(0, SizeUtils.dp2px(10), 0, 0);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        orderAdapter = new MyOrderAdapter();
        rvList.setAdapter(orderAdapter);
        orderAdapter.setEmptyView(R.layout.empty_order);
        orderAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // The row's item id, cast to int, is used as the order id.
            ARouter.getInstance().build("/order/detail/activity").withInt("orderId", (int) adapter.getItemId(position)).navigation();
        }));
        orderAdapter.setOnItemOrderEvent(new MyOrderAdapter.OrderActionListener() {
            @Override
            public void onViewDetail(int itemPosition) {
                ARouter.getInstance().build("/order/detail/activity")
                        .withInt("orderId", (int) orderAdapter.getItemId(itemPosition))
                        .navigation();
            }

            @Override
            public void onAppendReview(int itemPosition) {
                OrderResult orderResult = orderAdapter.getItem(itemPosition);
                ARouter.getInstance().build("/order/evaluate/edit/activity")
                        .withInt("orderId", orderResult.getId())
                        .withString("avatarUrl", orderResult.getThumbnail())
                        .withString("serviceName", orderResult.getServiceParameterName())
                        .withString("servicePrice", orderResult.getOrderPriceStr())
                        .navigation(getActivity(), 101);
            }

            @Override
            public void onPay(int itemPosition) {
                QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getContext());
                builder.addItem(R.mipmap.ic_pay_wechat, "微信", "微信");
                builder.addItem(R.mipmap.ic_pay_alipay, "支付宝", "支付宝");
                builder.setAddCancelBtn(true);
                builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    // The position is stored before the request so the result page can later find
                    // the order that was paid.
                    clickedPosition = itemPosition;
                    OrderPayParams params = new OrderPayParams();
                    params.setOrderId(orderAdapter.getItem(itemPosition).getId());
                    params.setOrderNum(orderAdapter.getItem(itemPosition).getOrderNum());
                    // first sheet item is WeChat (2), the other one Alipay (1)
                    payType = position == 0 ? 2 : 1;
                    params.setPayType(payType);
                    presenter.payOrder(params);
                    // The loading dialog is hidden in showPayResult on success or in onTaskErr on
                    // failure.
                    showLoading("正在请求...");
                });
                builder.build().show();
            }

            @Override
            public void onBuyAgain(int itemPosition) {
                // Rebuilds a service selection from the order's service id, name and unit price so
                // the create-order page opens with the same service already chosen.
                ServiceResult.ServiceInfo serviceInfo = new ServiceResult.ServiceInfo();
                serviceInfo.setId(orderAdapter.getItem(itemPosition).getServiceParameterId());
                serviceInfo.setParameterName(orderAdapter.getItem(itemPosition).getServiceParameterName());
                serviceInfo.setCharges(orderAdapter.getItem(itemPosition).getUnitPrice());
                ARouter.getInstance().build("/order/create/activity").withSerializable("params", serviceInfo).navigation();
            }

            @Override
            public void onDeleteOrder(int itemPosition) {
                // The presenter is called only after the user confirms the dialog.
                showDialog(getActivity(), "是否确定删除订单", v -> {
                    deleteOrder(itemPosition, v);
                });
            }

            @Override
            public void onCancelOrder(int itemPosition) {
                showDialog(getActivity(), "是否确定取消订单", v -> {
                    cancelOrder(itemPosition, v);
                });
            }
        });
    }

    /**
     * buttonView is not used. Only the row's item id, cast to int, is sent.
     */
    private void deleteOrder(int itemPosition, View buttonView) {
        presenter.deleteOrder((int) orderAdapter.getItemId(itemPosition));
    }

    private void cancelOrder(int itemPosition, View buttonView) {
        presenter.cancelOrder((int) orderAdapter.getItemId(itemPosition));
    }

    private void loadOrders() {
        // Every caller sets pageIndex first. This method only forwards the stored type, page and
        // size.
        presenter.loadOrders(orderType, pageIndex, pageSize);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        // Builds the order component with this fragment as the view and injects presenter.
        DaggerOrderComponent
                .builder()
                .appComponent(appComponent)
                .orderModule(new OrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code that onAppendReview uses, so other results and cancelled
        // reviews leave the list as it is.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            pageIndex = 1;
            loadOrders();
        }
    }

    @Override
    public void showOrders(List<OrderResult> orderResults) {
        hideLoading();
        // Load-more appends the rows. For example, with pageSize 12, a page of 5 rows ends paging,
        // while a full page of 12 allows another.
        if (loadingMore) {
            loadingMore = false;
            orderAdapter.addData(orderResults);
            if (orderResults.size() < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        } else {
            // The first load and every reload replace the whole list.
            orderAdapter.setNewData(orderResults);
            refreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void showHousekeeper(HouseKeeperResult houseKeeperResult) {
    }

    @Override
    public void showOrderDetail(OrderDetailResult orderDetailResult) {

    }

    @Override
    public void showPayResult(Map<String, Object> payResult) {
        hideLoading();
        // The map is turned back into JSON so it can be parsed into the data type that each
        // payment SDK expects.
        if (payType == 1) {
            startAlipayPay(GsonUtils.toJson(payResult));
        } else {
            startWechatPay(GsonUtils.toJson(payResult));
        }
    }

    private void startWechatPay(String orderJson) {
        PayInfo payInfo = GsonUtils.fromJson(orderJson, PayInfo.class);
        // Passing the request to WeChat gives no direct result here. Only a missing WeChat app is
        // reported at this point.
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            showMessage(getString(R.string.tv_installed_wx));
        } else {
            api.sendReq(payInfo.getPayReq());
        }
    }

    private void startAlipayPay(String orderJson) {
        final AlipayResult alipay = GsonUtils.fromJson(orderJson, AlipayResult.class);
        // The emitter sends one PayResult and never completes. An exception thrown by the SDK call
        // reaches the error callback, which shows the failure message.
        Observable<PayResult> alipayObservable = Observable.create(emitter -> {
            requestAlipayPay(alipay, emitter);
        });
        subscribe(alipayObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payResult -> {
                    handlePayResult(payResult);
                }, throwable -> showMessage("支付失败")));
    }

    //Alipay  sdk
    private void requestAlipayPay(AlipayResult result, ObservableEmitter<PayResult> e) throws Exception {
        PayTask alipay = new PayTask(getActivity());
        Map<String, String> pay_result = alipay.payV2(result.getSign(), true);
        e.onNext(new PayResult(pay_result));
    }

    //Alipay result
    private void handlePayResult(PayResult payResult) throws Exception {
        // Only status "9000" opens the result page. "6001" shows the cancel message, and any other
        // status is shown along with its code.
        if ("9000".equals(payResult.getResultStatus())) {
            openResultPage();
        } else if ("6001".equals(payResult.getResultStatus())) {
            showMessage("支付取消");
        } else {
            showMessage("支付失败:" + payResult.getResultStatus());
        }
    }


    @Override
    public void onTaskErr(int flag) {
        super.onTaskErr(flag);
        hideLoading();
        // Both indicators are closed as failed, because the error does not say whether it came
        // from a refresh or a load-more.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        if (loadingMore) {
            loadingMore = false;
            // For example, if loading page 3 fails, the page drops back to 2, so the next
            // load-more asks for page 3 again.
            pageIndex--;
        }
    }

    @Override
    public void onTaskSuccess(int flag) {
        super.onTaskSuccess(flag);
        // Any positive flag reloads the list from page 1. A zero or negative flag leaves the list
        // unchanged.
        if (flag > 0) {
            pageIndex = 1;
            loadOrders();
        }
    }

    /**
     * Delivered on the main thread, so it can show messages and start navigation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent payEvent) {
        if (payEvent.isSuccess()) {
            openResultPage();
        } else {
            showMessage(payEvent.getDesc());
        }
    }

    private void openResultPage() {
        // A negative position means no payment was started from this list, so no order row is
        // available to report.
        if (clickedPosition < 0) {
            showMessage("订单信息获取失败，请稍后刷新");
        } else {
            OrderResult orderResult = orderAdapter.getItem(clickedPosition);
            ARouter.getInstance().build("/order/result/activity")
                    .withInt("type", 1)
                    .withInt("orderId", orderResult.getId())
                    .withString("orderNo", orderResult.getOrderNum())
                    .withString("appointmentTime", orderResult.getAppointmentTime())
                    .navigation();
        }
    }

    public void onOrderEvent(OrderEvent orderEvent) {
        int eventId = orderEvent.getEventId();
        // Codes 10 and 11 with a positive id change only that order's row, through removeOrder or
        // markOrderInvalid. Without an id, before the adapter exists, or for any other code, the
        // list reloads from page 1.
        switch (orderEvent.getEventCode()) {
            case 10:
                if (eventId > 0 && null != orderAdapter) {
                    orderAdapter.removeOrder(eventId);
                } else {
                    pageIndex = 1;
                    loadOrders();
                }
                break;
            case 11:
                if (eventId > 0 && null != orderAdapter) {
                    orderAdapter.markOrderInvalid(eventId);
                } else {
                    pageIndex = 1;
                    loadOrders();
                }
                break;
            default:
                pageIndex = 1;
                loadOrders();
                break;
        }
    }


}
