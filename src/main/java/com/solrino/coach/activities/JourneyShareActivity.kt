/*
 * Builds a shareable trip-report card from the data held in RouteRecordsCache, then lets the user
 * save it as an image or send it to WeChat. initView fills the card once: first the risk sentence,
 * then bindReport for score, speeds, user and QR code. Save and share each capture the clShare
 * view as a bitmap when clicked, so they get whatever the card shows at that moment. Saving passes
 * a storage-permission check, and if needed a dialog whose confirm path ends in
 * PermissionResultCallback. The activity is its own share listener, and onDestroy clears the
 * cached map snapshot.
 */
package com.solrino.coach.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils

import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityJourneyShareBinding

import cn.hutool.core.util.DesensitizedUtil
import cn.hutool.core.util.NumberUtil
import cn.evvitra.ad.inland.util.KeywordShrinker
import cn.evvitra.ad.inland.util.clicks
import cn.evvitra.ad.inland.util.RouteRecordsCache
import cn.evvitra.ad.inland.util.DateHelper
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.MarketUtils
import cn.evvitra.ad.inland.util.ConfirmDialogListener
import cn.evvitra.ad.inland.util.ViewCapture
import cn.evvitra.ad.inland.util.QrCodeHelper
import com.solrino.coach.utils.appStoreDetailUrl
import cn.evvitra.ad.inland.util.saveToAlbum
import cn.evvitra.ad.inland.util.toast
import cn.evvitra.ad.inland.util.PermissionChecker
import cn.evvitra.ad.inland.util.TimeFormatHelper

import com.bumptech.glide.Glide
import com.solrino.coach.dialogs.CommonMessageDialog
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.Records
import com.gyf.cactus.core.net.driving.bean.RouteDetailModel
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.shareboard.SnsPlatform
import com.umeng.socialize.utils.ShareBoardlistener
import com.velviren.core.base.BaseActivity

import java.util.concurrent.TimeUnit

/**
 *
 * @desc     : 行程分享页
 */
