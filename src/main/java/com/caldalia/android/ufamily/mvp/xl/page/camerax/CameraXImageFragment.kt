/*
 * Shows the photo whose file path arrives in the "imagePath" argument and lets the user accept or
 * retake it. Confirming returns the path to the host activity in a result intent and finishes that
 * activity. Declining, or having no path, pops back to the camera screen.
 */
package com.caldalia.android.ufamily.mvp.xl.page.camerax

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.caldalia.android.mcas.utils.LogUtils
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.mvp.base.XLBaseFragment
import com.caldalia.android.ufamily.mvp.xl.page.camerax.viewModels.CameraXImageViewModel

class CameraXImageFragment() : XLBaseFragment() {

    private var imagePath:String? = null


    override fun getLayoutId(): Int {
        return R.layout.fragment_camerax_image
    }

    override fun initObserver() {

    }

    override fun initListener() {
        requireView().findViewById<TextView>(R.id.camera_image_no_confirm)!!.setOnClickListener {
            findNavController().popBackStack()
        }
        requireView().findViewById<TextView>(R.id.camera_image_confirm)!!.setOnClickListener {
            // imagePath is null when no arguments were passed or the key was missing.
            if(imagePath != null){
                val intent = Intent()
                intent.putExtra("imagePath",imagePath)
                requireActivity().setResult(Activity.RESULT_CANCELED, intent)
                requireActivity().finish()
            }else{
                ToastUtils.showLong("图片保存错误,重新拍照")
                findNavController().popBackStack()
            }
        }
    }

    override fun initView() {
        ViewModelProvider(this).get(CameraXImageViewModel::class.java)
    }

    override suspend fun loadDataSuspend() {

    }

    override fun initData() {
        // Without arguments, nothing is loaded and imagePath stays null.
        arguments?.let {
            imagePath = it.getString("imagePath")
            Glide.with(this)
                .load(imagePath)
                .into(requireView().findViewById<ImageView>(R.id.camera_imageView)!!)
            LogUtils.debugInfo("CameraXImageFragment$imagePath")
        }
    }

}
