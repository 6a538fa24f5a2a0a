/*
 * Plays one course video named by intent extras and reports learning progress for it. initView
 * sets up the player and starts playback, and initListeners registers this activity as the
 * player's callback. onPrepared sets playState to 1 and onAutoComplete sets it to 2, and each
 * reports progress to CourseCenterViewModel. initData collects the view model's status flow while
 * the activity is started. It turns each emission into a CourseEvent posted through RxNPBusUtils,
 * closing the page unless the video is playing. The lifecycle overrides pause, resume and release
 * the player.
 */
package com.solrino.coach.course.corecourse

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityVideoStudyBinding
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.OrientationUtilsFactory
import cn.evvitra.ad.inland.util.PageHost
import com.solrino.coach.viewmodel.CourseCenterViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.gyf.cactus.core.bean.CourseEvent
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.velviren.core.base.BaseActivity
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.launch

class CourseVideoActivity : BaseActivity<ActivityVideoStudyBinding>(ActivityVideoStudyBinding::inflate), PageHost, VideoAllCallBack {


    /**
     *  课程ID
     */
    val courseId by lazy { intent.getIntExtra("id", -1) }

    /**
     * 课程标题
     */
    val videoTitle by lazy { intent.getStringExtra("title") }

    /**
     * 课程类型，未传入时为 -1
     */
    val type by lazy { intent.getIntExtra("type", -1) }

    /**
     * Defaults to 0. Together with type == -1 it selects which view model calls record progress in
     * onPrepared and onAutoComplete.
     */
    val suppId by lazy { intent.getIntExtra("suppId", 0) }

    /**
     * 视频路径
     */
    val videoUrl by lazy { intent.getStringExtra("video") }

    /**
     * Created in initVideo; onDestroy releases its listener and clears it.
     */
    var orientationUtils: OrientationUtils? = null

    private val viewModel: CourseCenterViewModel by viewModels()

    /**
     * 播放状态：0 未播放，1 播放中，2 播放完成
     */
    var playState = 0

    override fun getTitleTitle(): String {
        return ""
    }

    override fun isShowTitle(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        initVideo()
    }

    override fun getStatusLayout(): StatusLayout = mViewBinding.courseSdutyStatus

