/*
 * Collects a feedback message, a contact phone number or email, and up to three images, then sends
 * them through SuggestionViewModel. Picked images go into the shared selectedMedia list shown by
 * GridImageAdapter, and are compressed by ImageCompressor inside the picker. They are then
 * uploaded with UserViewModel, and the returned paths are kept in uploadedPaths. Submitting
 * validates the text fields and passes whatever paths have arrived by then, or null if none have.
 * initView must run before initListeners, because the listeners attach to imageAdapter and use
 * selectorStyle, both of which initView creates. Both view models report back through flows that
 * are collected while the activity is started.
 */
package com.solrino.coach.activities

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityFeedbackBinding
import cn.hutool.core.lang.Validator
import cn.evvitra.ad.inland.util.CompressListener
import cn.evvitra.ad.inland.util.DialogCallback
import cn.evvitra.ad.inland.util.GlideEngine
import cn.evvitra.ad.inland.util.ImageCompressor
import cn.evvitra.ad.inland.util.PermissionListener
import cn.evvitra.ad.inland.util.PermissionRequester
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.base.GridImageAdapter
import com.solrino.coach.dialogs.CommonMessageDialog
import com.solrino.coach.manager.FullyGridLayoutManager
import com.solrino.coach.viewmodel.SuggestionViewModel
import com.solrino.coach.viewmodel.UserViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.DensityUtil
import com.velviren.core.base.BaseActivity
import java.io.File
import kotlinx.coroutines.launch

