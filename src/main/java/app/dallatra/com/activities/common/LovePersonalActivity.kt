/*
 * Profile screen that shows the user's nickname and avatar and offers nickname editing, avatar
 * replacement, logout and account cancellation. Nickname and avatar come first from UserPrefs, and
 * UserViewModel LiveData refreshes them later, including after a "love_update_user" string arrives
 * on RxNPBusUtils. An avatar change runs through a permission check, the PictureSelector gallery,
 * Luban compression, then uploadHead. A non-empty stringEvent value is sent on through updateUser.
 * The progress dialog shown before a ViewModel call is dismissed by the matching LiveData
 * observer.
 */
package app.dallatra.com.activities.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import com.solrino.coach.App
import app.dallatra.com.R
import app.dallatra.com.bean.UpdateUserBody
import app.dallatra.com.databinding.ActivityLovePersonalBinding
import app.dallatra.com.dialogs.CommonMessageDialog
import app.dallatra.com.dialogs.RRADeleteDialog
import cn.evvitra.ad.inland.util.ImageEngine
import app.dallatra.com.viewmodel.UserViewModel
import cn.evvitra.ad.inland.util.ConfirmCallback
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.showToast
import com.velviren.stepcounter.utils.RxLifecycleBinder
import com.velviren.stepcounter.utils.RxNPBusUtils
import top.zibin.luban.OnNewCompressListener as CompressListener
import top.zibin.luban.Luban
import cn.evvitra.ad.inland.util.OnPermissionCallback
import cn.evvitra.ad.inland.util.PermissionChecker
import prefs.UserPrefs
import com.jakewharton.rxbinding4.view.clicks
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * @Describe 个人资料
 */
class LovePersonalActivity : BaseActivity<ActivityLovePersonalBinding>() {

    /** 用户逻辑 */
    private val userViewModel: UserViewModel by viewModels()

    /** 图库引擎 */
    private val imageEngine by lazy { ImageEngine.createGlideEngine() }

    override fun getTitleTitle() = "个人资料"

    override fun isMainColor() = true