    /**
     * repeatOnLifecycle cancels collection when the activity stops and restarts it on start. Each
     * emission is routed by playState. An emission while playing (state 1) sends CourseEvent(2,
     * courseId, suppId) and keeps the page open. One in state 0 or 2 sends CourseEvent(1,
     * courseId, suppId) and finishes the activity.
     */
    override fun initData() {
        DrivingLog.debug("course_video", "type:" + type)
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.coreCourseStatusModel.flow.collect {
                    if (playState == 1) {
                        RxNPBusUtils.send(CourseEvent(2, courseId, suppId))
                    } else {
                        RxNPBusUtils.send(CourseEvent(1, courseId, suppId))
                        finish()
                    }
                }
            }
        }
    }

    override fun initListeners() {
        // Without this registration onPrepared and onAutoComplete never run, so playState stays 0
        // and no progress is recorded.
        mViewBinding.pvVideoPlayView.setVideoAllCallBack(this)
    }


    /**
     * Called from initView, so the player is configured and playback started before initListeners
     * attaches the callback.
     */
    fun initVideo() {
        mViewBinding.pvVideoPlayView.setUp(videoUrl, true,  videoTitle)

        mViewBinding.pvVideoPlayView.titleTextView.visibility = View.VISIBLE
        mViewBinding.pvVideoPlayView.backButton.visibility = View.VISIBLE

        //设置播放进度条样式
        mViewBinding.pvVideoPlayView.setBottomProgressBarDrawable(
            resources.getDrawable(R.drawable.progress_style_video)
        )
        //设置显示中的进度条与拖动点样式
        mViewBinding.pvVideoPlayView.setBottomShowProgressBarDrawable(
            resources.getDrawable(R.drawable.progress_style_video),
            resources.getDrawable(com.shuyu.gsyvideoplayer.R.drawable.video_seek_thumb),
        )

        //隐藏全屏按钮  不用全屏
        mViewBinding.pvVideoPlayView.fullscreenButton.visibility = View.GONE;

        //初始化方向辅助类
        orientationUtils = OrientationUtilsFactory.getInstance(
            this,
            mViewBinding.pvVideoPlayView
        )

        // Rotates the screen through orientationUtils rather than the player's own fullscreen
        // mode; the button itself is hidden above.
        mViewBinding.pvVideoPlayView.fullscreenButton.setOnClickListener {
            //直接横屏
            orientationUtils?.resolveByClick()
        }


        mViewBinding.pvVideoPlayView.setIsTouchWiget(true);

        mViewBinding.pvVideoPlayView.setHideKey(true);
        mViewBinding.pvVideoPlayView.isLooping = false
        mViewBinding.pvVideoPlayView.setNeedLockFull(true)
        mViewBinding.pvVideoPlayView.setDialogProgressColor(Color.parseColor("#ffffff"), Color.parseColor("#C4BFB5"))
        mViewBinding.pvVideoPlayView.setDialogProgressBar(resources.getDrawable(R.drawable.progress_style_video))
        mViewBinding.pvVideoPlayView.backButton.setOnClickListener {
            onBackPressed()
        }
        // Keeps the player from handling orientation itself, leaving rotation to the
        // orientationUtils created above.
        mViewBinding.pvVideoPlayView.setNeedOrientationUtils(false);
        //一定要不能少
        mViewBinding.pvVideoPlayView.startPlayLogic()
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback whenever the activity leaves the foreground; onResume continues it.
        mViewBinding.pvVideoPlayView.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.pvVideoPlayView.onVideoResume()
    }

    override fun onDestroy() {
        // The callback is cleared before release, so player events raised during teardown no
        // longer reach this activity or the view model.
        mViewBinding.pvVideoPlayView.setVideoAllCallBack(null)
        mViewBinding.pvVideoPlayView.release()
        if (orientationUtils != null) orientationUtils!!.releaseListener()
        orientationUtils = null
        // Releases the videos held by GSY's shared manager as well as this view's player.
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Detaching first means the callbacks stop reaching this activity while it closes, so a
        // completion arriving after Back is not recorded.
        mViewBinding.pvVideoPlayView.setVideoAllCallBack(null)
        super.onBackPressed()
    }


    /**
     * Of the player callbacks, only onPrepared and onAutoComplete have bodies; the others ignore
     * their events.
     */
    override fun onStartPrepared(url: String?, vararg objects: Any) {

    }

    override fun onPrepared(url: String?, vararg objects: Any) {
        // Marking state 1 here makes later status-flow emissions send code 2 instead of closing
        // the page.
        playState = 1
        // With no type or suppId extras (type -1, suppId 0) the start goes to learningStartById.
        // Otherwise, for example type 3, it is saved through saveRecord with step 1.
        if (type == -1 && suppId == 0) {
            viewModel.learningStartById(courseId)
        } else {
            viewModel.saveRecord(courseId, 1)
        }
    }

    override fun onClickStartIcon(url: String?, vararg objects: Any) {

    }

    override fun onClickStartError(url: String?, vararg objects: Any) {

    }

    override fun onClickStop(url: String?, vararg objects: Any) {

    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any) {

    }

    override fun onClickResume(url: String?, vararg objects: Any) {

    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any) {

    }

    override fun onClickSeekbar(url: String?, vararg objects: Any) {

    }

    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any) {

    }

    override fun onAutoComplete(url: String?, vararg objects: Any) {
        // Once complete, playState is 2, so the next status emission sends code 1 and finishes the
        // activity.
        playState = 2
        if (type == -1 && suppId == 0) {
            viewModel.learningComplete(courseId)
        } else {
            viewModel.saveRecord(courseId, 2)
        }
    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any) {

    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any) {

    }

    override fun onEnterSmallWidget(url: String?, vararg objects: Any) {

    }

    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any) {

    }

    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any) {

    }

    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any) {

    }

    /**
     * A playback error leaves playState unchanged and reports nothing.
     */
    override fun onPlayError(url: String?, vararg objects: Any) {

    }

    override fun onClickStartThumb(url: String?, vararg objects: Any) {

    }

    override fun onClickBlank(url: String?, vararg objects: Any) {

    }

    override fun onClickBlankFullscreen(url: String?, vararg objects: Any) {

    }

    override fun onQuitSmallWidget(url: String?, vararg objects: Any) {

    }

    /**
     * Completion is recorded only in onAutoComplete; this callback does nothing.
     */
    override fun onComplete(url: String?, vararg objects: Any) {

    }
}
