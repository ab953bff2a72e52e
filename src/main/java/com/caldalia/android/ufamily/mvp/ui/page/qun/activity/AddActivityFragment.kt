/*
 * Builds a form for creating a group activity: a theme, start and end times, an address, a head
 * count, a fee, a contact name and phone, content text, and up to nine images. Date pickers
 * validate and display the two times. An image grid, backed by a shared list with an "add"
 * sentinel tile, opens a gallery picker. The app bar's right action validates every field and
 * hands the values to AddActivityViewModel on a coroutine. The result LiveData then either
 * finishes the host activity or dismisses dialogs. initData must create the view model before
 * initObserver or the create action use it.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.activity

import android.Manifest
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.mvp.helper.GlideImageEngine
import com.caldalia.android.ufamily.mvp.http.entity.qun.QunInfo
import com.caldalia.android.ufamily.mvp.ui.page.qun.activity.viewModels.AddActivityViewModel
import com.caldalia.android.ufamily.mvp.base.XLBaseFragment
import com.caldalia.android.ufamily.mvp.xl.page.adapter.AddImageAdapter
import com.caldalia.android.ufamily.utils.DateFormatUtils
import com.caldalia.android.ufamily.utils.DatePickerHelper
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AddActivityFragment : XLBaseFragment() {

    /**
     * Epoch milliseconds from the date pickers; 0 means nothing has been picked yet. The field
     * keeps the picked value even when a toast rejects it, and the other picker's check compares
     * against that value.
     */
    var endTime: Long = 0
    var startTime: Long = 0
    private lateinit var viewModel: AddActivityViewModel
    /**
     * Each view is looked up once, on first access, through requireView(), so touching these
     * before the view exists throws IllegalStateException.
     */
    private val themeEdit: EditText by lazy { requireView().findViewById<EditText>(R.id.add_activity_theme_edit)!! }
    private val startTimeView: TextView by lazy { requireView().findViewById<TextView>(R.id.add_activity_start_time)!! }
    private val endTimeView: TextView by lazy { requireView().findViewById<TextView>(R.id.add_activity_end_time)!! }
    private val addressEdit: EditText by lazy { requireView().findViewById<EditText>(R.id.add_activity_address)!! }
    private val peopleNumEdit: EditText by lazy { requireView().findViewById<EditText>(R.id.add_activity_people_num)!! }
    private val moneyEdit: EditText by lazy { requireView().findViewById<EditText>(R.id.add_activity_money)!! }
    private val userNameEdit: EditText by lazy { requireView().findViewById<EditText>(R.id.add_activity_userName)!! }
    private val phoneEdit: EditText by lazy { requireView().findViewById<EditText>(R.id.add_activity_phone)!! }
    private val contentEdit: EditText by lazy { requireView().findViewById<EditText>(R.id.add_activity_content)!! }
    private val recyclerView: RecyclerView by lazy { requireView().findViewById<RecyclerView>(R.id.qun_add_qun_activity_recycler)!! }
    /**
     * The group passed in the fragment arguments under "qun_info_data"; its groupId is
     * force-unwrapped when an activity is created.
     */
    private val qunInfo by lazy { arguments?.getSerializable("qun_info_data") as QunInfo }

    /**
     * Holds picked image paths plus a trailing "add" sentinel that shows the add tile. The adapter
     * is built over this same list.
     */
    private val imageList: MutableList<String> = mutableListOf("add")
    private val imageAdapter by lazy { AddImageAdapter(imageList) }
    override fun initListener() {
        startTimeView.setOnClickListener {
            hideSoftKeyboard()
            DatePickerHelper.showDatePicker(requireContext()) {
                startTime = it.time
                // Rejects any start time earlier than the current clock.
                if (System.currentTimeMillis() > startTime) {
                    ToastUtils.showLong("投票的开始时间不能低于现在的时间")
                } else if (endTime != 0L && startTime > endTime) {
                    ToastUtils.showLong("活动开始时间不能晚于结束时间")
                } else {
                    val start =
                        DateFormatUtils.formatDateTime(it)
                    startTimeView.text = start
                }
            }
        }
        endTimeView.setOnClickListener {
            hideSoftKeyboard()
            DatePickerHelper.showDatePicker(requireActivity()) {
                endTime = it.time
                if (System.currentTimeMillis() > endTime) {
                    ToastUtils.showLong("投票的结束时间不能低于现在的时间")
                } else if (startTime > endTime) {
                    ToastUtils.showLong("投票的结束时间不能大于活动开始时间")
                } else {
                    val end = DateFormatUtils.formatDateTime(it)
                    endTimeView.text = end

                }
            }
        }
        initImageListener()
    }

    private fun initImageListener() {
        imageAdapter.apply {
            addChildClickViewIds(R.id.item_image_5dp_Image)
            setOnItemClickListener { adapter, view, position ->
                val str = if (adapter!!.data.isEmpty()) "add" else (adapter.data[position] as String)
                if (str == "add") {
                    // 添加图片
                    RxPermissions(requireActivity()).requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                    ).subscribe {
                        if (it.granted) {
                            PictureSelector.create(this@AddActivityFragment)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideImageEngine.getInstance())
                                .theme(R.style.picture_default_style)
                                .isCompress(true)
                                .forResult(1, object : OnResultCallbackListener<LocalMedia> {
                                    override fun onResult(result: MutableList<LocalMedia>?) {
                                        // The new selection replaces every earlier pick rather
                                        // than being appended to it.
                                        imageList.clear()
                                        result?.forEach {
                                            // For "content:" URIs the Android Q path is stored
                                            // instead of the URI itself.
                                            if (it.path.startsWith("content:")) {
                                                imageList.add(it.androidQToPath)
                                            } else {
                                                imageList.add(it.path)
                                            }
                                        }
                                        // The add tile is re-appended only below nine entries.
                                        // With 8 picks the list becomes 9 entries including "add";
                                        // with 9 picks no add tile is shown.
                                        if (imageList.size < 9) imageList.add("add")
                                        imageAdapter.setList(imageList)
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
        recyclerView.adapter = imageAdapter
        initAppBarWithRight("新建活动","创建") {
            // The checks run in order, and the first failure shows a toast and aborts the create
            // action.
            if(themeEdit.text.toString().length == 0){
                ToastUtils.showLong("主题不能为空")
                return@initAppBarWithRight
            }
            val startTime = startTimeView.text
            // Relies on the time labels staying empty until a date passes the picker checks.
            if (startTime == ""){
                ToastUtils.showLong("开始时间不能为空")
                return@initAppBarWithRight
            }
            val endTime = endTimeView.text
            if (endTime == ""){
                ToastUtils.showLong("结束时间不能为空")
                return@initAppBarWithRight
            }
            // Rejects addresses shorter than 4 characters, for example "abc".
            if (addressEdit.text != null && addressEdit.text.toString().length < 4){
                ToastUtils.showLong("活动地址内容过少")
                return@initAppBarWithRight
            }
            // Empty or non-numeric input falls back to 0, so "" and "ten" both become 0. The fee
            // below works the same way.
            val peopleNum : Int = try{
                peopleNumEdit.text.toString().toInt()
            }catch (e :Exception){
                0
            }
            val money : Int = try{
                moneyEdit.text.toString().toInt()
            }catch (e : Exception){
                0
            }
            if (userNameEdit.text == null){
                ToastUtils.showLong("联系人不能为空")
                return@initAppBarWithRight
            }
            // Content under 6 characters, such as "hello", is rejected.
            if(contentEdit.text.toString().length < 6){
                ToastUtils.showLong("活动内容不能少于6个字")
                return@initAppBarWithRight
            }

            val userName = userNameEdit.text.toString()
            if(userName.isEmpty()){
                ToastUtils.showLong("请填写联系人")
                return@initAppBarWithRight
            }
            val phone = phoneEdit.text.toString()
            // Only the length is checked: "1380013800" (10 digits) is rejected, and any 11
            // characters pass.
            if(phone.length != 11){
                ToastUtils.showLong("请输入正确的手机号码长度")
                return@initAppBarWithRight
            }

            // Drops the sentinel so that only real paths are uploaded.
            val images = imageList.filter { it != "add" }.toMutableList()
            showTip("正在创建")
            GlobalScope.launch {

                // Chooses the upload call when at least one image was picked and the plain call
                // otherwise. Both receive the displayed time strings, not the millisecond fields.
                if(images.size>0){
                    viewModel.createActivityWithImages(
                        addressEdit.text.toString(),endTimeView.text.toString(), images,startTimeView.text.toString(),phoneEdit.text.toString(),userNameEdit.text.toString(),
                        contentEdit.text.toString(),money.toString(),peopleNum.toString(),qunInfo.groupId!!,themeEdit.text.toString(),qunInfo.groupName)
                    userNameEdit
                }else{
                    viewModel.createActivity(
                        addressEdit.text.toString(),endTimeView.text.toString(),startTimeView.text.toString(),phoneEdit.text.toString(),userNameEdit.text.toString(),
                        contentEdit.text.toString(),money.toString(),peopleNum.toString(),qunInfo.groupId!!,themeEdit.text.toString(),qunInfo.groupName)
                }
            }
        }
    }

    override fun initData() {
        // Scoped to this fragment, so the view model survives configuration changes of the
        // fragment.
        viewModel = ViewModelProvider(this).get(AddActivityViewModel::class.java)
    }

    override suspend fun loadDataSuspend() {}

    override fun initObserver() {
        // On true the host activity is finished; on false only the dialogs are dismissed, and the
        // form stays open for another attempt.
        viewModel.sendResult.observe(this, Observer {
            if (it){
                getBaseActivity().finish()
            }else {
                dismissDialogs()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
    override fun getLayoutId(): Int = R.layout.fragment_qun_add_activity
}
