/*
 * Shows a live camera preview, takes a photo to a timestamped JPEG file, and opens the photo in
 * the next navigation screen. Permission checks and the lens switch both call startCamera, which
 * waits for the camera provider and then runs CameraBindTask on the main thread to bind preview,
 * capture and analysis to this fragment. takePhoto relies on imageCapture being set by that bind
 * and on outputDirectory being set in initData. A timer thread and the analysis thread share the
 * lowLightWarningAllowed flag, which limits how often the low-light toast appears.
 */
package com.caldalia.android.ufamily.mvp.xl.page.camerax

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.google.common.util.concurrent.ListenableFuture
import com.caldalia.android.mcas.utils.LogUtils
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.app.MyApplication
import com.caldalia.android.ufamily.mvp.base.XLBaseFragment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraXFragment : XLBaseFragment() {

    companion object {
        private val PERMISSIONS =
            arrayOf(Manifest.permission.CAMERA)
    }

    /**
     * True only when every entry in PERMISSIONS is granted, so adding a permission to the array
     * makes it required too.
     */
    private fun hasCameraPermission() = PERMISSIONS.all {
        ContextCompat.checkSelfPermission(
            requireContext(), it
        ) == PackageManager.PERMISSION_GRANTED
    }

    //拍照音效
    private val shutterSoundDelegate = lazy { MediaPlayer.create(requireContext(), Uri.parse("/system/media/audio/ui/camera_click.ogg")) }
    /**
     * Reads through shutterSoundDelegate so onDestroy can check isInitialized() without creating
     * the player.
     */
    private val shutterSound: MediaPlayer by shutterSoundDelegate

    //相机相关实现用到的参数
    private var imageCapture: ImageCapture? = null
    private lateinit var outputDirectory: File
    private lateinit var cameraExecutor: ExecutorService
    /**
     * The lens currently in use. The switch button flips it and passes it to startCamera.
     */
    private var lensFacing = CameraSelector.LENS_FACING_BACK

    /**
     * Uses a folder named after the app inside the first external media directory and creates it
     * if needed. It falls back to the app's internal filesDir when there is no external media
     * directory or the folder still does not exist after mkdirs.
     */
    private fun getOutputDirectory(): File {

        val mediaDir = requireActivity().externalMediaDirs.firstOrNull()?.let {
            File(it, resources.getString(R.string.app_name)).apply { mkdirs() }
        }
        return if (mediaDir != null && mediaDir.exists())
            mediaDir else requireActivity().filesDir
    }

    private fun startCamera(lensFacing: Int) {
        requireView().findViewById<PreviewView>(R.id.viewFinder)!!.releasePointerCapture()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main executor once the provider future completes, so get()
        // inside CameraBindTask does not block.
        cameraProviderFuture.addListener(
            CameraBindTask(cameraProviderFuture, lensFacing), ContextCompat.getMainExecutor(
                requireContext()
            )
        )
    }

    /**
     * Each startCamera call builds new Preview, ImageCapture and ImageAnalysis use cases and binds
     * them for the lens it was given.
     */
    private inner class CameraBindTask(
        private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
        private val lensFacing: Int
    ) : Runnable {
        override fun run() {
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder()
                .build()
                .also {
                    it.setSurfaceProvider(
                        requireView().findViewById<PreviewView>(R.id.viewFinder)!!
                            .surfaceProvider
                    )
                }

            // Replaces the shared field, so takePhoto always uses the capture use case from the
            // latest bind.
            imageCapture =
                ImageCapture.Builder()
                    .build()
            val cameraSelector: CameraSelector = if (this.lensFacing == CameraSelector.LENS_FACING_BACK) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA
            try {
                // Unbinding first lets a lens switch replace the previous camera's use cases
                // instead of adding to them.
                cameraProvider.unbindAll()

                val imageAnalysis = ImageAnalysis.Builder().build()
                // The analyzer runs on cameraExecutor. When the luma value is below 20, it shows
                // one toast and clears the flag, and no more toasts appear until the timer sets
                // the flag again.
                imageAnalysis.setAnalyzer(cameraExecutor, LuminosityAnalyzer { luma ->
                    if (luma < 20 && lowLightWarningAllowed) {
                        lowLightWarningAllowed = false
                        ToastUtils.showShort("当前光线较暗,请确保光线充足,已正确识别头像")
                    }
                })
                // Binding to the fragment ties the camera's open and close to the fragment
                // lifecycle.
                cameraProvider.bindToLifecycle(
                    this@CameraXFragment,
                    cameraSelector,
                    preview,
                    imageCapture,
                    imageAnalysis
                )

            } catch (exc: Exception) {
                // A failed bind is only logged, so the preview stays blank and imageCapture keeps
                // the value set above.
                Log.e("CameraXFragment", "Use case binding failed", exc)
            }
        }
    }


    /**
     * Does nothing if no bind has set imageCapture yet. The file name uses the current time down
     * to milliseconds, so quick repeated shots get separate files.
     */
    private fun takePhoto() {
        // Get a stable reference of the modifiable image capture use case
        val imageCapture = imageCapture ?: return
        // Create time-stamped output file to hold the image
        val photoFile = File(
            outputDirectory, SimpleDateFormat(
                "yyyy-MM-dd-HH-mm-ss-SSS", Locale.US
            ).format(System.currentTimeMillis()) + ".jpg"
        )
        // Create output options object which contains file + metadata
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        // Set up image capture listener, which is triggered after photo has
        // been taken
        imageCapture.takePicture(
            outputOptions, ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    Log.e("CameraXFragment", "Photo capture failed: ${exc.message}", exc)
                }

                // Passes the saved file's path, not the URI, to the image screen under the
                // "imagePath" key.
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    val uri = Uri.fromFile(photoFile)
                    val msg = "Photo capture succeeded: $uri"
                    val controller = findNavController()
                    controller.navigate(R.id.cameraXImageFragment, bundleOf("imagePath" to uri.path))
                    Toast.makeText(MyApplication.getInstance().applicationContext, msg, Toast.LENGTH_SHORT).show()
                    Log.d("CameraXFragment", msg)
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_camera_x
    }

    override fun initView() {
        // Analysis runs on its own single thread so frame processing stays off the main thread.
        cameraExecutor = Executors.newSingleThreadExecutor()
        if (hasCameraPermission()) {
            LogUtils.debugInfo("CameraXFragment", "allPermissionsGranted")
            startCamera(CameraSelector.LENS_FACING_BACK)
            LogUtils.debugInfo("CameraXFragmentallPermissionsGranted")
        } else {
            LogUtils.debugInfo("CameraXFragment", "allPermissionsGranted2")
            // Request code 10 must match the check in onRequestPermissionsResult.
            requestPermissions(PERMISSIONS, 10)
            LogUtils.debugInfo("CameraXFragment权限问题")
        }
    }

    //用来防止摄像头频繁触发回调而频繁toast
    private lateinit var timer: Timer
    /**
     * Written by the timer thread and the analyzer thread, so it is volatile so each thread sees
     * the other's writes.
     */
    @Volatile
    private var lowLightWarningAllowed = true



    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        cameraExecutor.shutdown()
        // Releases the player only if it was ever created, since touching shutterSound here would
        // create it.
        if (shutterSoundDelegate.isInitialized()) {
            shutterSound.release()
        }
    }

    override suspend fun loadDataSuspend() {

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 10) {
            // Checks the permissions again rather than reading grantResults. If access was
            // refused, it leaves this screen.
            if (hasCameraPermission()) {
                startCamera(CameraSelector.LENS_FACING_BACK)
            } else {
                Toast.makeText(requireContext(), "Permissions not granted by the user.", Toast.LENGTH_SHORT).show()
                findNavController().popBackStack()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initListener() {
        requireView().findViewById<AppCompatImageButton>(R.id.camera_capture_button)!!.setOnClickListener {
            // The shutter sound plays only when the notification stream volume is not zero.
            if(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0) {
                shutterSound.start()
            }
            takePhoto()
        }
        requireView().findViewById<AppCompatImageButton>(R.id.change_camera_front_and_back)!!.setOnClickListener {
            // Each tap flips between back and front and binds again with the new lens.
            if(lensFacing == CameraSelector.LENS_FACING_BACK){
                lensFacing = CameraSelector.LENS_FACING_FRONT
                startCamera(lensFacing)
            }else{
                lensFacing = CameraSelector.LENS_FACING_BACK
                startCamera(lensFacing)
            }
        }
    }

    override fun initObserver() {
    }

    private lateinit var audioManager: AudioManager
    override fun initData() {
        audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager

        //初始化设置,根据时间戳命名,放在文件目录下
        outputDirectory = getOutputDirectory()
        timer = Timer()
        // Every 6000 ms, starting 6000 ms after initData, the timer allows the low-light toast
        // again, so at most one toast shows per interval.
        timer.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    lowLightWarningAllowed = true
                }
            }, 6000,  6000
        )
    }

}
