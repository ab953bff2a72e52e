/*
 * Shows one renovation order's details: project info, team members, order and payment figures,
 * contract links and design images. getLayoutId injects orderId and title, initView puts the title
 * in the header, and initData asks the presenter for the detail. The detail arrives in
 * showOrderDetail and is spread over the views by bindOrderDetail and its helpers. Comma-separated
 * image and attachment strings are split into lists for grid or linear RecyclerViews, and several
 * sections are hidden when their value is empty. Contract PDFs open through an ACTION_VIEW intent,
 * while the 3D design link opens the in-app preview route.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.community.GMOrderView;
import com.caldalia.android.ufamily.di.component.DaggerServiceComponent;
import com.caldalia.android.ufamily.di.module.ServiceModule;
import com.caldalia.android.ufamily.mvp.http.entity.helper.GMProjectMemberResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.GMAppointmentOrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.GMOrderDetailResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.GMOrderResult;
import com.caldalia.android.ufamily.mvp.ui.widget.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/order/gm/detail/activity")
public class GMOrderDetailActivity extends BaseMvpActivity<GMOrderPresenter> implements GMOrderView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    //项目信息
    @BindView(R.id.tv_project_info_name)
    TextView tvProjectInfoName;
    @BindView(R.id.tv_project_info_state)
    TextView tvProjectInfoState;
    @BindView(R.id.tv_project_info_start_date)
    TextView tvProjectInfoStartDate;
    @BindView(R.id.tv_project_info_end_date)
    TextView tvProjectInfoEndDate;

    @BindView(R.id.container_project_info)
    ViewGroup containerProjectInfo;
    @BindView(R.id.container_content)
    ViewGroup containerContent;
    @BindView(R.id.container_video)
    ViewGroup containerVideo;
    @BindView(R.id.container_project_member)
    ViewGroup containerProjectMember;
    //订单信息
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_customer_name)
    TextView tvOrderCustomerName;
    @BindView(R.id.tv_order_contract)
    TextView tvOrderContract;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_order_deposit_amount)
    TextView tvOrderDepositAmount;
    @BindView(R.id.tv_order_rest_amount)
    TextView tvOrderRestAmount;

    @BindView(R.id.tv_order_contract_pre)
    TextView tvOrderContractPre;
    @BindView(R.id.tv_order_contract_pre_view)
    TextView tvOrderContractPreView;

    @BindView(R.id.tv_order_contract_formal)
    TextView tvOrderContractFormal;
    @BindView(R.id.tv_order_contract_formal_view)
    TextView tvOrderContractFormalView;

    @BindView(R.id.rv_project_member)
    RecyclerView rvProjectMember;

    @BindView(R.id.container_order_info)
    ViewGroup containerOrderInfo;
    @BindView(R.id.container_order_annex)
    ViewGroup containerOrderAnnex;
    @BindView(R.id.container_order_annex_other)
    ViewGroup containerOrderAnnexOther;
    @BindView(R.id.container_order_contract)
    ViewGroup containerOrderContract;

    @BindView(R.id.rv_annex_other)
    RecyclerView rvAnnexOther;
    @BindView(R.id.tv_house_3d_pre)
    TextView tvHouse3DPre;

    @BindView(R.id.rv_huxing)
    RecyclerView rvHuxing;
    @BindView(R.id.rv_design)
    RecyclerView rvDesign;

    /**
     * Filled from the "orderId" extra set by the order list's item click; it selects which order
     * the presenter loads.
     */
    @Autowired
    int orderId;
    /**
     * Used as the header text; it is null when the extra is absent.
     */
    @Autowired
    String title;

    @OnClick(R.id.back)
    void onBackClick() {
        onBackPressedSupport();
    }

    @Override
    protected int getLayoutId() {
        // Must run before initView and initData read title and orderId.
        ARouter.getInstance().inject(this);
        return R.layout.activity_gm_order_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // If the extra was missing, orderId is still 0 and that value is what gets requested.
        presenter.loadOrderDetail(orderId);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(title);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerServiceComponent
                .builder()
                .appComponent(appComponent)
                .serviceModule(new ServiceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showAppointmentOrders(List<GMAppointmentOrderResult> data) {

    }

    @Override
    public void showOrders(List<GMOrderResult> data) {

    }

    @Override
    public void showOrderDetail(GMOrderDetailResult data) {
        bindOrderDetail(data);
    }

    /**
     * Fills the screen section by section. Each click lambda captures this data object, so later
     * taps act on the response that was bound here.
     */
    private void bindOrderDetail(GMOrderDetailResult data) {
        //项目基本信息
        tvProjectInfoName.setText(data.getProjectName());
        tvProjectInfoStartDate.setText(data.getStartDate());
        tvProjectInfoEndDate.setText(data.getCompletionDate());
        tvProjectInfoState.setText(data.getProjectPhaseStr());
        // The video section shows only when the device list has entries. Its click passes the
        // whole detail object, which the video route receives as a Serializable under "result".
        if (data.getDeviceVOList() == null || data.getDeviceVOList().isEmpty()) {
            containerVideo.setVisibility(View.GONE);
        } else {
            containerVideo.setVisibility(View.VISIBLE);
            containerVideo.setOnClickListener(v -> {
                ARouter.getInstance().build("/order/gm/video/activity").withSerializable("result", data).navigation();
            });
        }

        bindProjectMembers(data);

        //订单信息
        tvOrderNo.setText(data.getProjectOrderNum());
        tvOrderCustomerName.setText(data.getCustomerName());
        tvOrderContract.setText(data.getCustomerPhone());
        // Amounts are printed as returned with a yuan sign in front, so an amount of 1200 shows as
        // ¥1200.
        tvOrderAmount.setText(String.format("¥%s", data.getOrderAmount()));
        tvOrderDepositAmount.setText(String.format("¥%s", data.getFrontMoneyAmount()));
        tvOrderRestAmount.setText(String.format("¥%s", data.getFinalPaymentAmount()));

        tvOrderContractPre.setText(data.getScheduledContractNo());
        // The listener is attached in every case. The visibility set below decides whether the
        // link can be tapped, and it is hidden when the PDF URL is null or empty.
        tvOrderContractPreView.setOnClickListener(v -> {
            onScheduledContractClick(data, v);
        });
        if (StringUtils.isEmpty(data.getScheduledContractPDF())) {
            tvOrderContractPreView.setVisibility(View.GONE);
        } else {
            tvOrderContractPreView.setVisibility(View.VISIBLE);
        }

        tvOrderContractFormal.setText(data.getOfficialContractNo());
        tvOrderContractFormalView.setOnClickListener(v -> {
            onOfficialContractClick(data, v);
        });
        if (StringUtils.isEmpty(data.getOfficialContractPDF())) {
            tvOrderContractFormalView.setVisibility(View.GONE);
        } else {
            tvOrderContractFormalView.setVisibility(View.VISIBLE);
        }


        //户型效果图
        bindApartmentRenderings(data.getApartmentRenderings());

        //设计手稿图
        bindDesignSketches(data.getDesignSketch());


        // The 3D preview entry depends on designSketchUrl, a separate field from the
        // comma-separated designSketch image list.
        tvHouse3DPre.setVisibility(!StringUtils.isEmpty(data.getDesignSketchUrl()) ? View.VISIBLE : View.GONE);
        tvHouse3DPre.setOnClickListener(v -> {
            onDesignSketchClick(data, v);
        });

        //其他配件
        bindOtherAccessories(data.getOtherAccessories());
    }

    /**
     * A null or empty value returns at once and leaves the grid as it was. Otherwise the images
     * fill a three-column grid, so "a.jpg,b.jpg" gives two cells.
     */
    private void bindDesignSketches(String otherAccessories) {
        if (StringUtils.isEmpty(otherAccessories)) {
            return;
        }

        // split drops trailing empty strings but keeps inner ones: "a,,b" gives three entries with
        // an empty middle one, while "a,b," gives two.
        List<String> data = Arrays.asList(otherAccessories.split(","));
        rvDesign.setLayoutManager(new GridLayoutManager(this ,3));
        // The decoration is added only when none is present, so its spacing is not applied twice.
        if (rvDesign.getItemDecorationCount() == 0) {
            rvDesign.addItemDecoration(new GridSpaceItemDecoration(5, 5));

            GMProjectImagePreviewAdapter appointmentAdapter = new GMProjectImagePreviewAdapter(data);
            rvDesign.setAdapter(appointmentAdapter);
        }
    }

    /**
     * Same steps as bindDesignSketches, applied to the apartment-rendering grid.
     */
    private void bindApartmentRenderings(String otherAccessories) {
        if (StringUtils.isEmpty(otherAccessories)) {
            return;
        }

        List<String> data = Arrays.asList(otherAccessories.split(","));
        rvHuxing.setLayoutManager(new GridLayoutManager(this ,3));
        if (rvHuxing.getItemDecorationCount() == 0) {
            rvHuxing.addItemDecoration(new GridSpaceItemDecoration(5, 5));

            GMProjectImagePreviewAdapter appointmentAdapter = new GMProjectImagePreviewAdapter(data);
            rvHuxing.setAdapter(appointmentAdapter);
        }
    }

    /**
     * Unlike the image grids, an empty value hides the whole other-attachments container.
     * Otherwise each comma-separated entry becomes one row in a vertical list.
     */
    private void bindOtherAccessories(String otherAccessories) {
        if (StringUtils.isEmpty(otherAccessories)) {
            containerOrderAnnexOther.setVisibility(View.GONE);
            return;
        }

        List<String> data = Arrays.asList(otherAccessories.split(","));
        rvAnnexOther.setLayoutManager(new LinearLayoutManager(this));
        GMProjectAnnexOtherAdapter appointmentAdapter = new GMProjectAnnexOtherAdapter(data);
        rvAnnexOther.setAdapter(appointmentAdapter);
    }

    /**
     * ACTION_DIAL only opens the dialer with "tel:" plus the number filled in; the user still
     * places the call.
     */
    private void dialPhone(String phone, View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse(String.format("tel:%s", phone));
        intent.setData(data);
        startActivity(intent);
    }

    private void onDesignSketchClick(GMOrderDetailResult result, View v) {
        openUrl(result.getDesignSketchUrl(), true);
    }

    private void onOfficialContractClick(GMOrderDetailResult result, View v) {
        openUrl(result.getOfficialContractPDF(), false);
    }

    private void onScheduledContractClick(GMOrderDetailResult result, View v) {
        openUrl(result.getScheduledContractPDF(), false);
    }

    /**
     * Reacts only to the dial icon in a member row, and does nothing for members with no phone.
     * Otherwise it passes showDialog the number text and a listener that opens the dialer.
     */
    private void onMemberChildClick(GMProjectMemberAdapter appointmentAdapter, BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ivDial) {
            String phone = appointmentAdapter.getItem(position).getPhone();
            if (StringUtils.isEmpty(phone)) {
                return;
            }
            showDialog(this, String.format("电话:%s", phone), v -> {
                dialPhone(phone, v);
            });
        }
    }

    /**
     * Builds up to three member rows in a fixed order: project manager, site supervisor, then
     * designer. Each is added only when its name is non-empty, so a detail with only a designer
     * name yields one row, and with no names at all the section is hidden.
     */
    private void bindProjectMembers(GMOrderDetailResult data) {
        List<GMProjectMemberResult> members = new ArrayList<>();
        if (!StringUtils.isEmpty(data.getProjectManagerName())) {
            members.add(new GMProjectMemberResult(data.getProjectManagerName(), data.getProjectManagerHeadImg(), "项目经理", data.getProjectManagerPhone()));
        }
        if (!StringUtils.isEmpty(data.getSupervisorName())) {
            members.add(new GMProjectMemberResult(data.getSupervisorName(), data.getSupervisorHeadImg(), "施工监理", data.getSupervisorPhone()));
        }
        if (!StringUtils.isEmpty(data.getDesignerName())) {
            members.add(new GMProjectMemberResult(data.getDesignerName(), data.getDesignerHeadImg(), "设计师", data.getDesignerPhone()));
        }
        if (members.size() == 0) {
            containerProjectMember.setVisibility(View.GONE);
        } else {
            containerProjectMember.setVisibility(View.VISIBLE);
            rvProjectMember.setLayoutManager(new LinearLayoutManager(this));
            GMProjectMemberAdapter appointmentAdapter = new GMProjectMemberAdapter(members);
            rvProjectMember.setAdapter(appointmentAdapter);
            appointmentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                onMemberChildClick(appointmentAdapter, adapter, view, position);
            });
        }
    }

    /**
     * When image is true, the URL goes to the in-app preview route under the "url" extra. When it
     * is false, the URL is handed to an ACTION_VIEW intent so that the system picks an app to open
     * the link.
     */
    private void openUrl(String url, boolean image) {
        if (image) {
            ARouter.getInstance().build("/gm/preview/activity")
                    .withString("url", url)
                    .navigation();
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        }
    }
}
