package cn.evvitra.ad.inland.util

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

/** ImmersionBarHelper.with(activity) under the name the base activities use. */
object ec6 {
    fun with(activity: Activity): a = a(ImmersionBar.with(activity))

    class a(immerBar: ImmersionBar) : ImmersionBarHelper.ImmersionBarBuilder(immerBar)
}
