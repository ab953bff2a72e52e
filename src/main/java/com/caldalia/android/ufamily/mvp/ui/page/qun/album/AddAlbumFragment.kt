/*
 * Builds a group album post from picked images and typed text, then hands it to AddAlbumViewModel
 * for upload. The `images` list is shared with AddImageAdapter and holds the chosen paths plus an
 * "add" placeholder tile that opens the gallery picker. initView attaches the adapter and reads
 * QunInfo from the arguments, and initData creates the view model; both must have run before the
 * app bar's upload action is tapped. The `loading` LiveData closes or keeps the screen once the
 * upload reports back.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.album

import android.Manifest
import android.content.Intent
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.mvp.helper.GlideImageEngine
import com.caldalia.android.ufamily.mvp.http.entity.qun.QunInfo
import com.caldalia.android.ufamily.mvp.base.XLBaseFragment
import com.caldalia.android.ufamily.mvp.xl.page.adapter.AddImageAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AddAlbumFragment : XLBaseFragment() {

    private val albumContent: AppCompatEditText by lazy {
        (requireView().findViewById<AppCompatEditText>(R.id.qun_add_album_content)!!)
    }

    private val imageRecycler: RecyclerView by lazy {

        (requireView().findViewById<RecyclerView>(R.id.qun_add_album_recycler)!!)

    }

    /**
     * Starts with the "add" placeholder so the grid shows an add tile before anything is picked;
     * the adapter is built on this same list instance.
     */
    private val images: MutableList<String> = mutableListOf("add")

    private val adapter: AddImageAdapter by lazy {
        AddImageAdapter(images)
    }

    private lateinit var addAlbumViewModel: AddAlbumViewModel

    private lateinit var qunInfo: QunInfo


    /**
     * Function object used as the app bar's right-button action; it reads the fragment's lateinit
     * fields, so qunInfo and addAlbumViewModel must already be set or it throws.
     */
    private class UploadAction(private val fragment: AddAlbumFragment):()->Unit{
        override fun invoke() {
            // With the placeholder present, a size of 1 means no real image is selected; a full
            // list of nine paths has no placeholder and passes.
            if (fragment.images.size <= 1) {
                ToastUtils.showLong("必须上传至少一张图片")
                return
            }
            // Only real image paths are sent to the upload; the adapter keeps its placeholder.
            val images = fragment.images.filter { it != "add" }.toMutableList()
            fragment.showTip("上传中")
            // The outcome is not returned here; it arrives through the view model's `loading`
            // LiveData observed in initObserver. The `!!` throws if the group has no id.
            GlobalScope.launch {
                fragment.addAlbumViewModel.addQunAlbum(
                    images,
                    fragment.albumContent.text.toString(),
                    fragment.qunInfo.groupId!!,
                    fragment.qunInfo.groupName
                )
            }
        }
    }

    override fun initListener() {
        // Errors while building the app bar are printed and swallowed, so the adapter listener
        // below is still installed.
        try {
            val uploadAction = UploadAction(this)
            initAppBarWithRight("群相册", "上传", uploadAction)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setupAdapterListener()
    }

    private fun setupAdapterListener() {
        adapter.addChildClickViewIds(R.id.item_image_5dp_Image)
        adapter.setOnItemClickListener { adapter, view, position ->
            val uri = adapter.data[position] as String
            // Only the placeholder tile reacts; taps on picked images do nothing.
            when (uri) {
                "add" -> {
                    // requestEachCombined emits one combined result, which is granted only when
                    // both storage and camera permissions are granted.
                    RxPermissions(requireActivity()).requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ).subscribe {
                        if (it.granted) {
                            PictureSelector.create(requireActivity())
                                .openGallery(PictureMimeType.ofImage()).loadImageEngine(
                                    GlideImageEngine.getInstance()
                                )
                                .theme(R.style.DynamicPictureStyle)
                                .isCompress(true)
                                .forResult(1, object : OnResultCallbackListener<LocalMedia> {
                                    override fun onResult(result: MutableList<LocalMedia>?) {
                                        LogUtils.d("AddAlbumFragment${result}")
                                        // Each pick replaces the whole selection rather than
                                        // appending to it; picking three images gives [p1, p2, p3,
                                        // "add"].
                                        images.clear()
                                        result?.forEach {
                                            LogUtils.d("AddAlbumFragment${it.path}")
                                            LogUtils.d("AddAlbumFragment${it.androidQToPath}")
                                            // Content URIs cannot be used as file paths, so
                                            // androidQToPath is taken for them; any other path is
                                            // kept as is.
                                            if(it.path.toString().startsWith("content")){
                                                images.add(it.androidQToPath)
                                            }else{
                                                images.add(it.path)
                                            }

                                        }
                                        // The add tile is re-appended only while fewer than nine
                                        // paths exist; nine results leave no tile, so no further
                                        // picking is possible.
                                        if (images.size < 9) {
                                            images.add("add")
                                        }
                                        this@AddAlbumFragment.adapter.setList(images)
                                    }

                                    override fun onCancel() {

                                    }

                                })
                        }

                    }
                }
            }
        }
    }

    override fun initView() {
        imageRecycler.adapter = adapter
        // qunInfo stays uninitialized if the "qun_info_data" argument is missing, and the upload
        // action would then fail.
        arguments?.getSerializable("qun_info_data")?.let {
            qunInfo = it as QunInfo
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        com.caldalia.android.mcas.utils.LogUtils.debugInfo("onActivityResult11=${resultCode}")
        when (requestCode) {
            1 -> {
                PictureSelector.obtainMultipleResult(data)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun initData() {
        //获取当前现场的ViewModel
        addAlbumViewModel = ViewModelProviders.of(this).get(AddAlbumViewModel::class.java)
    }

    override suspend fun loadDataSuspend() {

    }

    override fun initObserver() {
        // True dismisses the "上传中" tip shown by the upload action and finishes the hosting
        // activity; false only dismisses the dialog, leaving the user on this screen to retry.
        addAlbumViewModel.loading.observe(this, Observer {
            if (it) {
                dismissDialogs()
                getBaseActivity().finish()
            } else {
                dismissDialogs()
            }
        })

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_qun_add_album
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
