/*
 * Binds the rows of a profile screen list: six view types, each with its own layout and bind
 * method, chosen by convert. Most binders read a MeMultiItem plus shared state from MainManager
 * and TripContext, then register child view ids so taps reach the adapter's item-child click
 * listener. The adapter also owns a single coupon countdown. startCouponCountDown keeps the timer,
 * its target text view and the coupon id together, and stopCountDown clears all three.
 * stopCountDown runs on every VIP card bind and when the adapter is detached from its
 * RecyclerView.
 */
package com.solrino.coach.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import cn.hutool.core.date.DateUtil
import cn.hutool.core.util.DesensitizedUtil
import cn.evvitra.ad.inland.util.ApiClientManager
import cn.evvitra.ad.inland.util.DensityUtils
import cn.evvitra.ad.inland.ja.TripContext
import cn.evvitra.ad.inland.util.DateHelper
import cn.evvitra.ad.inland.util.JsonSerializer
import cn.evvitra.ad.inland.util.CountdownTimer
import cn.evvitra.ad.inland.util.DeviceInfo2
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solrino.coach.App
import com.solrino.coach.activities.MedalDetailActivity
import com.solrino.coach.activities.WebViewActivity
import app.dallatra.com.widget.GridDecoration
import com.solrino.coach.manager.VipManager
import com.solrino.coach.model.UsableCoupon
import com.gyf.cactus.core.bean.ActivityShare
import com.gyf.cactus.core.bean.MeMultiItem
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.DrivingActivity
import com.stx.xhb.androidx.XBanner
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Holds countdown state across binds, so one adapter instance should serve one list; the
 * FragmentManager is used only to show the VIP dialog from medal taps.
 */
