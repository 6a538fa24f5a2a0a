/*
 * Shows and edits the current user's settings for a circle: avatar, nickname inside the circle,
 * circle name, and the leave or disband action. The launch extras are read lazily, and initView
 * parses the "info" JSON into circleMember and draws it with renderMember. initData starts five
 * collectors, each running only while the activity is at least STARTED, which react to member
 * refreshes, avatar uploads, info updates and exit or disband results from the two view models. An
 * avatar change runs from the permission check to the picture selector, through compression, into
 * uploadAvatar and then UserViewModel.uploadFile, and the result comes back on the upload flow. A
 * bus subscription made in initListeners re-requests the member on "UPDATE_CIRCLE_INFO" and is
 * unregistered in onDestroy.
 */
package com.solrino.coach.activities

import android.net.Uri
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityCircleSettingBinding
import cn.hutool.core.lang.Validator
import cn.hutool.core.util.DesensitizedUtil
import cn.evvitra.ad.inland.util.ConfirmDialogListener
import cn.evvitra.ad.inland.util.DialogCallback
import cn.evvitra.ad.inland.util.ImageCompressor
import cn.evvitra.ad.inland.util.JsonSerializer
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.OnCompressListener
import cn.evvitra.ad.inland.util.OnPermissionCallback
import cn.evvitra.ad.inland.util.PermissionHelper
import cn.evvitra.ad.inland.util.PictureImageEngine
import cn.evvitra.ad.inland.util.clicks
import cn.evvitra.ad.inland.util.registerInBus
import com.bumptech.glide.Glide
import com.solrino.coach.dialogs.CircleInviteDialog
import com.solrino.coach.dialogs.CommonDialogFragment
import com.solrino.coach.dialogs.CommonMessageDialog
import com.solrino.coach.manager.VipManager
import com.solrino.coach.viewmodel.CircleViewModel
import com.solrino.coach.viewmodel.UserViewModel
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.CircleMember
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.visible
import com.velviren.core.ext.gone
import com.velviren.stepcounter.utils.RxNPBusUtils
import java.io.File
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class CircleSettingActivity : BaseActivity<ActivityCircleSettingBinding>({ ActivityCircleSettingBinding.inflate(it)}) {

    // Parsed from the "info" extra in initView and may stay null, so every read below goes through
    // ?. with an empty-string fallback.
    var circleMember: CircleMember? = null
    var circleRemark: String? = ""

    // Lazy, so the intent is read on first use rather than at construction; a missing extra
    // becomes an empty string.
    private val mInfo: String by lazy {
        intent.getStringExtra("info") ?: ""
    }

    private val mInviteCode: String by lazy {
        intent.getStringExtra("inviteCode") ?: ""
    }

    // True selects the disband wording and shows the circle-name row; false selects the exit
    // wording and hides that row.
    private val mIsCreated: Boolean by lazy {
        intent.getBooleanExtra("isCreated", false)
    }

    // Kept nullable, unlike the other extras; setCircleNameContent turns null or empty into a
    // placeholder.
    private val mCircleName: String? by lazy {
        intent.getStringExtra("circleName")
    }

    private val mCircleViewModel: CircleViewModel by viewModels()
    private val mUserViewModel: UserViewModel by viewModels()

    // These accessors expose the view models and creator flag to code that receives this activity,
    // such as the collectors built in initData.
    fun getCircleViewModel() = mCircleViewModel
    fun getUserViewModel() = mUserViewModel
    fun isCreated() = mIsCreated

    // 图片选择器使用的图片加载引擎
    private val mImageEngine: PictureImageEngine by lazy { PictureImageEngine() }

    override fun getTitleTitle() = "圈子设置"

    // Each flow gets its own coroutine because collect suspends until cancelled.
    // repeatOnLifecycle(STARTED) cancels collection when the activity stops and restarts it on the
    // next start, so no UI updates run while it is stopped.
    override fun initData() {
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch {
            repeatOnLifecycle(state) { mCircleViewModel.circleMemberModel.flow.collect(MemberInfoCollector(this@CircleSettingActivity)) }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(state) { mUserViewModel.uploadFileModel.flow.collect(AvatarUploadCollector(this@CircleSettingActivity)) }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(state) { collectUpdateInfo() }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(state) { collectExitCircle(this@CircleSettingActivity) }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(state) { collectDisbandCircle(this@CircleSettingActivity) }
        }
    }

    // The Disposable returned by subscribe on the invite clicks is not kept, which is what this
    // suppression silences.
    @SuppressLint("CheckResult")
    override fun initListeners() {
        mViewBinding.clHeader.setOnClickListener {
            // Both camera and image-read permissions must already be granted to open the picker
            // directly; if either is missing, the explanation dialog comes first.
            if (PermissionHelper.isGranted(this, "android.permission.CAMERA")
                && PermissionHelper.isGranted(this, "android.permission.READ_MEDIA_IMAGES")) {
                openImagePicker(mImageEngine)
            } else {
                showPermissionDialog()
            }
        }

        // 邀请加入圈子
        getLayoutEnd().clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // throttleFirst passes only the first click in each one-second window, so a double tap
            // opens one dialog. Non-VIP users get the VIP dialog instead.
            if (!MainManager.isVip()) {
                VipManager.showVipDialog(supportFragmentManager)
                return@subscribe
            }
            CircleInviteDialog.newInstance(circleMember?.nickName ?: "",mInviteCode).showSelf(supportFragmentManager, "CircleInviteDialog")
        }

        mViewBinding.circleNickname.setOnClickListener {
            // 昵称
            val intent = Intent(this, UpdateNickNameActivity::class.java)
            // putExtraPairs skips null values, so without a parsed member the nickname and userId
            // extras are absent rather than null.
            intent.putExtraPairs(
                "nickName" to circleMember?.nickName,
                "isCircle" to true,
                "userId" to circleMember?.userId,
            )
            startActivity(intent)
        }

        mViewBinding.circleName.setOnClickListener {
            // 圈子名称
            val intent = Intent(this, UpdateCircleNameActivity::class.java)
            intent.putExtraPairs("circleName" to mCircleName)
            startActivity(intent)
        }

        mViewBinding.circleFunction.setOnClickListener {
            // 圈子功能网页
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtraPairs("url" to resources.getString(R.string.circle_url),"fullScreen" to true)
            startActivity(intent)
        }

        // 解散/退出 圈子
        mViewBinding.btnExitCircle.setOnClickListener {
            // The title question depends on mIsCreated; the confirm action is handled by
            // CircleConfirmListener, which gets this activity.
            CommonDialogFragment.newInstance(
                title = if (mIsCreated) "确定解散圈子？" else "确定退出圈子？",
                listener = CircleConfirmListener(this)
            ).showSelf(supportFragmentManager, "CommonDialogFragment")
        }

        // Any String on the bus arrives here, but only an exact "UPDATE_CIRCLE_INFO" re-requests
        // the member. The result comes back through circleMemberModel's flow, which initData
        // collects. registerInBus keys the subscription to this activity for the unRegister call
        // in onDestroy.
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe {
            if (it == "UPDATE_CIRCLE_INFO") {
                mCircleViewModel.requestCircleMember()
            }
        }.registerInBus(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A failed parse leaves circleMember null; renderMember accepts null.
        circleMember = JsonSerializer.fromJsonSafe(mInfo, CircleMember::class.java)
        renderMember(circleMember)

        getRightIconView().visible()
        getRightIconView().setImageResource(R.mipmap.ic_share_circle)
        getRightText().text = "邀请"
        getRightText().visible()

        setCircleNameContent(mCircleName)
    }

    // 压缩回调
    private class CompressCallback(private val listener: OnKeyValueResultCallbackListener?) : OnCompressListener {
        override fun onStart() {}
        override fun onSuccess(source: String?, compressFile: File?) {
            listener?.onCallback(source, compressFile?.absolutePath)
        }
        override fun onError(source: String?, e: Throwable?) {
            listener?.onCallback(source, null)
        }
    }

    /**
     * 打开图片选择器
     */
    private fun openImagePicker(du: PictureImageEngine) {
        // The picker is limited to one image with preview. Compression goes through
        // compressImages, and the result callback posts to the UI thread because uploadAvatar
        // shows a progress dialog.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isPreviewImage(true)
            .setMaxSelectNum(1)
            .setCompressEngine(CompressFileEngine { context, source, call ->
                compressImages(context, source, call)
            })
            .setImageEngine(du)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {}
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    runOnUiThread {
                        if (!result.isNullOrEmpty()) {
                            val firstMedia = result.firstOrNull()
                            val compressedPath = firstMedia?.compressPath
                            val originalPath = firstMedia?.realPath

                            // The compressed path wins when non-empty. For example, compressPath
                            // "" with realPath "/sdcard/a.jpg" yields "/sdcard/a.jpg".
                            val finalPath = if (!TextUtils.isEmpty(compressedPath)) {
                                compressedPath
                            } else {
                                originalPath
                            }

                            if (!TextUtils.isEmpty(finalPath)) {
                                uploadAvatar(finalPath)
                            } else {
                                uploadAvatar(originalPath)
                            }
                            DrivingLog.d("header :$compressedPath", originalPath.toString())
                        }
                    }
                }
            })
    }

    // Explains the need first, then requests both permissions only on confirm; a grant opens the
    // picker at once.
    private fun showPermissionDialog() {
        CommonMessageDialog.newInstance(
            resources.getString(R.string.dialog_1),
            resources.getString(R.string.dialog_11), object : DialogCallback {
                override fun onCancel() {

                }

                override fun onConfirm() {
                    PermissionHelper.with(this@CircleSettingActivity)
                        .permission("android.permission.READ_MEDIA_IMAGES")
                        .permission("android.permission.CAMERA")
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                openImagePicker(mImageEngine)
                            }

                            // A plain denial just closes, and the app's settings page is opened
                            // only when never is true.
                            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                if (never) {
                                    startActivity(
                                        Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", packageName, null)
                                        )
                                    )
                                }
                            }
                        })
                }

            }).showSelf(supportFragmentManager, "CommonMessageDialog")
    }

    /**
     * 压缩图片
     */
    private fun compressImages(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener) {
        // Each source that passes shouldCompress is compressed and renamed through
        // generateFileName. Results return per source to the picker's call through
        // CompressCallback.
        ImageCompressor.with(context)
            .load(source)
            .ignoreBy(100)
            .setRenameListener { filePath -> generateFileName(filePath) }
            .filter { path -> shouldCompress(path) }
            .setCompressListener(CompressCallback(call))
            .launch()
    }

    // 生成文件名
    private fun generateFileName(filePath: String): String {
        // The extension is taken from the last dot: "/x/photo.png" gives ".png" and a name like
        // "CMP_…png"; a path with no dot gets ".jpg".
        val lastIndex = filePath.lastIndexOf(".")
        val postfix = if (lastIndex != -1) filePath.substring(lastIndex) else ".jpg"
        return DateUtils.getCreateFileName("CMP_") + postfix
    }

    //判断是否需要压缩
    private fun shouldCompress(path: String): Boolean {
        // Returns true for every non-GIF path; a GIF path passes only when it is also an image
        // path without an http prefix.
        return (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) || !PictureMimeType.isUrlHasGif(path)
    }

    // The caller must pass a non-null path. The object key is "android/avatar/<snowflake
    // id>_<nanoTime>.jpg", always ending in .jpg. The two parts together keep repeated uploads
    // apart. The outcome arrives on uploadFileModel's flow.
    fun uploadAvatar(avatar: String?) {
        val file = File(avatar!!)
        // 文件名
        val id = MainManager.getSnowflake().next()
        val fileName = "${id}_${System.nanoTime()}"
        showPD()
        mUserViewModel.uploadFile("android/avatar/$fileName.jpg", file)
    }

    fun setCircleNameContent(circleName: String?) {
        // isEmpty is true for both null and "", so either shows the placeholder text.
        if (TextUtils.isEmpty(circleName)) {
            mViewBinding.circleName.updateContent("暂无")
        } else {
            mViewBinding.circleName.updateContent(circleName ?: "")
        }
    }

    fun renderMember(member: CircleMember?) {
        Glide.with(this).load(member?.avatar).into(mViewBinding.ivAvatar)
        // A nickname that validates as a mobile number is masked by hutool's mobilePhone, which
        // keeps the first three and last four digits, e.g. 13812345678 becomes 138****5678.
        if (Validator.isMobile(member?.nickName ?: "")) {
            mViewBinding.circleNickname.updateContent(DesensitizedUtil.mobilePhone(member?.nickName ?: ""))
        } else {
            mViewBinding.circleNickname.updateContent(member?.nickName ?: "")
        }

        // The role sets both the button text and whether the circle-name row can be seen or
        // edited.
        if (mIsCreated) {
            mViewBinding.btnExitCircle.setText("解散圈子")
            mViewBinding.circleName.visible()
        } else {
            mViewBinding.circleName.gone()
            mViewBinding.btnExitCircle.setText("退出圈子")
        }
    }

    // 按值的类型写入 Intent，值为 null 或类型不支持时跳过
    private fun Intent.putExtraPairs(vararg params: Pair<String, Any?>) {
        for ((name, value) in params) {
            // Branches are tried in order and the first match wins. String is caught before
            // CharSequence and Parcelable before Serializable, and an ArrayList takes its own
            // branch even though it is also Serializable.
            when (value) {
                is Int -> putExtra(name, value)
                is Byte -> putExtra(name, value)
                is Char -> putExtra(name, value)
                is Short -> putExtra(name, value)
                is Boolean -> putExtra(name, value)
                is Long -> putExtra(name, value)
                is Float -> putExtra(name, value)
                is Double -> putExtra(name, value)
                is String -> putExtra(name, value)
                is CharSequence -> putExtra(name, value)
                is Parcelable -> putExtra(name, value)
                is Array<*> -> putExtra(name, value as Serializable)
                is ArrayList<*> -> putExtra(name, value)
                is Serializable -> putExtra(name, value)
                is BooleanArray -> putExtra(name, value)
                is ByteArray -> putExtra(name, value)
                is ShortArray -> putExtra(name, value)
                is CharArray -> putExtra(name, value)
                is IntArray -> putExtra(name, value)
                is LongArray -> putExtra(name, value)
                is FloatArray -> putExtra(name, value)
                is DoubleArray -> putExtra(name, value)
                is Bundle -> putExtra(name, value)
                is Intent -> putExtra(name, value)
                else -> Unit
            }
        }
    }

    override fun onDestroy() {
        // Disposes every bus subscription registered with this activity, so an
        // "UPDATE_CIRCLE_INFO" event can no longer trigger a request after destruction.
        RxNPBusUtils.unRegister(this)
        super.onDestroy()
    }
}