    override fun statusBarColor(): Int = R.color.color_0C5D62

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // throttleFirst passes only the first click in each one-second window, so a double tap
        // opens the nickname editor once; the same guard is used on every button here.
        mViewBinding.clNickname.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            openNickNameEditor()
        }
        mViewBinding.btnCancel.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            onCancelAccountClick()
        }
        mViewBinding.llInfo.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {

            onAvatarClick()


        }
        // Bound to this activity through RxLifecycleBinder; any string other than
        // "love_update_user" is ignored, and a match reloads user info, whose result arrives in
        // the rraUserInfo observer.
        RxLifecycleBinder.bind(RxNPBusUtils.rxBus.ofType(String::class.java).subscribe {

            if (it == "love_update_user") {
                userViewModel.getUserInfo()
            }

        }, this)
        mViewBinding.btnLogout.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onLogoutClick()
            }
    }


    private fun onLogoutClick() {
        // The progress dialog is shown only on confirm, just before logout starts; cancelling the
        // dialog does nothing.
        RRADeleteDialog.newInstance(
            "是否退出当前账号？",
            object : ConfirmCallback {
                override fun onConfirm() {
                    showPD()
                    userViewModel.logout()
                }

                override fun onCancel() {}
            }).show(supportFragmentManager, "RRADeleteDialog")

    }

    private fun onAvatarClick() {
        // Only READ_MEDIA_IMAGES is checked here, but the explanation dialog's confirm path
        // requests both it and CAMERA.
        if (!PermissionChecker.isGranted(this, android.Manifest.permission.READ_MEDIA_IMAGES)) {
            showPermissionExplanation()
            return
        } else {
            openImagePicker(imageEngine)
        }

    }

    private fun onCancelAccountClick() {

        // Same confirm flow as logout, but confirming calls cancellation instead.
        RRADeleteDialog.newInstance(
            "是否注销当前账号？",
            object : ConfirmCallback {
                override fun onConfirm() {
                    showPD()
                    userViewModel.cancellation()
                }

                override fun onCancel() {}


            }).show(supportFragmentManager, "RRADeleteDialog")
    }

    private fun openNickNameEditor() {
        startActivity(
            Intent(this, LoveNickNameActivity::class.java)
        )

    }

    override fun initView(savedInstanceState: Bundle?) {
        var nickName = UserPrefs.nickName
        var avatar = UserPrefs.avatar
        // An empty cached nickname triggers a server fetch and leaves tvNickName untouched until
        // rraUserInfo delivers. The avatar below loads from the cached value either way, showing
        // the placeholder while it loads.
        if (TextUtils.isEmpty(nickName)) {
            userViewModel.getUserInfo()
        } else {
            mViewBinding.tvNickName.text = nickName
        }
        Glide.with(this)
            .load(avatar)
            .placeholder(R.mipmap.ic_edit_avatar)
            .into(mViewBinding.ivAvatar)
    }

    override fun initData() {

        // dismissPD runs even when the value is null, so a failed fetch still closes the progress
        // dialog; only a non-null user updates nickname and avatar.
        userViewModel.rraUserInfo.observe(this) { it ->
            dismissPD()
            if (it != null) {
                mViewBinding.tvNickName.text = it.nickName
                //处理头像
                Glide.with(this)
                    .load(it.avatar)
                    .placeholder(R.mipmap.ic_edit_avatar)
                    .into(mViewBinding.ivAvatar)
            }
        }
        userViewModel.stringEvent.observe(this) {
            // A non-empty string is used as the new avatar value in an UpdateUserBody; an empty
            // one only closes the progress dialog without updating the user.
            if (!TextUtils.isEmpty(it)) {
                val updateUserBody = UpdateUserBody()
                updateUserBody.avatar = it
                userViewModel.updateUser(updateUserBody)
            } else {
                dismissPD()
            }

        }

          // Only true leads to action: the app is marked logged out, UserPrefs is cleared,
          // "love_logout" is posted on the bus, and the screen finishes. false only dismisses the
          // progress dialog.
          userViewModel.updateUserResult.observe(this) { it ->
            dismissPD()
            if (it) {
                App.instance.setLogin(false)
                UserPrefs.clear()
                RxNPBusUtils.post("love_logout")
                finish()
            }

        }
        // On true the app is marked logged out and App data is cleared; this observer does not
        // touch the progress dialog or finish the screen.
        userViewModel.jpushUpdateResult.observe(this) { it ->
            if (it) {
                App.instance.setLogin(false)
                App.instance.clearData()
            }

        }


    }

    /**
     * 压缩所选图片
     */
    fun compressImages(
        context: Context, arrayList: ArrayList<Uri>?,
        listener: OnKeyValueResultCallbackListener?
    ) {
        // Luban's ignoreBy is in kilobytes, so images of 100 KB or less are not compressed. Each
        // compressed file is renamed by buildCompressedFileName, and only sources that pass
        // isNeedCompress are compressed.
        Luban.with(context)
            .load(arrayList)
            .ignoreBy(100)
            .setRenameListener { filePath: String ->
                buildCompressedFileName(filePath)
            }
            .filter { source: String ->
                isNeedCompress(source)
            }
            .setCompressListener(object : CompressListener {
                override fun onStart() {}
                // Reports the compressed file's absolute path keyed by the source, which the
                // picker stores as the item's compressPath.
                override fun onSuccess(source: String, compressFile: File) {
                    listener?.onCallback(source, compressFile.absolutePath)
                }

                override fun onError(source: String, e: Throwable) {
                    // Reports a null result for the failed source, so that item has no
                    // compressPath and openImagePicker falls back to its realPath.
                    listener?.onCallback(source, null)
                }
            })
            .launch()
    }


    /**
     * Keeps everything from the first dot of the file name onward as the suffix, so "IMG.png" gives a "CMP_" name
     * ending in ".png". A path with no dot gets ".jpg".
     */
    private fun buildCompressedFileName(filePath: String): String {
        // Cutting at the last '/' keeps dots in folder names out of the suffix: "/a.b/IMG.tar.gz"
        // gives fileName "IMG.tar.gz", index 3 and suffix ".tar.gz".
        val fileName = filePath.substringAfterLast('/')
        val index = fileName.indexOf(".")
        val suffix = if (index != -1) fileName.substring(index) else ".jpg"
        return "${DateUtils.getCreateFileName("CMP_")}$suffix"
    }


    // 如果是 Gif等图片不压缩
    private fun isNeedCompress(filePath: String): Boolean {
        // && binds tighter than ||, so this reads (isUrlHasImage && !isHasHttp) || !isUrlHasGif.
        // Any path for which isUrlHasGif is false is compressed; otherwise it is compressed only
        // when isUrlHasImage is true and isHasHttp is false.
        return PictureMimeType.isUrlHasImage(filePath) && !PictureMimeType.isHasHttp(filePath) || !PictureMimeType.isUrlHasGif(
            filePath
        )
    }

    private fun openImagePicker(imageEngine: ImageEngine) {
        // Opens the gallery for images only, with preview and a limit of one selection. The
        // compress engine runs compressImages before the result callback gets the list.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isPreviewImage(true)
            .setMaxSelectNum(1)
            .setCompressEngine(CompressFileEngine { context, arrayList, listener ->
                compressImages(context as Context, arrayList, listener)
            })
            .setImageEngine(imageEngine)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(list: ArrayList<LocalMedia?>?) {
                   runOnUiThread {
                       // A null or empty list does nothing, and with a limit of one only the first
                       // item is used.
                       if(!list.isNullOrEmpty()){
                           val localMedia = list.firstOrNull()
                           val compressPath = localMedia?.compressPath
                           val realPath = localMedia?.realPath
                           // The compressed path is preferred; an empty compressPath, such as
                           // after a compression error, uploads the original realPath instead.
                           if(TextUtils.isEmpty(compressPath)){
                               userViewModel.uploadHead(realPath)
                           }else{
                               userViewModel.uploadHead(compressPath)
                           }

                       }


                   }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * 当用户拒绝过或者第一次申请权限时展示权限说明
     */
    private fun showPermissionExplanation() {
        // The message asks for storage and camera access for avatar changes; dismissing it with
        // cancel does nothing.
        CommonMessageDialog.newInstance(
            "温馨提示",
            "${getResources().getString(R.string.app_name)}需要您的存储权限和相机权限，用于头像修改，是否同意?",
            object : ConfirmCallback {

                override fun onConfirm() {

                    // The permission is checked again on confirm, because it may have been granted
                    // between the tap and this confirm; if it is already granted, the picker opens
                    // at once.
                    if (!PermissionChecker.isGranted(
                            this@LovePersonalActivity,
                            android.Manifest.permission.READ_MEDIA_IMAGES
                        )
                    ) {
                        // 请求权限或者已经申请过了，再次请求权限
                        PermissionChecker(this@LovePersonalActivity)
                            .permission(
                                android.Manifest.permission.READ_MEDIA_IMAGES
                            )
                            .permission(
                                android.Manifest.permission.CAMERA
                            )
                            .callback(object : OnPermissionCallback {
                                override fun onGranted(
                                    granted: List<String>,
                                    isAll: Boolean
                                ) {
                                    // isAll is true only when every requested permission was
                                    // granted; partial grants such as images without camera only
                                    // show a toast and do not open the picker.
                                    if (isAll) {
                                        openImagePicker(imageEngine)
                                    } else {
                                        showToast(
                                            this@LovePersonalActivity,
                                            "获取部分权限成功，但部分权限未正常授予"
                                        )
                                    }
                                }

                                override fun onDenied(
                                    denied: List<String>,
                                    never: Boolean
                                ) {
                                    // never marks a permanent denial, for which the system
                                    // settings page for the denied permissions is opened; other
                                    // denials only show a toast.
                                    if (never) {
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        PermissionChecker.startPermissionActivity(
                                            this@LovePersonalActivity,
                                            denied
                                        )
                                    } else {
                                        showToast(this@LovePersonalActivity, "获取权限失败")
                                    }
                                }
                            })
                    } else {
                        openImagePicker(imageEngine)
                    }
                }

                override fun onCancel() {

                }

            }).show(supportFragmentManager, "CommonMessageDialog")


    }


    override fun onDestroy() {
        // Unregisters this activity from RxNPBusUtils before super.onDestroy runs.
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

}
