/*
 * Shows a course's video full-screen, then sends the learner to that course's test screen once the
 * video ends. initData fetches the course detail by id through the view model when the network is
 * available, or shows a retryable error state when it is not. The detail observer hands the video
 * URL to the player and starts playback. The player callbacks record the progress, restore it when
 * playback restarts, open the test screen when the video ends, and show a dialog on playback
 * errors. courseDetail and playProgress carry state between these callbacks.
 */
package app.dallatra.com.activities.dra.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import app.dallatra.com.R
import app.dallatra.com.bean.dra.CoreCourseDetailBean
import app.dallatra.com.databinding.ActivityWeekStudyBinding
import com.solrino.coach.dialogs.MessageDialog
import app.dallatra.com.fragments.CoreCourseTipDialogFragment
import app.dallatra.com.viewmodel.CourseCenterViewModel
import app.dallatra.com.widget.PlayerView
import com.solrino.coach.widget.status.StatusLayout
import com.baidu.platform.comapi.util.NetworkUtil
import com.gyf.immersionbar.BarHide
import com.velviren.core.base.BaseActivity
import java.io.Serializable
import cn.evvitra.ad.inland.util.ConfirmDialogListener as MessageListener
import player.PlayCallback

class CoreCourseVideoActivity: BaseActivity<ActivityWeekStudyBinding>(), PlayCallback,
    PlayerView.Listener {

    /**
     * Intent extras are read on first access; a missing id or type becomes -1, and a missing title
     * gives null, which getTitleTitle turns into an empty string.
     */
    private val courseId by lazy { intent.getIntExtra("id", -1) }
    private val courseTitle by lazy { intent.getStringExtra("title") }
    private val courseType by lazy { intent.getIntExtra("type", -1) }

    /**
     * Set only by the detail observer and forwarded as the "data" extra; stays null until the
     * first emission.
     */
    private var courseDetail : CoreCourseDetailBean? = null
    private val viewModel by viewModels<CourseCenterViewModel>()

    override fun getStatusLayout(): StatusLayout = mViewBinding!!.courseSdutyStatus

    override fun isShowTitle(): Boolean {
        return false
    }

    override fun getTitleTitle(): String {
        return courseTitle ?: ""
    }

    override fun initView(bundle: Bundle?) {
        getImmersionBar().hideBar(BarHide.FLAG_HIDE_BAR)
        mViewBinding!!.pvVideoPlayView.setLifecycleOwner(this)
        mViewBinding!!.pvVideoPlayView.setOnPlayListener(this)
    }

    override fun initData() {
        // When offline, the error state's retry shows the loading view and runs the same fetch, so
        // this check is not repeated.
        if(NetworkUtil.isNetworkAvailable(this)){
            loadCourseDetail()
        }else{
            showError {
                reloadOnRetry(it)
            }
        }

        // Registered in both branches, so the result of a later retry is delivered too. Each
        // emission closes the progress dialog opened by loadCourseDetail and restarts playback
        // from the new source.
        viewModel.courseDetailLiveData.observe(this){
            dismissPD()
            courseDetail = it
            mViewBinding!!.pvVideoPlayView.setVideoTitle(courseTitle)
            mViewBinding!!.pvVideoPlayView.setVideoSource(it?.videoUrl)
            mViewBinding!!.pvVideoPlayView.gestureEnabled = true
            mViewBinding!!.pvVideoPlayView.isProgressEnable = true
            mViewBinding!!.pvVideoPlayView.startPlay(true)
        }
    }

    private fun loadCourseDetail(){
        showPD()
        viewModel.getCoreCourseDetail(courseId)
    }

    private fun reloadOnRetry(layout: StatusLayout) {
        showLoading()
        loadCourseDetail()
    }


    override fun initListeners() {
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy, while the binding is still reachable.
        mViewBinding!!.pvVideoPlayView.release()
        super.onDestroy()
    }


    override fun onClickBack(view: PlayerView?) {
        onBackPressed()
    }

    override fun onPlayStart(view: PlayerView?) {
        // Resume from the last reported playback position
        if(playProgress > 0){
            // playProgress stays 0 until the first onPlayProgress, so a first start plays from the
            // beginning; a restart after progress reached, say, 4200 seeks back to 4200.
            mViewBinding!!.pvVideoPlayView.progress = playProgress
        }
    }

    /**
     * Holds the last position the player reported; a null view resets it to 0.
     */
    private var playProgress = 0
    override fun onPlayProgress(view: PlayerView?) {
        playProgress = view?.progress ?: 0
    }

    override fun onPlayEnd(view: PlayerView?) {

        // The trailing lambda builds the test screen's intent, passing the title as both "title"
        // and "parentTitle".
        CoreCourseTipDialogFragment.show(supportFragmentManager,R.mipmap.ic_core_course_pass,"恭喜！","您已完成视学习，请继续完成课后习题。", Color.parseColor("#1CCAD3")){
            val extras = listOf(
                "title" to courseTitle,
                "data" to courseDetail,
                "id" to courseId,
                "parentTitle" to courseTitle,
                "type" to courseType)
            val intent = Intent(this@CoreCourseVideoActivity, CoreCourseVideoTestActivity::class.java)
            // Put each extra with the overload matching its runtime type; null values are skipped
            for ((name, value) in extras) {
                // Branch order decides the overload: String precedes CharSequence, and Array and
                // ArrayList precede the general Serializable branch. courseDetail takes the
                // Parcelable or the Serializable path depending on its class, and a value matching
                // no branch is dropped.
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
            // Finishing here means going back from the test screen does not return to this video.
            finish()
        }
    }

    override fun onError() {
        // On any playback error, confirming the dialog leaves the screen through onBackPressed.
        MessageDialog.show(supportFragmentManager,"温馨提示",
            "当前网络状况不佳，暂时无法播放该视频。",
            listener = object : MessageListener {
                override fun onConfirm() {
                    onBackPressed()
                }
            }
        )
    }
}
