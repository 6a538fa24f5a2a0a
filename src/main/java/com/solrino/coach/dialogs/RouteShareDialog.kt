/*
 * Shows one route-summary card in a ViewPager2 and lets the user send a captured image of it to
 * WeChat moments or friends through Umeng, or save it to the photo album. newInstance stores the
 * date and OverviewShare in fields. onViewCreated wraps them into a single RouteShare page, and
 * saveImage and shareTo later find that page at adapter position 0 and capture its cl_share view
 * as a bitmap. Saving is gated by a storage permission check, and a granted request comes back
 * into saveImage through StoragePermissionListener. The dialog is its own Umeng share callback,
 * and Umeng state is saved with the fragment and released in onDestroy.
 */
package com.solrino.coach.dialogs

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import app.dallatra.com.databinding.DialogRouteShareBinding
import cn.evvitra.ad.inland.util.AlbumSaver
import cn.evvitra.ad.inland.util.CommonMessageListener
import cn.evvitra.ad.inland.util.PermissionChecker
import cn.evvitra.ad.inland.util.ViewCapture
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.adapters.RouteShareAdapter
import com.solrino.coach.base.BaseDialogFragment
import com.gyf.cactus.core.bean.RouteShare
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.OverviewShare
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.velviren.core.R
import com.velviren.core.ext.findView