class FeedbackActivity :
    BaseActivity<ActivityFeedbackBinding>(ActivityFeedbackBinding::inflate) {

    /**
     * Created in initView over selectedMedia, so the adapter's data and selectedMedia are the same
     * list.
     */
    private var imageAdapter: GridImageAdapter? = null
    private var selectorStyle: PictureSelectorStyle? = null
    private val selectedMedia = ArrayList<LocalMedia>()
    /**
     * Lazily built engine used when the gallery is opened from the permission callback; the click
     * path builds its own engine instead.
     */
    private val imageEngine: GlideEngine by lazy { GlideEngine.createGlideEngine() }

    private val suggestionViewModel: SuggestionViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Stays null until an upload result arrives, and is replaced by each later upload, so submit
     * always sends the latest batch only.
     */
    private var uploadedPaths: List<String>? = null

    override fun getTitleTitle() = "帮助与反馈"

    override fun initData() = bindViewModelEvents()

    override fun initListeners() {
        binding?.btnSubmit?.setOnClickListener {
            onSubmitClicked()
        }

        // Image engine for the preview and the gallery
        val previewEngine = GlideEngine.createGlideEngine()

        // The safe call means these listeners are never attached if imageAdapter is still null.
        imageAdapter?.setOnItemClickListener(object : GridImageAdapter.OnItemActionListener {
            override fun onItemClick(view: View?, position: Int) {
                PictureSelector.create(this@FeedbackActivity)
                    .openPreview()
                    .setImageEngine(previewEngine)
                    .setSelectorUIStyle(selectorStyle)
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, true, imageAdapter?.data)
            }

            override fun onRemove(position: Int, data: ArrayList<LocalMedia>, addMode: Int) = Unit

            override fun openPicture() {
                // Both image-read and camera permissions must be granted; if either is missing, an
                // explanation dialog is shown instead of the gallery.
                if (PermissionRequester.isGranted(
                        this@FeedbackActivity,
                        Manifest.permission.READ_MEDIA_IMAGES

                    ) && PermissionRequester.isGranted(
                        this@FeedbackActivity,
                        Manifest.permission.CAMERA
                    )
                ) {
                    openGallery2(previewEngine)
                } else {
                    showPermissionDialog()
                }
            }
        })

    }

    /**
     * Builds a four-column photo grid with 8dp gaps, restores any saved selection, and prepares
     * the picker style.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Setup RecyclerView
        val layoutManager = FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        binding?.rvPhoto?.layoutManager = layoutManager
        (binding?.rvPhoto?.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false

        val spacing = GridSpacingItemDecoration(4, DensityUtil.dip2px(this, 8f), false)
        binding?.rvPhoto?.addItemDecoration(spacing)

        // Restore media list if available
        savedInstanceState?.getParcelableArrayList<LocalMedia>("selectorList")?.let {
            selectedMedia.clear()
            selectedMedia.addAll(it)
        }

        imageAdapter = GridImageAdapter(this, selectedMedia)?.apply {
            // The adapter is limited to three images, matching setMaxSelectNum(3) in the picker.
            setSelectMax(3)
        }
        binding?.rvPhoto?.adapter = imageAdapter

        configureSelectorStyle()
    }

    /**
     * Opens an image-only picker capped at three items, compresses the picks, replaces the grid
     * contents with the result, and starts an upload of their files.
     */
    private fun openGallery2(customEngine: GlideEngine) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isPreviewImage(true)
            .setSelectorUIStyle(selectorStyle)
            .setMaxSelectNum(3)
            .setCompressEngine(CompressFileEngine { context, source, call ->
                compressImages(context, source, call)
            })
            .setImageEngine(customEngine)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(data: ArrayList<LocalMedia>?) {
                    runOnUiThread {
                        data?.let {
                            // When the new pick fills the limit, one extra position beyond the old
                            // count is removed. For example, with max 3, old 2 and new 3,
                            // positions 0 to 2 are removed and then 3 are inserted.
                            val refreshAll = imageAdapter?.selectMax == it.size
                            val oldCount = imageAdapter?.data?.size ?: 0
                            val newCount = it.size
                            imageAdapter?.notifyItemRangeRemoved(0, if (refreshAll) oldCount + 1 else oldCount)
                            // The adapter's data is selectedMedia, so clearing and refilling it
                            // also updates the list that is kept in the activity.
                            imageAdapter?.data?.clear()
                            imageAdapter?.data?.addAll(it)
                            imageAdapter?.notifyItemRangeInserted(0, newCount)

                            showPD()
                            // Upload the selected images
                            if (it.isNotEmpty()) {
                                // Uses the compressed file when compression produced one,
                                // otherwise the original real path; a null path becomes an empty
                                // file name resolved against the working directory.
                                val paths = it.map { media ->
                                    File(if (media?.compressPath.isNullOrEmpty()) media?.realPath ?: "" else media?.compressPath ?: "").absolutePath
                                }
                                showPD()
                                // The result comes back through uploadFilesModel, which
                                // bindViewModelEvents collects to hide the progress dialog and
                                // store the paths.
                                userViewModel.uploadFiles(
                                    "android/feedback",
                                    paths)
                            }
                        }
                    }
                }

                override fun onCancel() = Unit
            })
    }

    /**
     * Each collector is restarted every time the activity reaches STARTED and cancelled when it
     * stops, so events are handled only while it is visible.
     */
    private fun bindViewModelEvents() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                suggestionViewModel.mResult.flow.collect {
                    // Only a true result ends the screen; a false result leaves the form as it is,
                    // so the user can resubmit.
                    if (it) {
                        toast("我们会尽快处理您的反馈")
                        finish()
                    }
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.uploadFilesModel.flow.collect {
                    dismissPD()
                    uploadedPaths = it
                }
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure. For example, the contact "abc" passes the
     * emptiness check but fails both the mobile and email checks, and the content "good" fails
     * because it has 4 characters, fewer than 5.
     */
    private fun onSubmitClicked() {
        val contact = binding?.etContact?.text?.toString()
        val content = binding?.etContent?.text?.toString()

        when {
            TextUtils.isEmpty(contact) -> toast("请输入正确手机号码或邮箱")
            TextUtils.isEmpty(content) -> toast("请输入您建议")
            !Validator.isMobile(contact) && !Validator.isEmail(contact) -> toast("输入正确手机号码或邮箱")
            (content?.length ?: 0) < 5 -> toast("输入的建议与反馈不能少于5个字")
            else -> suggestionViewModel.submitSuggestion(contact, content, uploadedPaths?.toMutableList())
        }
    }

    /**
     * Explains the need for access first; the permission request starts only when the user
     * confirms.
     */
    private fun showPermissionDialog() {
        CommonMessageDialog.newInstance(
            resources.getString(R.string.dialog_1),
            resources.getString(R.string.dialog_8),
            object : DialogCallback {
                override fun onConfirm() {
                    PermissionRequester.with(this@FeedbackActivity)
                        .permission(Manifest.permission.READ_MEDIA_IMAGES)
                        .permission(Manifest.permission.CAMERA)
                        .request(PermissionResultCallback(this@FeedbackActivity))
                }

                override fun onCancel() = Unit
            }
        ).showSelf(supportFragmentManager, "CommonMessageDialog")
    }

    /**
     * Builds the shared picker style used by both the gallery and the preview. It must run before
     * either is opened, since a null style is otherwise passed on.
     */
    private fun configureSelectorStyle() {
        selectorStyle = PictureSelectorStyle().apply {
            selectMainStyle = SelectMainStyle().apply {
                setSelectNumberStyle(true)
                setPreviewSelectNumberStyle(false)
                setPreviewDisplaySelectGallery(true)
                setSelectBackground(com.luck.picture.lib.R.drawable.ps_default_num_selector)
                setPreviewSelectBackground(com.luck.picture.lib.R.drawable.ps_preview_checkbox_selector)
                setSelectNormalBackgroundResources(com.luck.picture.lib.R.drawable.ps_select_complete_normal_bg)
                setSelectNormalTextColor(ContextCompat.getColor(this@FeedbackActivity, com.luck.picture.lib.R.color.ps_color_53575e))
                setSelectNormalText(getString(com.luck.picture.lib.R.string.ps_send))
                setAdapterPreviewGalleryBackgroundResource(com.luck.picture.lib.R.drawable.ps_preview_gallery_bg)
                setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(this@FeedbackActivity, 52f))
                setPreviewSelectText(getString(com.luck.picture.lib.R.string.ps_select))
                setPreviewSelectTextSize(14)
                setPreviewSelectTextColor(ContextCompat.getColor(this@FeedbackActivity, com.luck.picture.lib.R.color.ps_color_white))
                setPreviewSelectMarginRight(DensityUtil.dip2px(this@FeedbackActivity, 6f))
                setSelectBackgroundResources(com.luck.picture.lib.R.drawable.ps_select_complete_bg)
                setSelectText(getString(com.luck.picture.lib.R.string.ps_send_num))
                setSelectTextColor(ContextCompat.getColor(this@FeedbackActivity, com.luck.picture.lib.R.color.ps_color_white))
                setMainListBackgroundColor(ContextCompat.getColor(this@FeedbackActivity, com.luck.picture.lib.R.color.ps_color_black))
                isCompleteSelectRelativeTop = true
                isPreviewSelectRelativeBottom = true
                isAdapterItemIncludeEdge = false
            }
            titleBarStyle = TitleBarStyle().apply {
                isHideCancelButton = true
                isAlbumTitleRelativeLeft = true
                setTitleAlbumBackgroundResource(com.luck.picture.lib.R.drawable.ps_album_bg)
                setTitleDrawableRightResource(com.luck.picture.lib.R.drawable.ps_ic_grey_arrow)
                setPreviewTitleLeftBackResource(com.luck.picture.lib.R.drawable.ps_ic_normal_back)
            }
            bottomBarStyle = BottomNavBarStyle().apply {
                setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(this@FeedbackActivity, com.luck.picture.lib.R.color.ps_color_half_grey))
                setBottomPreviewNormalText(getString(com.luck.picture.lib.R.string.ps_preview))
                setBottomPreviewNormalTextColor(ContextCompat.getColor(this@FeedbackActivity, com.luck.picture.lib.R.color.ps_color_9b))
                setBottomPreviewNormalTextSize(16)
                isCompleteCountTips = false
                setBottomPreviewSelectText(getString(com.luck.picture.lib.R.string.ps_preview_num))
                setBottomPreviewSelectTextColor(ContextCompat.getColor(this@FeedbackActivity, com.luck.picture.lib.R.color.ps_color_white))
            }
        }
    }

    // Helper classes for callbacks
    private class CompressCallbackAdapter(
        private val listener: OnKeyValueResultCallbackListener?
    ) : CompressListener {
        override fun onStart() = Unit
        override fun onSuccess(srcPath: String, compressFile: File) {
            listener?.onCallback(srcPath, compressFile.absolutePath)
        }
        override fun onError(srcPath: String, error: Throwable) {
            // Reports a null result path for a source whose compression failed.
            listener?.onCallback(srcPath, null)
        }
    }

    /**
     * Holds the activity strongly for as long as the permission request keeps this listener.
     */
    private class PermissionResultCallback(
        val activity: FeedbackActivity
    ) : PermissionListener {
        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
            if (allGranted) {
                // Reached only when every requested permission was granted; a partial grant shows
                // a toast and does not open the gallery.
                activity.openGallery2( activity.imageEngine)
            } else {
                activity.toast("获取部分权限成功，但部分权限未正常授予")
            }
        }
        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
            if (doNotAskAgain) {
                // After a permanent denial, sends the user to the system permission screen, since
                // asking again would not show a prompt.
                PermissionRequester.startPermissionActivity(activity, permissions)
            } else {
                activity.toast("获取权限失败")
            }
        }
    }

    companion object {
        /**
         * Compresses the picked URIs off the picker's list, giving each output a timestamped name
         * with a "CMP_" prefix. For example, "a/b/photo.png" becomes the generated name plus
         * ".png".
         */
        private fun compressImages(
            context: Context,
            source: ArrayList<Uri>,
            listener: OnKeyValueResultCallbackListener
        ) {
            ImageCompressor.with(context)
                .load(source)
                .ignoreBy(100)
                .setRenameListener { filePath ->
                    val indexOfPoint = filePath.lastIndexOf(".")
                    // A path with no dot gets a ".jpg" extension.
                    val ext = if (indexOfPoint != -1) filePath.substring(indexOfPoint) else ".jpg"
                    DateUtils.getCreateFileName("CMP_") + ext
                }
                .filter { path ->
                    PictureMimeType.isUrlHasImage(path) &&
                            !PictureMimeType.isHasHttp(path) ||
                            !PictureMimeType.isUrlHasGif(path)
                }
                .setCompressListener(CompressCallbackAdapter(listener))
                .launch()
        }
    }
}
