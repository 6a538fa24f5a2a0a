/*
 * Plays a course video full screen, records the start and the end of viewing through the view
 * model, and sends CourseEvent messages on the bus. initView hooks the player's callbacks to this
 * activity, and initData starts playback, or shows an error screen when there is no network.
 * onPlayStart and onPlayEnd call the view model, choosing the call by type. Collectors on the view
 * model's flows turn each result into CourseEvent 2 (started) or CourseEvent 1 (finished). A
 * finished result closes the activity.
 */
package com.solrino.coach.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dallatra.com.databinding.ActivityWeekStudyBinding
import cn.evvitra.ad.inland.util.PageHost
import com.solrino.coach.utils.NetWorkUtils
import com.solrino.coach.viewmodel.CourseCenterViewModel
import com.solrino.coach.widget.PlayerView
import com.gyf.cactus.core.bean.CourseEvent
import com.gyf.immersionbar.BarHide
import com.velviren.core.base.BaseActivity
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.launch

class WeekStudyActivity :
    BaseActivity<ActivityWeekStudyBinding>(ActivityWeekStudyBinding::inflate),
    PlayerView.PlayerListener, PageHost {

    override fun getTitleTitle() = courseTitle.orEmpty()

    override fun getStatusLayout() = mViewBinding.courseSdutyStatus

    /**
     * When the intent has no "id" extra this is -1, and -1 is still passed to events and
     * view-model calls.
     */
    private val courseId by lazy { intent.getIntExtra("id", -1) }

    private val videoUrl by lazy {
        intent.getStringExtra("video")
    }

    private val courseTitle by lazy {
        intent.getStringExtra("title")
    }
    private val type by lazy {
        intent.getIntExtra("type", 0)
    }

    /**
     * Written by onPlayStart and onPlayEnd. The status-flow collector reads it to decide whether
     * to finish.
     */
    private var playState = 0 //0 未开始 1 视频播放中 2 视频播放结束

    /**
     * Holds the last position reported by the player, so a later start can resume from it.
     */
    private var savedProgress = 0

    private val courseViewModel: CourseCenterViewModel by viewModels()


    override fun isShowTitle(): Boolean = false

    override fun initListeners() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and is restarted each
            // time it returns there.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                courseViewModel.accidentCompleteModel.flow.collect { model ->
                    RxNPBusUtils.send(CourseEvent(1, courseId))
                    dismissPD()
                    finish()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                courseViewModel.accidentStartModel.flow.collect { model ->
                    RxNPBusUtils.send(CourseEvent(2, courseId))
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // One flow answers both calls. While playState is 1 the result counts as a start;
                // in any other state, 0 included, it counts as completion and closes the activity.
                courseViewModel.coreCourseStatusModel.flow.collect { model ->
                    if (playState == 1) {
                        RxNPBusUtils.send(CourseEvent(2, courseId))
                    } else {
                        RxNPBusUtils.send(CourseEvent(1, courseId))
                        dismissPD()
                        finish()
                    }
                }
            }
        }

    }

    override fun initData() {
        if (NetWorkUtils.isNetworkAvailable()) {
            startVideo()
        } else {
            // The error view's retry action runs startVideo again.
            showError { startVideo() }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //全屏展示
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR)
        mViewBinding.pvVideoPlayView.apply {
            lifecycleOwner = this@WeekStudyActivity
            // Routes the player's start, progress and end callbacks to the overrides below.
            onPlayListener = this@WeekStudyActivity
        }
    }


    private fun startVideo() {
        mViewBinding.pvVideoPlayView.apply {
            videoTitle = courseTitle
            videoSource = videoUrl
            gestureEnabled = true
            start(true)
        }
    }

    override fun onClickBack(playerView: PlayerView?) {
        onBackPressed()
    }

    override fun onDestroy() {
        // The player is released before the base class tears down the activity.
        mViewBinding.pvVideoPlayView.onDestroy()
        super.onDestroy()
    }

    override fun onError() {
        super<PlayerView.PlayerListener>.onError()
    }

    override fun onPlayEnd(playerView: PlayerView?) {
        super.onPlayEnd(playerView)
        // The dialog stays up until a completion collector dismisses it.
        showPD("保存记录中")
        playState = 2
        if (type == 1) {
            courseViewModel.saveRecord(courseId, 2)
        } else {
            courseViewModel.learningComplete(courseId)
        }
    }

    override fun onPlayProgress(playerView: PlayerView?) {
        super.onPlayProgress(playerView)
        savedProgress = playerView?.progress ?: 0
    }

    override fun onPlayStart(playerView: PlayerView?) {
        super.onPlayStart(playerView)
        // If the last progress callback reported 30, the next start seeks the player to 30. A
        // value of 0 leaves the position unchanged.
        if (savedProgress > 0) {
            mViewBinding.pvVideoPlayView.progress = savedProgress
        }
        playState = 1
        if (type == 1) {
            courseViewModel.saveRecord(courseId, 1)
        } else {
            courseViewModel.learningStartById(courseId)
        }
    }

}
