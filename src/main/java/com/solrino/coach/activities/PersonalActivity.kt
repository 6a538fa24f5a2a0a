/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone, sex and email. initData
 * requests the profile and starts five collectors, one per view-model result flow, each paused
 * while the page is below STARTED. The collectors write back into this activity's public fields
 * and binding. An avatar change runs as a chain: tap, permission check, gallery pick with
 * compression, upload, then avatar update, each step started by the previous result. Nickname and
 * sex are edited in other activities, and this page re-renders from MainManager.userInfo when
 * "UPDATE_INFO" arrives on the Rx bus.
 */
package com.solrino.coach.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityPersonalBinding
import cn.hutool.core.util.DesensitizedUtil
import cn.evvitra.ad.inland.util.ConfirmListener
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.GlideEngine
import cn.evvitra.ad.inland.util.ImageCompressor
import cn.evvitra.ad.inland.util.PermissionChecker
import com.velviren.stepcounter.utils.RxLifecycleBinder as RxRegistrar
import cn.evvitra.ad.inland.util.RxViewClicks
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext
import com.bumptech.glide.Glide
import com.solrino.coach.dialogs.CommonMessageDialog
import com.solrino.coach.dialogs.EmailDialog
import com.solrino.coach.viewmodel.UserViewModel
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.manager.MainManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.velviren.core.base.BaseActivity
import com.velviren.stepcounter.utils.RxNPBusUtils
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * - 个人信息页
 */
class PersonalActivity : BaseActivity<ActivityPersonalBinding>(ActivityPersonalBinding::inflate) {

    /**
     * Stored by UserInfoCollector whenever a non-null profile arrives.
     */
    var userInfo: UserInfoData? = null
    /**
     * Set by AvatarUrlCollector before updateAvatar is called, so AvatarModeCollector loads the
     * new image after the update succeeds.
     */
    var avatarUrl: String = ""
    /**
     * Email typed in the dialog; EmailUpdateCollector masks and shows it once updateUserEmail
     * reports success.
     */
    var inputEmail: String = ""
    /**
     * Read by NickNameCollector, which shows the nickname only when this is non-empty.
     */
    var inputNickName: String = ""
    val userViewModel by viewModels<UserViewModel>()
    /**
     * Built on first use, when the avatar area is tapped with permissions granted, then reused for
     * later picks.
     */
    val imageEngine: GlideEngine by lazy { GlideEngine.createGlideEngine() }

    /**
     * 供页面回调刷新视图
     */
    val personalBinding: ActivityPersonalBinding
        get() = mViewBinding

