package cn.evvitra.ad.inland.util

import android.app.Activity
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/** Makes the rotation helper of a course video player. */
object OrientationUtilsFactory {
    @JvmStatic
    fun getInstance(activity: Activity, player: StandardGSYVideoPlayer): OrientationUtils =
        OrientationUtils(activity, player)
}
