/*
 * Screen where the user files a refund or complaint for one order. getLayoutId loads the route
 * extras (refundType and the order) before initView reads them to set the title, the amount row,
 * the phone action and an image grid capped at three. The user picks a reason from a bottom sheet,
 * can add up to three compressed images and a description, and onSubmit hands OrderRefundParams
 * plus the image paths to the presenter. Task code 1 in onTaskSuccess opens the result page and
 * finishes with RESULT_OK. A tap on the phone line asks the presenter for the housekeeper, and
 * showHousekeeper then offers to dial the number.
 */
package com.caldalia.android.ufamily.mvp.ui.page.order.refund;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.di.component.DaggerOrderComponent;
import com.caldalia.android.ufamily.di.module.OrderModule;
import com.caldalia.android.ufamily.mvp.helper.GlideImageEngine;
import com.caldalia.android.ufamily.mvp.http.entity.params.OrderRefundParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.HouseKeeperResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderDetailResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderResult;
import com.caldalia.android.ufamily.mvp.ui.adapter.ImageAdapter;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderView;
import com.caldalia.android.ufamily.mvp.ui.widget.home.DialogHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/order/refund/activity")
public class OrderRefundActivity extends BaseMvpActivity<OrderPresenter> implements OrderView {

    /**
     * 0 gives the "apply for refund" title. 1 hides the amount row and relabels the phone line as
     * "contact support". Any other value gets the complaint title but still shows the amount.
     */
    @Autowired
    int refundType;
    /**
     * Null when the intent had no "order" extra; initView then shows an error message and leaves
     * the order rows and the phone click unset.
     */
    @Autowired(name = "order")
    OrderDetailResult orderDetail;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_serviceType)
    TextView tvServiceType;

    @BindView(R.id.tv_servicePrice)
    TextView tvServicePrice;

    @BindView(R.id.tv_serviceCount)
    TextView tvServiceCount;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.container_amount)
    ViewGroup containerAmount;

    @BindView(R.id.tv_refundAmount)
    TextView tvRefundAmount;

    @BindView(R.id.tv_discount)
    TextView tvDiscount;

    @BindView(R.id.container_reason)
    ViewGroup containerReason;

    @BindView(R.id.tv_reason)
    TextView tvReason;

    @BindView(R.id.et_desc)
    EditText etDesc;

    @BindView(R.id.rv_image)
    RecyclerView rvImage;

    /**
     * Created in initView; its data are the local file paths of the picked images, sent with the
     * submit request.
     */
    private ImageAdapter imageAdapter;
    /**
     * Stays null until a sheet item is chosen, and onSubmit refuses to submit while it is empty.
     */
    private String reason;

    @OnClick(R.id.iv_back)
    void onBackClick() {
        this.onBackPressedSupport();
    }

    @OnClick(R.id.container_reason)
    void onReasonClick() {
        // Each item is added with one string, which QMUI uses as both the text and the tag, so
        // onReasonSelected receives the shown wording.
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        builder.addItem("服务质量问题");
        builder.addItem("服务态度问题");
        builder.addItem("服务不对称");
        builder.addItem("未按约定时间上门");
        builder.addItem("不想要了");
        builder.addItem("其他");
        builder.setAddCancelBtn(true);
        builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> onReasonSelected(dialog, itemView, position, tag)).build().show();
    }

    @OnClick(R.id.btn_submit)
    void onSubmit() {
        OrderRefundParams params = new OrderRefundParams();

        params.setOrderId(orderDetail.getId());
        params.setOrderNum(orderDetail.getOrderNum());
        params.setRefundType(refundType);

        // The images are optional; an empty list is passed on as it is.
        List<String> images = imageAdapter.getData();

        // The reason is the only required input; this check runs after the order id, number and
        // type are already set on params.
        if (StringUtils.isEmpty(reason)) {
            showMessage("请选择原因");
            return;
        }

        params.setReason(reason);

        // Trimming means a description of only spaces counts as empty and is left out of params.
        String desc = etDesc.getText().toString().trim();
        if (!StringUtils.isEmpty(desc)) {
            params.setDescription(desc);
        }
        // The presenter carries out the request, and success comes back through onTaskSuccess.
        presenter.refundWithProof(params, images);
    }

    /**
     * Set as the click handler only when orderDetail is present. The housekeeper's number arrives
     * later in showHousekeeper.
     */
    private void onPhoneClick(View view) {
        presenter.loadHousekeeper();
    }

    private void dialPhone(String phone, View view) {
        // getDialIntent opens the dialer with the number filled in; the user still has to start
        // the call.
        startActivity(IntentUtils.getDialIntent(phone));
    }

    /**
     * Allows only the slots still free. For example, with 1 image already added, at most 2 more
     * can be picked, so the total stays within the adapter's limit of 3.
     */
    private void openImagePicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCompress(true)
                .maxSelectNum(3 - imageAdapter.getData().size())
                .imageEngine(GlideImageEngine.getInstance())
                .theme(R.style.PictureDefaultStyle)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        List<String> images = new ArrayList<>();
                        for (LocalMedia item : result) {
                            // Uses the compressed file's path because isCompress(true) is set
                            // above.
                            images.add(item.getCompressPath());
                        }
                        imageAdapter.addData(images);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * The tag is both stored as the submitted reason and shown in the reason row.
     */
    private void onReasonSelected(QMUIBottomSheet dialog, View itemView, int position, String tag) {
        reason = tag;
        tvReason.setText(tag);
        dialog.dismiss();
    }

    @Override
    public void showOrders(List<OrderResult> orders) {

    }

    @Override
    public void onTaskSuccess(int taskCode) {
        super.onTaskSuccess(taskCode);
        // Only task code 1 leads on, to the result page with type 2 and this order's id; the
        // result goes back to the order detail (request code 101), which reloads.
        if (taskCode == 1) {
            showMessage("提交成功");
            ARouter.getInstance()
                    .build("/order/result/activity")
                    .withInt("type", 2)
                    .withInt("orderId", orderDetail.getId())
                    .navigation();
            // Setting the result before finish lets the caller see RESULT_OK once this screen
            // closes.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showOrderDetail(OrderDetailResult orderDetail) {

    }

    @Override
    public void showPayResult(Map<String, Object> result) {

    }

    @Override
    public void showHousekeeper(HouseKeeperResult result) {
        // A confirm dialog shows the number, and only confirming it opens the dialer.
        String phone = result.getPhone();
        showDialog(this, String.format("拨打:%s", phone), view -> {
            dialPhone(phone, view);
        });
    }

    @Override
    protected int getLayoutId() {
        // fill the @Autowired fields from the intent extras
        ARouter.getInstance().inject(this);
        return R.layout.activity_order_refund;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only 0 gets the "apply for refund" title; every other value reads "complaint refund".
        if (refundType == 0) {
            tvTitle.setText("申请退款");
        } else {
            tvTitle.setText("投诉退款");
        }

        if (refundType == 1) {
            containerAmount.setVisibility(View.GONE);
            tvPhone.setText("联系客服");
        } else if (orderDetail != null) {
            // For example, an actual price string of "128.00" is shown as "¥128.00".
            tvRefundAmount.setText(String.format("¥%s", orderDetail.getActualPriceStr()));
        }

        if (orderDetail == null) {
            showMessage("订单信息获取失败");
        } else {
            tvServiceType.setText(orderDetail.getServiceParameterName());
            tvServicePrice.setText(orderDetail.getUnitPriceStr());
            tvServiceCount.setText(String.valueOf(orderDetail.getNum()));
            tvPhone.setOnClickListener(this::onPhoneClick);
        }

        // Images are capped at three, so one row of four columns holds them all.
        rvImage.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new ImageAdapter();
        imageAdapter.setMaxCount(3);
        rvImage.setAdapter(imageAdapter);

        imageAdapter.setListener(new ImageAdapter.OnImageActionListener() {
            @Override
            public void onAddClick() {
                openImagePicker();
            }

            @Override
            public void onItemClick(List<String> images, int position) {
                DialogHelper.showImageDialog(OrderRefundActivity.this, images.get(position))
                        .showAtCenter(R.layout.activity_order_refund);
            }

            @Override
            public void onDeleteClick(int position) {
                // Removing an image frees a slot, so the next picker call allows one more.
                imageAdapter.removeItem(position);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Dagger supplies the presenter. OrderModule(this) hands this activity to it as the
        // OrderView that gets the callbacks.
        DaggerOrderComponent.builder()
                .appComponent(appComponent)
                .orderModule(new OrderModule(this))
                .build()
                .inject(this);
    }
}