    override fun getTitleTitle(): String = resources.getString(R.string.personal_1)

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * Requests the profile before registering collectors. Each flow gets its own launch and
     * repeatOnLifecycle block, so all five are collected side by side and restarted together when
     * the activity returns to STARTED.
     */
    override fun initData() {
        // 获取用户信息
        userViewModel.getUserInfo()
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.userInfo.flow.collect(UserInfoCollector(this@PersonalActivity))
            }
        }
        // 修改用户昵称
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.updateUserName.flow.collect(NickNameCollector(this@PersonalActivity))
            }
        }
        // 上传文件
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.uploadFileModel.flow.collect(AvatarUrlCollector(this@PersonalActivity))
            }
        }
        // 绑定邮箱
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.updateModel.flow.collect(EmailUpdateCollector(this@PersonalActivity))
            }
        }
        // 更新头像
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.updateAvatarMode.flow.collect(AvatarModeCollector(this@PersonalActivity))
            }
        }
    }

    /**
     * CheckResult is suppressed because the Rx click subscription below is not stored.
     */
    @SuppressLint("CheckResult")
    override fun initListeners() {
        mViewBinding.clHeader.setOnClickListener {
            // Both camera and READ_MEDIA_IMAGES must be granted to open the picker. If either is
            // missing, the explanation dialog appears instead and requests both.
            val isGranted =
                PermissionChecker.isGranted(this, Manifest.permission.CAMERA) &&
                        PermissionChecker.isGranted(this, Manifest.permission.READ_MEDIA_IMAGES)
            if (isGranted) {
                openGallery(imageEngine)
            } else {
                showPermissionDialog()
            }
        }
        mViewBinding.infoNickname.setOnClickListener {
            startActivity(Intent(this, UpdateNickNameActivity::class.java).apply {
                // The nickname extra is added only when MainManager holds one, so the edit screen
                // can start without it.
                MainManager.userInfo?.nickName?.let { putExtra("nickName", it) }
            })
        }
        // Same pattern as the nickname row: the "sex" extra is added only when known.
        mViewBinding.infoSex.setOnClickListener {
            startActivity(Intent(this, UpdateSexActivity::class.java).apply {
                MainManager.userInfo?.sex?.let { putExtra("sex", it) }
            })
        }
        // throttleFirst lets the first tap through and drops further taps for one second, so fast
        // repeats don't stack email dialogs.
        RxViewClicks.clicks(mViewBinding.infoEmail)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // The boolean tells the dialog whether an email is already bound, judged by
                // TripContext.email being non-empty.
                EmailDialog.show(
                    supportFragmentManager,
                    !TextUtils.isEmpty(TripContext.email),
                    EmailConfirmCallback(this)
                )
            }
        // Bound to this activity and released by RxNPBusUtils.unRegister in onDestroy; strings
        // other than "UPDATE_INFO" are ignored.
        RxRegistrar.registerInBus(
            RxNPBusUtils.rxBus.ofType(String::class.java)
                .subscribe {
                    if (it == "UPDATE_INFO") {
                        // 更新用户信息
                        renderUserInfo(MainManager.userInfo)
                    }
                }, this
        )
    }

    /**
     * Single-image picker with preview; picks pass through compressImages before onResult receives
     * them.
     */
    fun openGallery(engine: GlideEngine) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isPreviewImage(true)
            .setMaxSelectNum(1)
            .setCompressEngine(CompressFileEngine { context, source, call ->
                compressImages(context, source, call)
            })
            .setImageEngine(engine)
            .forResult(object : OnResultCallbackListener<LocalMedia> {

                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Moves to the UI thread, since uploadAvatar opens the progress dialog.
                    runOnUiThread {
                        if (!result.isNullOrEmpty()) {
                            val firstMedia = result.firstOrNull()
                            val compressPath = firstMedia?.compressPath
                            val realPath = firstMedia?.realPath
                            // Prefers the compressed file. If compression left compressPath empty
                            // or null, realPath is uploaded instead.
                            if (!TextUtils.isEmpty(compressPath)) {
                                uploadAvatar(compressPath)
                            } else {
                                uploadAvatar(realPath)
                            }
                            DrivingLog.d("header :" + compressPath, realPath.toString())
                        }
                    }
                }

                // Cancelling the picker changes nothing and opens no progress dialog.
                override fun onCancel() {
                }
            })

    }

    /**
     * 渲染用户信息
     */
    fun renderUserInfo(data: UserInfoData?) {
        // A null profile leaves every row as it was.
        if (data != null) {
            Glide.with(this).load(data.avatar).into(mViewBinding.rvHeader)
            // When the nickname is just the phone number, the masked login name is shown instead,
            // so the unmasked number doesn't appear in this row.
            val nickName = if (data.nickName == data.phone) {
                DesensitizedUtil.mobilePhone(data.loginName)
            } else {
                data.nickName
            }
            mViewBinding.infoNickname.updateContent(nickName ?: "")
            val mobilePhone = DesensitizedUtil.mobilePhone(data.loginName)
            mViewBinding.infoPhone.updateContent(mobilePhone)
            // Example: 0 shows "未知" and 1 shows "男". Any other value, such as 2 or -1, falls to
            // "女".
            val sexStr = when (data.sex) {
                0 -> "未知"
                1 -> "男"
                else -> "女"
            }
            mViewBinding.infoSex.updateContent(sexStr)
            // With no email, the row shows the prompt "绑定邮箱" instead of an address.
            if (TextUtils.isEmpty(data.email)) {
                mViewBinding.infoEmail.updateContent("绑定邮箱")
            } else {
                val maskedEmail = DesensitizedUtil.email(data.email)
                mViewBinding.infoEmail.updateContent(maskedEmail)
            }
        }
    }

    /**
     * 开启权限弹窗
     */
    fun showPermissionDialog() {
        // The runtime request happens only after the user confirms this explanation;
        // PermissionCallback handles the outcome.
        CommonMessageDialog.newInstance(
            resources.getString(R.string.dialog_1),
            resources.getString(R.string.dialog_11),
            object : ConfirmListener {
                override fun onConfirm() {
                    PermissionChecker
                        .with(this@PersonalActivity)
                        .permission(Manifest.permission.READ_MEDIA_IMAGES)
                        .permission(Manifest.permission.CAMERA)
                        .request(PermissionCallback(this@PersonalActivity))
                }

                override fun onCancel() = Unit
            }).showSelf(supportFragmentManager, "CommonMessageDialog")
    }

    /**
     * 上传头像
     */
    fun uploadAvatar(path: String?) {
        val file = File(path)
        // The name joins the snowflake id and the nanosecond clock. For example, id 42 and time
        // 9001 give "android/avatar/42_9001.jpg".
        val nextId = MainManager.snowflake.next()
        val timeNo = System.nanoTime().toString()
        val fileName = "${nextId}_${timeNo}"
        // Closed by AvatarUrlCollector on an empty URL, or by AvatarModeCollector when the avatar
        // update reports back.
        showPD()
        val url = "android/avatar/${fileName}.jpg"
        userViewModel.uploadFile(url, file)
    }

    override fun onDestroy() {
        // Drops this activity's bus subscriptions before the base class tears down.
        RxNPBusUtils.unRegister(this)
        super.onDestroy()
    }

    /**
     * compressImages compresses the picked URIs and names each output "CMP_" plus a created-file
     * name, keeping the source extension. Its filter passes a path on when it is a local image or
     * is not a GIF. Results go through CompressCallback to the picker's callback.
     */
    companion object {
        /**
         * 压缩图片
         */
        fun compressImages(
            context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener
        ) = ImageCompressor.with(context)
            .load(source)
            .ignoreBy(100)
            .setRenameListener { filePath ->
                val indexOf = filePath.lastIndexOf(".")
                // The extension runs from the last dot, so "a/photo.png" keeps ".png"; a path with
                // no dot gets ".jpg".
                val extension = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                DateUtils.getCreateFileName("CMP_") + extension
            }
            .filter { path ->
                (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) || !PictureMimeType.isUrlHasGif(
                    path
                )
            }
            .setCompressListener(CompressCallback(call))
            .launch()
    }
}