class RouteShareDialog : BaseDialogFragment<DialogRouteShareBinding>(),
    UMShareListener {

    companion object {
        val TAG = RouteShareDialog::class.java.simpleName
        /**
         * The values go into plain fields, not the arguments Bundle, so they are set only when the
         * dialog is built through this method.
         */
        fun newInstance(date: String?, overviewShare: OverviewShare): RouteShareDialog {
            val dialog = RouteShareDialog()
            dialog.date = date
            dialog.overviewShare = overviewShare
            return dialog
        }
    }

    var overviewShare: OverviewShare? = null
    var date: String? = null
    /**
     * Created on the first getAdapter call, so onViewCreated and every later caller share one
     * adapter instance.
     */
    private val adapterLazy by lazy { RouteShareAdapter() }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogRouteShareBinding
        get() = DialogRouteShareBinding::inflate

    fun getAdapter(): RouteShareAdapter {
        return adapterLazy
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //设置全屏
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT)
        //居中展示
        dialog?.window?.setGravity(Gravity.CENTER)

        //点击外部消失
        dialog?.setCanceledOnTouchOutside(true)
        // Together with the outside-touch setting above, this lets both the back key and a tap
        // outside close the dialog.
        dialog?.setCancelable(true)
    }

    override fun onCancel(platform: SHARE_MEDIA?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog window is built.
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        UMShareAPI.get(requireContext()).release()
    }

    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
    }

    override fun onResult(platform: SHARE_MEDIA?) {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the Umeng share API write its own state into the same Bundle as the fragment.
        UMShareAPI.get(this.requireContext()).onSaveInstanceState(outState)
    }

    override fun onStart(platform: SHARE_MEDIA?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPager = binding.viewPager
        // Exactly one page of type 0 is supplied, and saveImage and shareTo depend on it sitting
        // at adapter position 0.
        getAdapter().setNewData(mutableListOf(RouteShare().apply {
            type = 0
            date = this@RouteShareDialog.date
            overviewShare = this@RouteShareDialog.overviewShare
        }))
        viewPager.adapter = getAdapter()
        val pageWidth = resources.getDimensionPixelOffset(com.hjq.base.R.dimen.dp_10)
        (viewPager.getChildAt(0) as RecyclerView).apply {
            setPadding(pageWidth, 0, pageWidth, 0)
            clipToPadding = false
            setHasFixedSize(true)
            itemAnimator = null
        }
        CompositePageTransformer().also {
            // A margin of 0 adds no gap between pages; the composite leaves room to add more
            // transformers later.
            it.addTransformer(MarginPageTransformer(0))
            viewPager.setPageTransformer(it)
        }

        binding.btnCancel.setOnClickListener(this::onCancelClick)
        binding.llWechatCircle.setOnClickListener(this::onWechatCircleClick)
        binding.llWechatFriends.setOnClickListener(this::onWechatFriendsClick)
        binding.llDownload.setOnClickListener(this::onDownloadClick)
    }

    private fun onCancelClick(v: View) {
        // Allowing state loss keeps the dismiss from throwing when it happens after the fragment
        // state was saved.
        dismissAllowingStateLoss()
    }

    private fun onWechatCircleClick(v: View) {
        val share_media: SHARE_MEDIA = SHARE_MEDIA.WEIXIN_CIRCLE
        shareTo(share_media)
        dismissAllowingStateLoss()
    }

    private fun onWechatFriendsClick(v: View) {
        val shareMedia: SHARE_MEDIA = SHARE_MEDIA.WEIXIN
        shareTo(shareMedia)
        dismissAllowingStateLoss()
    }

    private fun onDownloadClick(v: View) {
        // If MANAGE_EXTERNAL_STORAGE is granted, the image is saved at once; otherwise the user is
        // asked through a message dialog first.
        if (PermissionChecker.isGranted(
                requireContext(),
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
            )
        ) {
            saveImage()
        } else {
            requestStoragePermission()
        }
    }

    fun requestStoragePermission() {
        // Cancelling the message does nothing; confirming starts the permission request, and a
        // full grant ends in saveImage.
        val dialog = CommonMessageDialog.newInstance(
            resources.getString(app.dallatra.com.R.string.dialog_1),
            resources.getString(app.dallatra.com.R.string.dialog_10),
            object : CommonMessageListener {
                override fun onCancel() {

                }

                override fun onConfirm() {
                    PermissionChecker.with(requireActivity())
                        .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                        .request(StoragePermissionListener(this@RouteShareDialog))
                }
            }
        )
        // It is shown on the child fragment manager, so it belongs to this dialog's lifecycle.
        dialog.show(childFragmentManager, "CommonMessageDialog")
    }
    @Suppress("DEPRECATION")
    fun saveImage() {
        try {
            val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
            // If position 0 has no bound view holder yet, the let block is skipped and nothing is
            // saved or shown.
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(0)
            viewHolder?.let {
                val shareView: View = it.findView(app.dallatra.com.R.id.cl_share)
                // A null capture throws here, so the catch below shows the failure toast.
                val bitmap = ViewCapture.capture(shareView, -1) ?: error("capture share bitmap failed")
                val fileName = MainManager.snowflake.next()
                // The file is named from MainManager.snowflake's next value and goes into the
                // "driving" album folder, which matches the path shown in the success toast.
                val uriPath = AlbumSaver.saveToAlbum(bitmap, requireContext(), "$fileName.jpg", "driving")
                // The dialog closes only when the returned URI prints as a non-empty string;
                // otherwise it stays open with no message.
                if (!TextUtils.isEmpty(uriPath.toString())) {
                    requireContext().toast(
                        "保存成功：内部存储/Pictures/driving/${fileName}.jpg",
                        Toast.LENGTH_LONG
                    )
                    dismissAllowingStateLoss()
                }
                // The bitmap is not used after saving, so it is recycled unless that has already
                // happened.
                bitmap.takeIf { !it.isRecycled }?.recycle()
            }
        } catch (error: Exception) {
            // Any exception from capture or save shows a failure toast and leaves the dialog open.
            toast("保存失败")
        }

    }
    @Suppress("DEPRECATION")
    fun shareTo(media: SHARE_MEDIA) {
        val api = WXAPIFactory.createWXAPI(requireContext(), "YOUR_WECHAT_APP_ID")
        // Without WeChat installed, a toast is shown and nothing is captured.
        if (!api.isWXAppInstalled) {
            toast("请先安装微信客户端")
            return
        }
        try {
            val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(0)
            viewHolder?.let {
                val shareView: View = it.findView(app.dallatra.com.R.id.cl_share)
                val bitmap = ViewCapture.capture(shareView, -1) ?: error("capture share bitmap failed")
                // One UMImage serves as both the shared image and its own thumbnail, scaled and
                // compressed as JPEG.
                val thumb = UMImage(this@RouteShareDialog.requireContext(), bitmap)
                val image: UMImage = thumb
                image.setThumb(thumb)
                image.compressStyle = UMImage.CompressStyle.SCALE
                image.compressFormat = Bitmap.CompressFormat.JPEG
                // The share goes straight to the given platform, results come back to this
                // dialog's UMShareListener methods, and the display list offers only WEIXIN and
                // WEIXIN_CIRCLE.
                ShareAction(this@RouteShareDialog.activity).withMedia(image).setPlatform(media)
                    .setCallback(this@RouteShareDialog)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .share()
            }
        } catch (error: Exception) {
            toast("分享失败")
        }
    }
}