class JourneyShareActivity : BaseActivity<ActivityJourneyShareBinding>(ActivityJourneyShareBinding::inflate),
    ShareBoardlistener, UMShareListener {

    override fun getTitleTitle(): String = ""

    @SuppressLint("CheckResult")
    override fun initListeners() {
        mViewBinding.btnCancel.setOnClickListener { finish() }

        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap does not capture and save twice.
        mViewBinding.llDownload.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // With the permission already held the image is saved at once; otherwise the
                // explanatory dialog comes first and the request only starts on confirm.
                if (PermissionChecker.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    saveShareImage()
                } else {
                    showPermissionDialog()
                }
            }

        // Both WeChat buttons use the same throttled path and differ only in the target platform
        // passed to shareToWechat.
        mViewBinding.llWechatCircle.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { shareToWechat(SHARE_MEDIA.WEIXIN_CIRCLE) }

        mViewBinding.llWechatFriends.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { shareToWechat(SHARE_MEDIA.WEIXIN) }
    }

    /**
     * 显示权限申请弹窗
     */
    fun showPermissionDialog() {
        CommonMessageDialog.newInstance(
            resources.getString(R.string.dialog_1),
            resources.getString(R.string.dialog_10),
            object : ConfirmDialogListener {
                override fun onConfirm() {
                    // The callback holds this activity and calls its saveShareImage once every
                    // requested permission is granted.
                    PermissionChecker.with(this@JourneyShareActivity)
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request(PermissionResultCallback(this@JourneyShareActivity))
                }
                override fun onCancel() {
                    // 用户取消权限申请
                }
            }
        ).showSelf(supportFragmentManager, "CommonMessageDialog")
    }

    /**
     * 保存分享图片到相册
     */
    fun saveShareImage() {
        try {
            // Turning a null capture into an exception routes that failure to the same catch and
            // toast as a failed save.
            val bitmap = ViewCapture.capture(mViewBinding.clShare, -1)
                ?: throw IllegalStateException("capture share bitmap failed")
            // A snowflake id gives each saved image its own file name, so repeated saves do not
            // overwrite each other.
            val fileName = MainManager.snowflake.next()
            val path = bitmap.saveToAlbum(this, "$fileName.jpg", "driving")
            // The success toast appears only when the returned path prints as non-empty text, and
            // it names the album folder and file name used above.
            if (!TextUtils.isEmpty(path.toString())) {
                toast("保存成功：内部存储/Pictures/driving/$fileName.jpg", 1)
            }
            // The bitmap is recycled once written; when an exception is thrown this line is not
            // reached.
            if (!bitmap.isRecycled) bitmap.recycle()
        } catch (e: Exception) {
            toast("保存失败")
        }
    }

    /**
     * 分享到微信
     */
    fun shareToWechat(platform: SHARE_MEDIA) {
        val wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // Without the WeChat client installed the method returns before any capture is made.
        if (!wxApi.isWXAppInstalled) {
            toast("请先安装微信客户端")
            return
        }
        try {
            val bitmap = ViewCapture.capture(mViewBinding.clShare, -1)
                ?: throw IllegalStateException("capture share bitmap failed")
            val umImage = UMImage(this, bitmap)
            // The same image serves as its own thumbnail, and SCALE with PNG sets how the share
            // library compresses it before sending.
            umImage.setThumb(umImage)
            umImage.compressStyle = UMImage.CompressStyle.SCALE
            umImage.compressFormat = Bitmap.CompressFormat.PNG
            // setPlatform sends straight to the chosen target; the outcome comes back to this
            // activity through the UMShareListener methods below.
            ShareAction(this)
                .withMedia(umImage)
                .setPlatform(platform)
                .setCallback(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .share()
        } catch (e: Exception) {
            toast("分享失败")
        }
    }

    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        // 地图截图
        mViewBinding.ivMap.setImageBitmap(RouteRecordsCache.snapshotBotmap)
        // 行程记录
        val records = RouteRecordsCache.mRecords
        val detail = RouteRecordsCache.routeDetail
        // 获取行为记录列表数据，若为空则使用空列表
        val brakesList = detail?.brakesList ?: emptyList()
        val rapidlyAccelerateList = detail?.rapidlyAccelerateList ?: emptyList()
        val quickTurnList = detail?.quickTurnList ?: emptyList()
        val distractionList = detail?.distractionList ?: emptyList()
        val emergencyBrakeList = detail?.emergencyBrakeList ?: emptyList()
        val nightTiredTime = detail?.nightTiredTime ?: 0.00
        val tiredTime = detail?.tiredTime ?: 0.00
        // 各种驾驶行为的次数文本
        val hardBrakingText = if (brakesList.isNotEmpty()) "[${brakesList.size}](high_light)" else "0"
        val hardAccelerationText = if (rapidlyAccelerateList.isNotEmpty()) "[${rapidlyAccelerateList.size}](high_light)" else "0"
        val sharpTurnText = if (quickTurnList.isNotEmpty()) "[${quickTurnList.size}](high_light)" else "0"
        val distractionText = if (distractionList.isNotEmpty()) "[${distractionList.size}](high_light)" else "0"
        val highRiskEventText = if (emergencyBrakeList.isNotEmpty()) "[${emergencyBrakeList.size}](high_light)" else "0"

        // Night and regular tiredness are summed as Doubles, e.g. 1.5 + 0.5 gives
        // [2.0](high_light), so the text keeps the decimal.
        val tired = nightTiredTime + tiredTime
        val tiredText = if (tired > 0) "[$tired](high_light)" else "0"
        // 拼接整个风险描述文本
        mViewBinding.tvRiskDetail.post {
            mViewBinding.tvRiskDetail.setContent(
                "本次行程" +
                        "急刹车$hardBrakingText" + "次，" +
                        "急加速$hardAccelerationText" + "次，" +
                        "急转弯$sharpTurnText" + "次，" +
                        "分神$distractionText" + "次，" +
                        "紧急制动$highRiskEventText" + "次，" +
                        "疲劳驾驶$tiredText" + "分钟"
            )
        }
        // 绑定行程报告数据到UI控件
        bindReport(records, detail)
    }

    /**
     * Fills the stats part of the card; each value falls back to 0 when its source is null. An
     * empty point list makes average() return NaN, which toInt turns into 0, and maxOrNull returns
     * null, which also gives 0. Distance is metres divided by 1000 and rounded to one place, e.g.
     * 12345 gives 12.3.
     */
    fun bindReport(records: Records?, detail: RouteDetailModel?) {
        // The unit words passed with factor 0.6f to every KeywordShrinker call below, matching the
        // suffixes in each value string.
        val frontList =  listOf("km/h","米","次","公里","小时","分钟")
        // 平均速度
        val averageSpeed = detail?.pointOssVo?.records?.map { it.speed }?.average()
        // 最大速度
        val maxSpeedKmh = detail?.pointOssVo?.records?.map { it.speed }?.maxOrNull()
        // 最大海拔
        val highestElevation = detail?.pointOssVo?.records?.map { it.altitude }?.maxOrNull()

        // 平均速度
        KeywordShrinker.applyShrinkToKeywords(
            mViewBinding.tvAvgSpeed,
            "${averageSpeed?.toInt() ?: 0}km/h",
            frontList,
            0.6f
        )
        // 最大速度
        KeywordShrinker.applyShrinkToKeywords(
            mViewBinding.tvMaxSpeed,
            "${maxSpeedKmh?.toInt() ?: 0}km/h",
            frontList,
            0.6f
        )
        // 最大海拔
        KeywordShrinker.applyShrinkToKeywords(
            mViewBinding.tvAlt,
            "${highestElevation?.toInt() ?: 0}米",
            frontList,
            0.6f
        )

        // 分数取整
        val score = records?.score?.toInt() ?: 0
        // Score bands are 90 and up, 60 to 89, and below 60, each with its own drawable and text
        // color; e.g. 75 picks the mid style. toInt truncates first, so 89.9 falls in the mid
        // band.
        when {
            score >= 90 -> {
                mViewBinding.pbProgress.progressDrawable = resources.getDrawable(R.drawable.progress_style_score_high)
                mViewBinding.tvScore.setTextColor(Color.parseColor("#6E9F27"))
            }
            score >= 60 -> {
                mViewBinding.pbProgress.progressDrawable = resources.getDrawable(R.drawable.progress_style_score_mid)
                mViewBinding.tvScore.setTextColor(Color.parseColor("#DB7E05"))
            }
            else -> {
                mViewBinding.pbProgress.progressDrawable = resources.getDrawable(R.drawable.progress_style_score_low)
                mViewBinding.tvScore.setTextColor(Color.parseColor("#FB3030"))
            }
        }
        mViewBinding.pbProgress.progress = score

        // 异常点次数
        val dynamicCount = records?.detailNumber ?: 0
        // 异常点
        KeywordShrinker.applyShrinkToKeywords(mViewBinding.tvRiskCount,  "${dynamicCount}次",frontList,0.6f)
        // 分数
        mViewBinding.tvScore.text = "$score"
        // The avatar and name come from shared MainManager state, not from the trip records.
        val userInfo = MainManager.userInfo
        // 头像
        Glide.with(this)
            .load(userInfo?.avatar)
            .into(mViewBinding.ivHeader)
        // 昵称与手机号相同时显示脱敏手机号
        if (userInfo?.nickName == userInfo?.phone) {
            // When the nickname equals the phone number, a masked form goes on the card instead; a
            // null userInfo also lands here, since null equals null.
            val encryptedPhoneNumber = DesensitizedUtil.mobilePhone(userInfo?.phone)
            mViewBinding.tvNickName.text =  encryptedPhoneNumber
        }else{
            mViewBinding.tvNickName.text = userInfo?.nickName
        }
        // 时间
        mViewBinding.tvDate.text = DateHelper.parseDateByPattern(records?.createDate ?: "", "yyyy.MM.dd")
        // 距离
        KeywordShrinker.applyShrinkToKeywords(
            mViewBinding.tvDistance,
            "${NumberUtil.round((records?.distance ?: 0.0) / 1000, 1)}公里",
            frontList,
            0.6f
        )
        // 耗时
        KeywordShrinker.applyShrinkToKeywords(
            mViewBinding.tvDuration,
            "${TimeFormatHelper.getTimeFormat(records?.duration?.toInt() ?: 0)}",
            frontList,
            0.6f
        )

        // 生成二维码
        val qrBitmap = QrCodeHelper.createQRCode(MarketUtils.getTools().appStoreDetailUrl, 600)
        // The QR code encodes the app store detail URL from MarketUtils.
        mViewBinding.ivCode.setImageBitmap(qrBitmap)
    }

    override fun isShowTitle(): Boolean = false

    override fun statusBarColor(): Int = com.velviren.core.R.color.transparent

    /**
     * The page finishes as soon as the share starts, so the outcome callbacks below only log.
     */
    override fun onStart(platform: SHARE_MEDIA?) {
        DrivingLog.d("journey_share", "onStart")
        finish()
    }

    /**
     * Result, error, cancel and board clicks only log under the journey_share tag; none shows a
     * message or retries.
     */
    override fun onResult(platform: SHARE_MEDIA?) {
        DrivingLog.d("journey_share", "onResult")
    }

    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
        DrivingLog.d("journey_share", "onError")
    }

    override fun onCancel(platform: SHARE_MEDIA?) {
        DrivingLog.d("journey_share", "onCancel")
    }

    override fun onclick(snsPlatform: SnsPlatform?, share_media: SHARE_MEDIA?) {
        DrivingLog.d("journey_share", "onclick")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both forwards let the share library keep its state across recreation and receive the
        // result of the screen it opens.
        UMShareAPI.get(this).onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared snapshot so the cache no longer holds the map bitmap after this page
        // is gone, then releases the share library.
        RouteRecordsCache.snapshotBotmap = null
        UMShareAPI.get(this).release()
    }

}