@SuppressLint("SetTextI18n")
class MeAdapter(private val fragmentManager: FragmentManager) :
    BaseMultiItemQuickAdapter<MeMultiItem, BaseViewHolder>(mutableListOf()) {
    /**
     * The numbers here are the same view types convert switches on; a type added here also needs a
     * branch there.
     */
    init {
        addItemType(0, R.layout.item_me_01)
        addItemType(1, R.layout.item_me_02)
        addItemType(2, R.layout.item_me_03)
        addItemType(3, R.layout.item_me_04)
        addItemType(4, R.layout.item_me_05)
        addItemType(5, R.layout.item_me_06)
    }

    private var countDownView: AppCompatTextView? = null
    /**
     * Read only when the VIP card row binds, so assigning a new list changes nothing on screen
     * until that row is bound again.
     */
    var usableCoupons: List<UsableCoupon> = emptyList()
    private var countDownTimer: CountdownTimer? = null
    /**
     * Zero means no countdown is tied to a coupon; the finish callback and stopCountDown both
     * reset it to zero.
     */
    private var couponId = 0L

    /**
     * Stopping here keeps timer ticks from writing into views of a list that is no longer
     * attached.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        stopCountDown()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * View types outside 0 to 5 bind nothing. A null item makes the user, VIP, medal and banner
     * binders skip all work, while the welfare and action rows still bind.
     */
    override fun convert(holer: BaseViewHolder, item: MeMultiItem?) {
        when (holer.itemViewType) {
            0 -> {
                bindUserInfo(holer, item)
            }

            1 -> {
                bindVipCard(holer, item)
            }

            2 -> {
                bindMedal(holer, item)
            }

            3 -> {
                bindWelfare(holer, item)
            }

            4 -> {
                bindActionButtons(holer, item)
            }

            5 -> {
                bindBanner(holer, item)
            }
        }
    }

    private fun bindUserInfo(holder: BaseViewHolder, item: MeMultiItem?) {
        item?.run {
            val data = userInfo

            Glide.with(mContext).load(data?.avatar)
                .placeholder(R.mipmap.ic_avatar_default)
                .into(holder.getView<ImageView>(R.id.iv_avatar))

            // An empty phone leaves the previously stored account untouched rather than clearing
            // it.
            val phone = data?.phone ?: ""
            val nickname = data?.nickName
            if (phone.isNotEmpty()) {
                TripContext.INSTANCE.userAccount = phone
            }


            // A nickname equal to the phone is shown masked; hutool's mobilePhone keeps the first
            // three and last four digits, so 13812345678 shows as 138****5678.
            if (phone == nickname) {
                holder.setText(R.id.tv_nickname, DesensitizedUtil.mobilePhone(phone))
            } else {
                holder.setText(R.id.tv_nickname, nickname)
            }


            val ivGender = holder.getView<AppCompatImageView>(R.id.iv_gender)
            // Only 1 and 2 pick an icon; any other value, including a missing user, hides the
            // gender view.
            when (data?.sex) {
                1 -> {
                    ivGender.setImageResource(R.mipmap.ic_gender_nan)
                    ivGender.visible()
                }

                2 -> {
                    ivGender.setImageResource(R.mipmap.ic_gender_nv)
                    ivGender.visible()
                }

                else -> {
                    ivGender.gone()
                }
            }

            val tvVipTime = holder.getView<AppCompatTextView>(R.id.tv_time)
            val ivVipLogo = holder.getView<AppCompatImageView>(R.id.iv_vip)
            val expireTime = data?.vipExpireTime?.trim() ?: ""

            // A literal "null" string counts as no expiry. The order is: dated expiry first, then
            // lifetime VIP, then the not-a-member prompt. If the date cannot be formatted to an
            // empty result, the raw expiry text is shown instead.
            if (expireTime.isNotEmpty() && !expireTime.equals("null", ignoreCase = true)) {
                val expireTimeStr =
                    DateHelper.parseDateByPattern(expireTime, "yyyy.MM.dd")
                tvVipTime.text = "会员于${expireTimeStr.ifEmpty {
                    expireTime
                }}到期"
                ivVipLogo.setImageResource(R.mipmap.ic_vip)
            } else if (MainManager.isLifeTimeVip) {
                tvVipTime.text = "会员"
                ivVipLogo.setImageResource(R.mipmap.ic_vip)
            } else {
                tvVipTime.text = "开通会员，享受服务～"
                ivVipLogo.setImageResource(R.mipmap.ic_no_vip)
            }

            val cars = MainManager.bindCarList
            if (cars.isNotEmpty()) {
                holder.setText(R.id.btn_bind_car, "已绑定${cars.size}辆车")
            } else {
                holder.setText(R.id.btn_bind_car, "绑定智驾车辆")
            }

            // These taps are handled by whoever listens for item child clicks on this adapter.
            holder.addOnClickListener(R.id.iv_avatar, R.id.tv_nickname, R.id.btn_bind_car)
        }
    }


    private fun bindVipCard(holder: BaseViewHolder, item: MeMultiItem?) {
        item?.run {
            val vipBtn = holder.getView<AppCompatTextView>(R.id.btn_vip)
            // Every bind of this row cancels any running countdown and forgets its view, so a
            // caller wanting the countdown must call startCouponCountDown again after the row is
            // bound.
            stopCountDown()

            vipBtn.text = if (MainManager.isVip) "会员中心" else "开通会员"

            // This local shadows the field and keeps only coupons whose usable() is true; for
            // example, three coupons with one usable show the banner with a count of 1.
            val usableCoupons =
                usableCoupons.filter { it.usable() }

            val bannerRoot = holder.getView<View>(R.id.me_coupon_banner)
            bannerRoot.visibility = if (usableCoupons.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            holder.setText(R.id.me_coupon_count, usableCoupons.size.toString())

            bannerRoot.contentDescription =
                "${usableCoupons.size}张优惠券可用，去使用"

            // Forwarding to the button means a banner tap reaches the same btn_vip child click
            // handler registered below.
            bannerRoot.setOnClickListener {
                vipBtn.performClick()
            }

            holder.addOnClickListener(R.id.btn_vip)

        }
    }

    private fun bindWelfare(holder: BaseViewHolder, item: MeMultiItem?) {
        // Only vipType 2 shows the welfare panel; any other value, or no user info, shows the
        // exchange panel instead. setGone with true hides the view.
        val isVip = MainManager.getUserInfo()?.vipType == 2

        holder.setGone(R.id.cl_welfare, !isVip)
        holder.setGone(R.id.cl_exchange_vip, isVip)

        holder.addOnClickListener(
            R.id.cl_welfare,
            R.id.cl_exchange_vip,
            R.id.cl_permission,
        )

    }

    private fun bindBanner(holder: BaseViewHolder, item: MeMultiItem?) {
        item?.run {
            val banner = holder.getView<XBanner>(R.id.banner)

            val data = activityBean

            // A null or empty list hides the banner, and auto-play is on only when there is more
            // than one slide to rotate through.
            if (data.isNullOrEmpty()) {
                banner.gone()
            } else {
                banner.isAutoPlayAble = data.size > 1
                banner.visible()
                banner.setBannerData(data)
            }

            // Only DrivingActivity models get an image; any other model leaves its view unloaded.
            banner.loadImage { _, model, view, _ ->
                if (model is DrivingActivity) {
                    Glide.with(mContext).load(model.appImg).into(view as ImageView)
                }
            }
            banner.setOnItemClickListener { _, model, _, _ ->
                if (model is DrivingActivity) {
                    if (model.type != null && model.type == 1) {
                        val share = ActivityShare().apply {
                            token = TripContext.INSTANCE.token
                            activityId = model.id
                            deviceId = DeviceInfo2.getDeviceId(App.instance())
                            brand = Build.BRAND + "-" + Build.MODEL
                        }
                        mContext.startActivity<WebViewActivity>(
                            "fullScreen" to true,
                            "url" to model.activityUrl,
                            "param" to JsonSerializer.buildJsonStr(share)
                        )

                    } else {
                        val share = ActivityShare().apply {
                            token = TripContext.INSTANCE.token
                            activityId = model.id
                            deviceId = DeviceInfo2.getDeviceId(App.instance())
                            brand = Build.BRAND + "-" + Build.MODEL
                        }
                        mContext.startActivity<WebViewActivity>(
                            "fullScreen" to true,
                            "url" to if (!ApiClientManager.isOwnHost(model.activityUrl)) model.activityUrl else model.activityUrl + (if (model.activityUrl?.contains('?') == true) "&" else "?") + "token=" + TripContext.INSTANCE.token,
                            "param" to JsonSerializer.buildJsonStr(share)
                        )

                    }
                }
            }

        }
    }

    private fun bindMedal(holder: BaseViewHolder, item: MeMultiItem?) {
        item?.run {
            val rvMedal = holder.getView<RecyclerView>(R.id.rv_medal)
            // A fresh adapter and layout manager are set on each bind. The decoration is added
            // only once because the same RecyclerView is reused by the holder, and adding it again
            // would stack the spacing.
            val medalAdapter = MeMedalAdapter()
            rvMedal.layoutManager = GridLayoutManager(mContext, 4)
            if (rvMedal.itemDecorationCount == 0) {
                val padding = DensityUtils.dip2px(mContext, 10.0)
                rvMedal.addItemDecoration(GridDecoration(4, padding))
            }
            rvMedal.adapter = medalAdapter
            val userAchieves = medalBean?.userAchieveList ?: emptyList()
            // At most four medals are shown, while the label below uses achieveCount, which can be
            // larger.
            medalAdapter.setNewData(userAchieves.take(4))


            val medalCount = medalBean?.achieveCount ?: 0
            holder.setText(R.id.tv_all, String.format(mContext.getString(R.string.medal_num),medalCount))

            // Non-VIP users get the VIP dialog instead of the detail screen, shown through the
            // constructor's FragmentManager.
            medalAdapter.setOnItemChildClickListener { _, _, position ->
                val achieve = medalAdapter.data[position]
                if (MainManager.isVip) {
                    with(mContext) {
                        startActivity<MedalDetailActivity>(
                            "url" to achieve.imgUrl,
                            "title" to achieve.title,
                            "achieveCond" to achieve.achieveCond
                        )
                    }
                } else {
                    VipManager.showVipDialog(fragmentManager)
                }
            }
            holder.addOnClickListener(R.id.ll_medal)
        }
    }


    /**
     * Only registers tap ids; the item itself is not read.
     */
    private fun bindActionButtons(holder: BaseViewHolder, item: MeMultiItem?) {
        holder.addOnClickListener(
            R.id.view_not_record,
            R.id.view_vip,
            R.id.view_contact_me,
            R.id.view_sync_journey,
            R.id.view_feedback,
            R.id.view_wallet
        )
    }

    /**
     * Starts [T] with each value put through the putExtra overload of its runtime type;
     * values of any other type are skipped.
     */
    private inline fun <reified T : Any> Context.startActivity(vararg params: Pair<String, Any?>) {
        val intent = Intent(this, T::class.java)
        for ((name, value) in params) {
            // Branch order matters: String is tested before CharSequence, and Array and ArrayList
            // before the general Serializable branch, so each value takes the most specific
            // overload. A null value matches no branch and is not put.
            when (value) {
                is Int -> intent.putExtra(name, value)
                is Byte -> intent.putExtra(name, value)
                is Char -> intent.putExtra(name, value)
                is Short -> intent.putExtra(name, value)
                is Boolean -> intent.putExtra(name, value)
                is Long -> intent.putExtra(name, value)
                is Float -> intent.putExtra(name, value)
                is Double -> intent.putExtra(name, value)
                is String -> intent.putExtra(name, value)
                is CharSequence -> intent.putExtra(name, value)
                is Parcelable -> intent.putExtra(name, value)
                is Array<*> -> intent.putExtra(name, value as Serializable)
                is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                is Serializable -> intent.putExtra(name, value)
                is BooleanArray -> intent.putExtra(name, value)
                is ByteArray -> intent.putExtra(name, value)
                is ShortArray -> intent.putExtra(name, value)
                is CharArray -> intent.putExtra(name, value)
                is IntArray -> intent.putExtra(name, value)
                is LongArray -> intent.putExtra(name, value)
                is FloatArray -> intent.putExtra(name, value)
                is DoubleArray -> intent.putExtra(name, value)
                is Bundle -> intent.putExtra(name, value)
                is Intent -> intent.putExtra(name, value as Parcelable)
            }
        }
        startActivity(intent)
    }



    /**
     * The shown text and the target view are updated on every call, even when the timer keeps
     * running, so ticks always land on the most recently passed view.
     */
    @SuppressLint("SetTextI18n")
    fun startCouponCountDown(view: AppCompatTextView, couponId: Long, remainingMillis: Long) {

        countDownView = view
        view.text = "限时优惠 " + formatCountdown(remainingMillis)

        // The same coupon with a live timer keeps that timer; a different coupon or a stopped
        // timer replaces it.
        if (this.couponId == couponId && countDownTimer?.isRunning() == true) return

        countDownTimer?.stop()

        this.couponId = couponId

        // On finish the button text returns to the open-membership label and all countdown state
        // is cleared, so the next call starts fresh.
        val timer = CountdownTimer(
            remainingMillis,
            onTick = { timeString: String ->

                countDownView?.text = "限时优惠 $timeString"

            },
            onFinish = {
                countDownView?.text = "开通会员"
                countDownView = null
                countDownTimer = null
                this.couponId = 0L
            }
        )
        timer.start()
        countDownTimer = timer
    }

    private fun stopCountDown() {
        countDownTimer?.stop()
        countDownTimer = null
        countDownView = null
        couponId = 0L
    }

    /**
     * Returns the expiry as epoch milliseconds, computed as grant time plus validHours hours. It
     * returns null if there is no coupon, the grant time is blank, validHours is missing or not
     * positive, or parsing throws. For example, 24 hours adds 86,400,000 ms.
     */
    fun getCouponExpiryTime(): Long? {
        val coupon = TripContext.INSTANCE.coupon ?: return null

        val grantTime = coupon.grantTime?.takeIf { it.isNotBlank() } ?: return null
        val validHours = coupon.validHours?.toLong() ?: return null

        if (validHours <= 0L) return null

        return try {
            DateUtil.parseDateTime(grantTime).time + validHours * 3600L * 1000L
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Hours are not wrapped at 24, so 90,061,000 ms formats as "25:01:01"; minutes and seconds are
     * each taken modulo 60.
     */
    private fun formatCountdown(millis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minute = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val second = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minute, second)
    }
}
