/*
 * Gives Activities and Fragments a chainable wrapper over ImmersionBar for status bar, navigation
 * bar and keyboard settings. with creates the underlying ImmersionBar for the given host and wraps
 * it in an ImmersionBarBuilder. Each builder method forwards its arguments unchanged to the
 * same-named ImmersionBar method and returns the builder, so calls chain. The builder holds no
 * state besides immerBar. ImmersionBar applies the settings when init() is called, so chains end
 * with init().
 */
package cn.evvitra.ad.inland.util

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.FloatRange
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.OnBarListener as BarChangeListener
import com.gyf.immersionbar.OnKeyboardListener
import com.gyf.immersionbar.OnNavigationBarListener

object ImmersionBarHelper {
    /**
     * Each call creates a new wrapper around whatever ImmersionBar.with returns for this activity.
     */
    fun with(activity: Activity): ImmersionBarBuilder {
        val builder = ImmersionBar.with(activity)
        return ImmersionBarBuilder(builder)
    }


    /**
     * isOnly defaults to false and is passed straight to ImmersionBar.with along with the
     * fragment.
     */
    fun with(fragment: Fragment, isOnly: Boolean = false): ImmersionBarBuilder {
        val builder = ImmersionBar.with(fragment, isOnly)
        return ImmersionBarBuilder(builder)
    }


    /**
     * Open and exposing immerBar, so a subclass or caller can reach ImmersionBar methods this
     * wrapper does not forward.
     */
    open class ImmersionBarBuilder(val immerBar: ImmersionBar) {
        fun addViewSupportTransformColor(view: View): ImmersionBarBuilder {
            immerBar.addViewSupportTransformColor(view)
            return this
        }

        /**
         * The one-argument form passes only the flag; the overload below also forwards a mode.
         */
        fun keyboardEnable(enable: Boolean): ImmersionBarBuilder {
            immerBar.keyboardEnable(enable)
            return this
        }

        fun addViewSupportTransformColor(
            view: View,
            @ColorRes color: Int
        ): ImmersionBarBuilder {
            immerBar.addViewSupportTransformColor(view, color)
            return this
        }

        /**
         * mode is forwarded as is, next to the enable flag.
         */
        fun keyboardEnable(enable: Boolean, mode: Int): ImmersionBarBuilder {
            immerBar.keyboardEnable(enable, mode)
            return this
        }

        fun addViewSupportTransformColor(
            view: View,
            @ColorRes color: Int,
            @ColorRes transformColor: Int
        ): ImmersionBarBuilder {
            immerBar.addViewSupportTransformColor(view, color, transformColor)
            return this
        }

        /**
         * The tag goes to ImmersionBar; the builder keeps no copy of it.
         */
        fun addTag(tag: String): ImmersionBarBuilder {
            immerBar.addTag(tag)
            return this
        }

        fun autoDarkModeEnable(enable: Boolean): ImmersionBarBuilder {
            immerBar.autoDarkModeEnable(enable)
            return this
        }

        fun autoNavigationBarDarkModeEnable(
            enable: Boolean,
            @FloatRange(from = 0.0, to = 1.0) alpha: Float = 0.0f
        ): ImmersionBarBuilder {
            immerBar.autoNavigationBarDarkModeEnable(enable, alpha)
            return this
        }

        fun autoStatusBarDarkModeEnable(
            enable: Boolean,
            @FloatRange(from = 0.0, to = 1.0) alpha: Float = 0.0f
        ): ImmersionBarBuilder{
            immerBar.autoStatusBarDarkModeEnable(enable, alpha)
            return this
        }

        /**
         * Called with no argument, this forwards 0.0f.
         */
        fun barAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float = 0.0f): ImmersionBarBuilder{
            immerBar.barAlpha(alpha)
            return this
        }

        fun barColor(@ColorRes color: Int): ImmersionBarBuilder{
            immerBar.barColor(color)
            return this
        }

        fun barColorTransform(@ColorRes colorTransform: Int): ImmersionBarBuilder{
            immerBar.barColorTransform(colorTransform)
            return this
        }

        fun fitsSystemWindows(enable: Boolean): ImmersionBarBuilder{
            immerBar.fitsSystemWindows(enable)
            return this
        }

        fun flymeOSStatusBarFontColor(@ColorRes color: Int): ImmersionBarBuilder{
            immerBar.flymeOSStatusBarFontColor(color)
            return this
        }

        fun fullScreen(enable: Boolean): ImmersionBarBuilder{
            immerBar.fullScreen(enable)
            return this
        }

        fun getTag(tag: String): ImmersionBarBuilder{
            immerBar.getTag(tag)
            return this
        }

