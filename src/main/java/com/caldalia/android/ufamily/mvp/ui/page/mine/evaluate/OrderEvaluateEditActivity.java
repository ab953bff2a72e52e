/*
 * Lets the user rate an order on three scales, write a comment and attach up to three photos, then
 * submits them through OrderPresenter. ARouter fills the order fields in getLayoutId, and initData
 * shows them. initView sets up the image grid and the rating listeners that keep the three rating
 * fields current. onSubmit packs those fields and the adapter's image paths into
 * OrderEvaluateParams. The presenter answers through onTaskSuccess or onTaskErr, and success for
 * task 6 closes the screen with RESULT_OK.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.evaluate;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.di.component.DaggerOrderComponent;
import com.caldalia.android.ufamily.di.module.OrderModule;
import com.caldalia.android.ufamily.mvp.helper.GlideImageEngine;
import com.caldalia.android.ufamily.mvp.http.entity.params.OrderEvaluateParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.HouseKeeperResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderDetailResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderResult;
import com.caldalia.android.ufamily.mvp.ui.adapter.ImageAdapter;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderView;
import com.caldalia.android.ufamily.mvp.ui.widget.home.DialogHelper;
import com.caldalia.android.ufamily.mvp.ui.widget.order.CustomRatingBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/order/evaluate/edit/activity")
public class OrderEvaluateEditActivity extends BaseMvpActivity<OrderPresenter> implements OrderView {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.iv_avatar)
  ImageView ivAvatar;
  @BindView(R.id.tv_service_name)
  TextView tvServiceName;
  @BindView(R.id.tv_service_price)
  TextView tvServicePrice;
  @BindView(R.id.et_evaluate)
  EditText etEvaluate;
  @BindView(R.id.rv_imgs)
  RecyclerView rvImgs;
  @BindView(R.id.mRatingBar_01)
  CustomRatingBar mRatingBar01;
  @BindView(R.id.mRatingBar_02)
  CustomRatingBar mRatingBar02;
  @BindView(R.id.mRatingBar_03)
  CustomRatingBar mRatingBar03;

  /**
   * Filled from the intent by ARouter injection; it stays 0 if the extra is missing.
   */
  @Autowired
  int orderId;
  @Autowired
  String avatarUrl;
  @Autowired
  String serviceName;
  @Autowired
  String servicePrice;

  private ImageAdapter imageAdapter;

  /**
   * All three ratings start at 5, so a bar the user never touches is submitted as 5.
   */
  private int qualityRating = 5;
  private int attitudeRating = 5;
  private int efficiencyRating = 5;

  private void setQualityRating(float rating) {
    // The cast drops any fraction, so a bar reporting 3.5 is stored as 3; the other two setters
    // truncate the same way.
    qualityRating = (int) rating;
  }

  private void setAttitudeRating(float rating) {
    attitudeRating = (int) rating;
  }

  private void setEfficiencyRating(float rating) {
    efficiencyRating = (int) rating;
  }

  private void openImagePicker() {
    //图片选择
    PictureSelector.create(this)
        .openGallery(PictureMimeType.ofImage())
        .isCompress(true)
        .maxSelectNum(3 - imageAdapter.getData().size())
        .imageEngine(GlideImageEngine.getInstance())
        .theme(R.style.picture_default_style)
        .forResult(new OnResultCallbackListener<LocalMedia>() {
          @Override
          public void onResult(List<LocalMedia> result) {
            List<String> imgs = new ArrayList<>();
            for (LocalMedia item : result) {
              // Takes the compressed file path, which isCompress(true) above asks the picker to
              // produce.
              imgs.add(item.getCompressPath());
            }
            // New paths are appended after the images already in the grid.
            imageAdapter.addData(imgs);
          }

          @Override
          public void onCancel() {
          }
        });
  }

  @OnClick(R.id.iv_back)
  void onBackClick() {
    onBackPressedSupport();
  }

  @OnClick(R.id.btn_submit)
  void onSubmit() {
    OrderEvaluateParams params = new OrderEvaluateParams();
    params.setOrderId(orderId);
    params.setServiceQuality(qualityRating);
    params.setServiceAttitude(attitudeRating);
    params.setWorkEfficiency(efficiencyRating);
    // Dividing by 3.0F keeps the fraction: ratings of 5, 5 and 4 give 14 / 3 ≈ 4.67 instead of the
    // integer 4.
    params.setServiceRating((qualityRating + attitudeRating + efficiencyRating) / 3.0F);

    String evaStr = etEvaluate.getText().toString().trim();
    // A blank or whitespace-only comment stops submission with a prompt, and the params built so
    // far are discarded.
    if (StringUtils.isEmpty(evaStr)) {
      showMessage("请输入您的服务评价吧~");
      return;
    }
    params.setComments(evaStr);

    // The image list from the adapter is sent along with the params. The loading dialog opened
    // next is closed again only by onTaskErr or by success for task 6.
    presenter.evaluate(params, imageAdapter.getData());
    showLoading("正在提交...");
  }

  @Override
  public void onTaskErr(int taskType) {
    super.onTaskErr(taskType);
    // Any failed task closes the loading dialog opened by onSubmit.
    hideLoading();
  }

  @Override
  public void onTaskSuccess(int taskType) {
    super.onTaskSuccess(taskType);
    // evaluation submitted
    if (taskType == 6) {
      hideLoading();
      showMessage("提交成功");

      // The result code is set before finish so that it reaches the activity that started this
      // screen.
      setResult(RESULT_OK);
      finish();
    }
  }

  @Override
  protected int getLayoutId() {
    // Injection happens here, so the Autowired fields are filled whenever the layout is requested.
    // initData reads them and depends on this call having run first.
    ARouter.getInstance().inject(this);
    return R.layout.activity_order_evaluate_edit;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    Glide.with(this)
        .load(avatarUrl)
        .into(ivAvatar);
    tvServiceName.setText(serviceName);
    tvServicePrice.setText(String.format("¥ %s", servicePrice));
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    tvTitle.setText("发表评价");

    rvImgs.setLayoutManager(new GridLayoutManager(this, 4));
    imageAdapter = new ImageAdapter();
    imageAdapter.setMaxCount(3);
    rvImgs.setAdapter(imageAdapter);

    // Each bar updates only its own rating field, and onSubmit reads the fields at submit time.
    mRatingBar01.setOnRatingChangeListener(rating -> setQualityRating(rating));
    mRatingBar02.setOnRatingChangeListener(rating -> setAttitudeRating(rating));
    mRatingBar03.setOnRatingChangeListener(rating -> setEfficiencyRating(rating));
    imageAdapter.setListener(new ImageAdapter.OnImageActionListener() {
      @Override
      public void onAddClick() {
        openImagePicker();
      }

      @Override
      public void onItemClick(List<String> imgs, int position) {
        DialogHelper.showImageDialog(OrderEvaluateEditActivity.this, imgs.get(position))
            .showAtCenter(R.layout.activity_order_evaluate_edit);
      }

      @Override
      public void onDeleteClick(int position) {
        // Deleting an image frees a slot, which the next openImagePicker call counts when it
        // computes the selection limit.
        imageAdapter.removeItem(position);
      }
    });
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    super.setupActivityComponent(appComponent);
    // Builds the order component around an OrderModule that holds this activity, and injects the
    // activity through it.
    DaggerOrderComponent.builder()
        .appComponent(appComponent)
        .orderModule(new OrderModule(this))
        .build()
        .inject(this);
  }

  /**
   * These OrderView callbacks are left empty, so order detail, order list, payment and housekeeper
   * results are ignored on this screen.
   */
  @Override
  public void showOrderDetail(OrderDetailResult orderDetailResult) {

  }

  @Override
  public void showOrders(List<OrderResult> orders) {

  }

  @Override
  public void showPayResult(Map<String, Object> result) {

  }

  @Override
  public void showHousekeeper(HouseKeeperResult houseKeeperResult) {

  }
}
