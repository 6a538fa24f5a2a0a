/*
 * Plays a course video with the system bars hidden and, once it ends, hands the learner on to the
 * quiz screen. The launching intent supplies the course id, title and type. initData requests the
 * course detail through the view model, or shows an error with a retry when there is no network. A
 * flow collected while the activity is started then loads the video URL into the player and starts
 * it. As the player's listener, the activity records progress, seeks back to it on restart, closes
 * on a player error, and at the end shows a tip dialog whose confirmation opens the quiz and
 * finishes this screen.
 */
package com.solrino.coach.course.corecourse

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityWeekStudyBinding
import cn.evvitra.ad.inland.util.ConfirmCallback
import cn.evvitra.ad.inland.util.PageHost
import com.solrino.coach.dialogs.CoreCourseTipDialogFragment
import com.solrino.coach.dialogs.MessageDialog
import com.solrino.coach.utils.NetWorkUtils
import com.solrino.coach.viewmodel.CourseCenterViewModel
import com.solrino.coach.widget.PlayerView
import com.solrino.coach.widget.status.StatusLayout
import com.gyf.cactus.core.net.course.bean.CoreCourseDetailBean
import com.gyf.immersionbar.BarHide
import com.velviren.core.base.BaseActivity
import kotlinx.coroutines.launch
import java.io.Serializable

class CoreCourseVideoActivity : BaseActivity<ActivityWeekStudyBinding>(ActivityWeekStudyBinding::inflate),
    PlayerView.PlayerListener, PageHost {

    /**
     * Defaults to -1 when the intent has no "id" extra; the value goes unchanged to the detail
     * request and to the quiz screen.
     */
    private val courseId: Int by lazy { intent.getIntExtra("id", -1) }

    private val intentTitle by lazy { intent.getStringExtra("title") }

    /**
     * Also defaults to -1; it is only forwarded as the quiz screen's "type" extra.
     */
    private val courseType by lazy { intent.getIntExtra("type", -1) }

    private val courseViewModel: CourseCenterViewModel by viewModels()

    /**
     * Set from each flow emission so the end-of-video handler can pass it on as "data"; it stays
     * null until the first emission.
     */
    private var courseDetail: CoreCourseDetailBean? = null

    /** 上次播放的进度*/
    var lastProgress: Int = 0

    /**
     * A missing title extra becomes an empty string.
     */
    override fun getTitleTitle(): String {
        return intentTitle ?: ""
    }

    override fun getStatusLayout(): StatusLayout {
        return mViewBinding.courseSdutyStatus
    }

    override fun initData() {
        if (NetWorkUtils.isNetworkAvailable())
            loadCourseDetail()
        else
            showError(this::refresh)
        // repeatOnLifecycle cancels the collection when the activity falls below STARTED and
        // starts it again on return, so any value emitted after re-collection restarts the player.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                courseViewModel.courseDetailModel.flow.collect { courseDetailBean ->
                    dismissPD()
                    courseDetail = courseDetailBean
                    mViewBinding.pvVideoPlayView.apply {
                        videoTitle = intentTitle
                        videoSource = courseDetailBean?.videoUrl
                        gestureEnabled = false
                        progressEnable = false
                        start(true)
                    }
                }
            }
        }
    }

    override fun initListeners() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mImmersionBar.hideBar(BarHide.FLAG_HIDE_BAR)
        mViewBinding.pvVideoPlayView.apply {
            // Attached here, before any data arrives, so that the player's callbacks reach the
            // onPlay and onError methods below.
            lifecycleOwner = this@CoreCourseVideoActivity
            onPlayListener = this@CoreCourseVideoActivity
        }
    }

    override fun isShowTitle() = false

    override fun onClickBack(view: PlayerView?) {
        onBackPressed()
    }

    override fun onDestroy() {
        // Releases the player before the base class tears the activity down.
        mViewBinding.pvVideoPlayView.onDestroy()
        super.onDestroy()
    }

    override fun onError() {
        super.onError()
        MessageDialog.show(
            supportFragmentManager, title = getString(R.string.dialog_1),
            content = getString(R.string.dialog_7), listener = object : ConfirmCallback {
                override fun onConfirm() {
                    onBackPressed()
                }
            }
        )
    }

    override fun onPlayEnd(view: PlayerView?) {
        super.onPlayEnd(view)
        CoreCourseTipDialogFragment.showCommonDialog(
            supportFragmentManager,
            iconRes = R.mipmap.ic_core_course_pass,
            title = "恭喜！",
            content = "您已完成视频学习，请继续完成课后习题。",
            confirmColor = Color.parseColor("#1CCAD3"),
        ) {
            // The title is sent as both "title" and "parentTitle". When courseDetail is still
            // null, the "data" entry matches no type check and falls to the else branch, so the
            // quiz screen receives no "data" extra.
            val extras = arrayOf<Pair<String, Any?>>(
                "title" to intentTitle,
                "data" to courseDetail,
                "id" to courseId,
                "parentTitle" to intentTitle,
                "type" to courseType,
            )
            val intent = Intent(this@CoreCourseVideoActivity, CoreCourseVideoTestActivity::class.java)
            // Put each extra with the overload matching its runtime type; unsupported values are skipped
            for ((name, value) in extras) {
                // Branches are tried top to bottom, so a String is caught before the CharSequence
                // branch, and object arrays and ArrayLists are caught before the general
                // Serializable branch.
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
                    else -> Unit
                }
            }
            startActivity(intent)
            // Finishing here means that backing out of the quiz does not return to this video.
            finish()
        }
    }

    override fun onPlayProgress(view: PlayerView?) {
        super.onPlayProgress(view)
        // A null view resets the saved position to 0, which turns off the seek in onPlayStart.
        lastProgress = view?.progress ?: 0
    }

    override fun onPlayStart(view: PlayerView?) {
        super.onPlayStart(view)
        // For example, if the last progress callback reported 120, a restart sets the player back
        // to 120, while 0 lets playback begin from the start.
        if (lastProgress > 0) {
            mViewBinding.pvVideoPlayView.progress = lastProgress
        }
    }

    /**
     * This is the retry action handed to showError: it switches the status layout to loading and
     * repeats the detail request.
     */
    private fun refresh(statusLayout: StatusLayout) {
        showLoading()
        loadCourseDetail()
    }

    private fun loadCourseDetail() {
        showPD()
        // The result comes back through courseDetailModel.flow, which is collected in initData,
        // not as a return value.
        courseViewModel.getCoreCourseDetail(this@CoreCourseVideoActivity.courseId)
    }

}
