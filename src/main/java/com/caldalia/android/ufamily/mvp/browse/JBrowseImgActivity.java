/*
 * Shows a swipeable full-screen pager of images that the user can dismiss by tapping or by
 * dragging down. launch packs the paths, the start index and the bounds into an Intent.
 * loadIntentData turns the paths into PhotoItems for a PhotoPreviewAdapter, which reports taps and
 * drags back through PreviewListener. A drag moves, shrinks and fades the pager, and onDragEnd
 * either snaps it back or leaves the preview.
 */
package com.caldalia.android.ufamily.mvp.browse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;
import com.caldalia.android.ufamily.mvp.browse.util.ColorUtil;
import com.caldalia.android.ufamily.mvp.browse.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class JBrowseImgActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, PhotoPreviewAdapter.PreviewListener {
    /**
     * Makes sure onFirstResume runs only on the first onResume of this instance.
     */
    private boolean needsLoad = true;
    private ViewPager viewPager;
    private RelativeLayout backgroundLayout;

    private Activity activity;
    private PhotoPreviewAdapter adapter;
    private ArrayList<String> imagePaths;
    /**
     * Position of the page now shown, seeded from the index extra and updated by onPageSelected.
     */
    private int currentIndex;

    public JBrowseImgActivity() {
    }

    /**
     * 启动photoview
     *
     * @param activity
     * @param photos
     * @param select
     */
    public static void launch(Context activity, ArrayList<String> photos, int select, ArrayList<ImageBounds> imageBounds, View imageView) {
        // The context must be an Activity, because both branches cast it. If the view has a
        // transition name, it animates as the shared element named shareAnim; otherwise a fade in
        // and out is used.
        Intent intent = new Intent(activity, JBrowseImgActivity.class);
        intent.putExtra("imgs", photos);
        intent.putExtra("index", select);
        intent.putExtra("imgs_info", imageBounds);
        if (imageView != null && !StringUtils.isEmpty(imageView.getTransitionName())) {
            ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) activity, imageView, "shareAnim");
            activity.startActivity(intent, compat.toBundle());
        } else {
            activity.startActivity(intent);
            ((Activity) activity).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Moves the pager with the finger. Only a downward drag (positive offsetY) also shrinks it
     * around the screen centre and fades the background. For example, with a screen height of 2000
     * and offsetY 400, scale is 0.2, so the pager draws at 0.8 size over a background with alpha
     * 0.8.
     */
    private void applyDragOffset(float offsetX, float offsetY) {
        viewPager.setTranslationX(offsetX);
        viewPager.setTranslationY(offsetY);
        if (offsetY > 0) {
            viewPager.setPivotX(ScreenUtil.getScreenWidth(this) / 2);
            viewPager.setPivotY(ScreenUtil.getScreenHeight(this) / 2);

            float scale = Math.abs(offsetY) / ScreenUtil.getScreenHeight(this);
            // Outside the open range 0 to 1, such as a drag past the full screen height, the last
            // scale and colour stay as they were.
            if (scale < 1 && scale > 0) {
                viewPager.setScaleX(1.0f - scale);
                viewPager.setScaleY(1.0f - scale);
                backgroundLayout.setBackgroundColor(Color.parseColor(ColorUtil.getColorWithAlpha(1.0f - scale)));
            }
        }
    }

    /**
     * Relies on viewPager from initView, so initView must already have run. Without an Intent the
     * activity finishes; a missing imgs list gives an adapter with no pages, and a missing index
     * means 0.
     */
    public void loadIntentData() {
        activity = this;
        Intent intent = this.getIntent();
        if (intent == null) {
            this.finish();
            return;
        }
        imagePaths = intent.getStringArrayListExtra("imgs");
        currentIndex = intent.getIntExtra("index", 0);

        List<PhotoItem> paths = new ArrayList<PhotoItem>();
        if (imagePaths != null) {
            for (int i = 0; i < imagePaths.size(); i++) {
                PhotoItem item = new PhotoItem();
                item.setPhotoPath(imagePaths.get(i));
                paths.add(item);
            }
        }

        adapter = new PhotoPreviewAdapter(activity, paths, this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentIndex);
        viewPager.addOnPageChangeListener(JBrowseImgActivity.this);
        updatePageIndex();
    }

    /**
     * 退出图片预览
     */
    public void exitPreview() {
        onBackPressedSupport();
    }

    @Override
    public void onDragEnd() {
        // A pager still above 0.7 scale (a downward drag of less than 30% of the screen height)
        // goes back to its original position, size and opaque background. Upward drags never
        // change the scale, so they always snap back. A deeper drag closes the preview.
        if (viewPager.getScaleX() > 0.7f) {
            viewPager.setTranslationX(0);
            viewPager.setTranslationY(0);
            viewPager.setScaleX(1);
            viewPager.setScaleY(1);
            backgroundLayout.setBackgroundColor(Color.parseColor(ColorUtil.getColorWithAlpha(1f)));
        } else {
            exitPreview();
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        currentIndex = arg0;
        updatePageIndex();
    }

    @Override
    public void onTap() {
        exitPreview();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDrag(float offsetX, float offsetY) {
        applyDragOffset(offsetX, offsetY);
    }

    private void updatePageIndex() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared only after onFirstResume returns.
        if (needsLoad) {
            onFirstResume();
            needsLoad = false;
        }
    }

    public void onFirstResume() {

    }

    @Override
    protected int getLayoutId() {
        // Portrait orientation is requested on every SDK level except Android O (API 26). The
        // layout id is returned either way.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.jbrowse_img_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadIntentData();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        backgroundLayout = findViewById(R.id.backgroundLayout);
        // The cast requires the viewPager element in the layout to be a GFViewPager.
        viewPager = (GFViewPager) findViewById(R.id.viewPager);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void post(Runnable runnable) {

    }
}