        fun hideBar(barHide: BarHide): ImmersionBarBuilder{
            immerBar.hideBar(barHide)
            return this
        }

        /**
         * Applies the settings gathered so far on immerBar; anything set after this call takes
         * effect only on a later init().
         */
        fun init(): ImmersionBarBuilder{
            immerBar.init()
            return this
        }

        fun keyboardMode(mode: Int): ImmersionBarBuilder{
            immerBar.keyboardMode(mode)
            return this
        }

        fun navigationBarAlpha(alpha: Float): ImmersionBarBuilder{
            immerBar.navigationBarAlpha(alpha)
            return this
        }

        fun navigationBarColor(@ColorRes color: Int): ImmersionBarBuilder{
            immerBar.navigationBarColor(color)
            return this
        }

        fun navigationBarColorTransform(@ColorRes colorTransform: Int): ImmersionBarBuilder{
            immerBar.navigationBarColorTransform(colorTransform)
            return this
        }

        fun navigationBarDarkIcon(enable: Boolean): ImmersionBarBuilder{
            immerBar.navigationBarDarkIcon(enable)
            return this
        }

        fun navigationBarEnable(enable: Boolean): ImmersionBarBuilder{
            immerBar.navigationBarEnable(enable)
            return this
        }

        fun navigationBarWithEMUI3Enable(enable: Boolean): ImmersionBarBuilder{
            immerBar.navigationBarWithEMUI3Enable(enable)
            return this
        }

        fun navigationBarWithKitkatEnable(enable: Boolean): ImmersionBarBuilder{
            immerBar.navigationBarWithKitkatEnable(enable)
            return this
        }

        fun removeSupportAllView(): ImmersionBarBuilder{
            immerBar.removeSupportAllView()
            return this
        }

        fun removeSupportView(view: View): ImmersionBarBuilder{
            immerBar.removeSupportView(view)
            return this
        }

        /**
         * Forwards to ImmersionBar.reset and still returns this builder, so the chain can go on to
         * set values again.
         */
        fun reset(): ImmersionBarBuilder{
            immerBar.reset()
            return this
        }

        /**
         * Listeners are handed to ImmersionBar unchanged; the wrapper holds no reference to them.
         */
        fun setOnBarListener(onBarListener: BarChangeListener): ImmersionBarBuilder{
            immerBar.setOnBarListener(onBarListener)
            return this
        }

        fun setOnKeyboardListener(listener: OnKeyboardListener): ImmersionBarBuilder{
            immerBar.setOnKeyboardListener(listener)
            return this
        }

        fun setOnNavigationBarListener(onNavigationBarListener: OnNavigationBarListener): ImmersionBarBuilder{
            immerBar.setOnNavigationBarListener(onNavigationBarListener)
            return this
        }

        fun statusBarAlpha(alpha: Float): ImmersionBarBuilder{
            immerBar.statusBarAlpha(alpha)
            return this
        }

        fun statusBarColor(@ColorRes color: Int): ImmersionBarBuilder{
            immerBar.statusBarColor(color)
            return this
        }

        fun statusBarColorTransform(@ColorRes colorTransform: Int): ImmersionBarBuilder{
            immerBar.statusBarColorTransform(colorTransform)
            return this
        }

        /**
         * The default alpha here is 0.2f, not the 0.0f used by the other alpha defaults in this
         * class.
         */
        fun statusBarDarkFont(
            enable: Boolean,
            @FloatRange(from = 0.0, to = 1.0) alpha: Float = 0.2f
        ): ImmersionBarBuilder{
            immerBar.statusBarDarkFont(enable, alpha)
            return this
        }

        fun statusBarView(view: View): ImmersionBarBuilder{
            immerBar.statusBarView(view)
            return this
        }

        fun supportActionBar(enable: Boolean): ImmersionBarBuilder{
            immerBar.supportActionBar(enable)
            return this
        }

        /**
         * The View is forwarded as is; titleBar and titleBarMarginTop differ only in which
         * ImmersionBar method receives it.
         */
        fun titleBar(view: View): ImmersionBarBuilder{
            immerBar.titleBar(view)
            return this
        }

        fun titleBarMarginTop(view: View): ImmersionBarBuilder{
            immerBar.titleBarMarginTop(view)
            return this
        }

        fun transparentBar(): ImmersionBarBuilder{
            immerBar.transparentBar()
            return this
        }

        fun transparentNavigationBar(): ImmersionBarBuilder{
            immerBar.transparentNavigationBar()
            return this
        }

        /**
         * As with every forwarder here, the return value is this same builder, never a new one.
         */
        fun transparentStatusBar(): ImmersionBarBuilder{
            immerBar.transparentStatusBar()
            return this
        }
    }
}
