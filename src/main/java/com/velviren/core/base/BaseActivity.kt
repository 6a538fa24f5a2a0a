/*
 * Places each subclass's view binding inside a shared title-bar layout, styles the status bar and
 * title, and then calls initView, initData and initListeners in that order from onCreate. Views of
 * the shared layout are looked up lazily and cached, so they are only usable once onCreate has set
 * the content view. Each activity owns a progress dialog, an Rx CompositeDisposable and a
 * main-thread Handler, and onDestroy releases them. A locale held in the companion object is
 * shared by all instances and applied to each new base context. Touches outside a focused EditText
 * hide the keyboard.
 */
package com.velviren.core.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PersistableBundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import cn.evvitra.ad.inland.util.ImmersionBarHelper
import cn.evvitra.ad.inland.util.BaseActivityMarker
import com.velviren.core.R
import com.velviren.core.widget.ProgressDialog
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.lang.reflect.ParameterizedType
import java.util.Locale

/**
 * Without bindView, the binding class given as VB by the direct subclass is inflated through its
 * static inflate(LayoutInflater).
 */
abstract class BaseActivity<VB : ViewBinding>(val bindView: ((LayoutInflater) -> VB)? = null) :
    AppCompatActivity(), BaseActivityMarker {
    /**
     * Built once, on first access; onCreate triggers this when it adds the root view. Without
     * bindView, the loop climbs from the runtime class to the class whose superclass is
     * BaseActivity. For example, with B : A and A : BaseActivity<ActivityMainBinding>, it stops at
     * A and calls ActivityMainBinding.inflate(layoutInflater). If that direct subclass passes a
     * type variable instead of a concrete class, the cast to Class fails.
     */
    @Suppress("UNCHECKED_CAST")
    @get:JvmName("binding")
    val binding: VB by lazy {
        bindView?.invoke(layoutInflater) ?: run {
            var type: Class<*> = javaClass
            while (type.superclass != BaseActivity::class.java) type = type.superclass
            val bindingClass = (type.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
            bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        }
    }
    /**
     * Aliases of binding: all three names return the same lazily built instance.
     */
    val mViewBinding: VB get() = binding
    val mBinding: VB get() = binding

    /**
     * Built by createProgressDialog only on first use. dismissPD also forces this, including when
     * it is called from onDestroy.
     */
    @get:JvmName("progressDialogLazy") private val progressDialog: BaseDialog by lazy { createProgressDialog() }

    /**
     * Owned by this activity and disposed in onDestroy, so subscriptions added through
     * getDisposables end with it.
     */
    private val disposables = CompositeDisposable()
    /**
     * Main-looper handler behind postDelayed and removeCallbacks. onDestroy drops everything still
     * queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())
    @get:JvmName("immersionBar")
    val immersionBar: ImmersionBarHelper.ImmersionBarBuilder by lazy { ImmersionBarHelper.with(this) }

    /**
     * Each lookup runs on first access and its result is cached, a null result included, so none
     * of these may be read before setContentView in onCreate.
     */
    @get:JvmName("baseRootLazy") private val baseRoot by lazy { findViewById<ViewGroup>(R.id.baseRoot) }
    @get:JvmName("titleLayout")
    val titleLayout by lazy { findViewById<ViewGroup>(R.id.titleLayout) }
    @get:JvmName("titleText")
    val titleText by lazy { findViewById<AppCompatTextView>(R.id.tvTitle) }
    @get:JvmName("leftIconLazy") private val leftIcon by lazy { findViewById<AppCompatImageView>(R.id.tvLeft) }
    @get:JvmName("backViewLazy") private val backView by lazy { findViewById<View>(R.id.fl_back) }
    @get:JvmName("titleBottomTextLazy") private val titleBottomText by lazy { findViewById<AppCompatTextView>(R.id.tvTitleBott) }
    @get:JvmName("clearIconLazy") private val clearIcon by lazy { findViewById<AppCompatImageView>(R.id.ic_clear) }
    @get:JvmName("commonIcon")
    val commonIcon by lazy { findViewById<AppCompatImageView>(R.id.ic_common) }
    @get:JvmName("commonIcon2Lazy") private val commonIcon2 by lazy { findViewById<AppCompatImageView>(R.id.ic_common_2) }
    @get:JvmName("rightText")
    val rightText by lazy { findViewById<AppCompatTextView>(R.id.tv_right) }
    @get:JvmName("rootTitleLazy") private val rootTitle by lazy { findViewById<ConstraintLayout>(R.id.root_title) }
    @get:JvmName("layoutEnd")
    val layoutEnd by lazy { findViewById<View>(R.id.ll_end) }

    /**
     * Process-wide locale shared by every instance. It is read in attachBaseContext, so it only
     * affects activities whose base context is attached after setLocale. Null leaves contexts
     * unchanged.
     */
    companion object {
        private var currentLocale: Locale? = null
        fun getLocale(): Locale? = currentLocale
        fun setLocale(locale: Locale?) {
            currentLocale = locale
        }
    }

    /**
     * Clearing runs after super, so it strips the fragment state that super has just written into
     * outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (removeSavedInstanceState()) {
            clearFragmentState(outState)
        }
    }
    /**
     * Same clearing as the single-bundle overload, applied to the persistable variant.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        if (removeSavedInstanceState()) {
            clearFragmentState(outState)
        }
    }

    /**
     * Hook: returning true drops saved fragment state both when saving and before restoring in
     * onCreate.
     */
    open fun removeSavedInstanceState(): Boolean {
        return false
    }

    /**
     * Read when a non-cancelable progress dialog is cancelled; returning true finishes the
     * activity.
     */
    open fun shouldFinishOnProgressCancel(): Boolean = false

    /**
     * Override to supply another dialog. It is called at most once per activity, through the lazy
     * progressDialog.
     */
    open fun createProgressDialog(): BaseDialog = ProgressDialog(
        this,
        R.style.Theme_ProgressDialog
    )

    private fun getProgressDialog(): BaseDialog = progressDialog

    /**
     * A colour resource id, not a colour value; onCreate passes it to the immersion bar.
     */
    open fun statusBarColor(): Int = R.color.white
    /**
     * True gives the title bar a fixed dark background with white text and the light back icon.
     * False gives it white with black text.
     */
    open fun isMainColor(): Boolean = false

    /**
     * False sets the title layout to GONE, so it takes no space; the title text is still set.
     */
    open fun isShowTitle(): Boolean = true
    /**
     * Text that onCreate places in tvTitle.
     */
    abstract fun getTitleTitle(): String

    fun getBaseRoot(): ViewGroup = baseRoot
    fun getDisposables(): CompositeDisposable = disposables
    fun getBackView(): View = backView
    fun getClearIcon(): AppCompatImageView = clearIcon
    fun getCommonIcon(): AppCompatImageView = commonIcon
    fun getCommonIcon2(): AppCompatImageView = commonIcon2
    fun getLayoutEnd(): View = layoutEnd
    fun getImmersionBar(): ImmersionBarHelper.ImmersionBarBuilder = immersionBar
    fun getBinding(): VB = binding
    fun getRootTitle(): ConstraintLayout = rootTitle

    fun getTitleLayout(): ViewGroup = titleLayout
    fun getLeftIcon(): AppCompatImageView = leftIcon
    fun getRightText(): AppCompatTextView = rightText
    fun getTitleText(): AppCompatTextView = titleText
    fun getTitleBottomText(): AppCompatTextView = titleBottomText
    /**
     * Alias getters: getRightImageView and getRightIconView return the same commonIcon view, and
     * getTvMainRightTitle returns the same rightText view.
     */
    fun getRightImageView(): AppCompatImageView = commonIcon
    fun getRightIconView(): AppCompatImageView = commonIcon
    fun getTvMainRightTitle(): AppCompatTextView = rightText
    val mImmersionBar: ImmersionBarHelper.ImmersionBarBuilder get() = immersionBar

    /** Runs action on the main thread after delayMillis; removeCallbacks takes it off again. */
    fun postDelayed(action: Runnable, delayMillis: Long) = handler.postDelayed(action, delayMillis)
    fun removeCallbacks(action: Runnable) = handler.removeCallbacks(action)

    /**
     * Creates the dialog if no earlier call did, then dismisses it only while it is showing, so
     * repeated calls do nothing.
     */
    fun dismissPD() {
        if (getProgressDialog().isShowing) getProgressDialog().dismiss()
    }

    /**
     * When isAutoHideKeyboard() is true, on ACTION_DOWN outside the focused EditText, the keyboard
     * is hidden and focus cleared. The event is always passed on to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN && isAutoHideKeyboard()) {
            val view = currentFocus
            if (view != null) {
                if (isOutsideEditText(view, ev))
                    hideKeyboardFromWindow(view.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    private fun clearCurrentFocus() {
        currentFocus?.clearFocus()
    }

    /**
     * Uses the decor view's window token, so it does not need the focused view. Unlike
     * hideKeyboardFromWindow, it leaves focus unchanged.
     */
    open fun hideKeyboard() {
        // 隐藏软键盘
        val manager = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(window.peekDecorView().windowToken, 0)
    }

    /**
     * A null token skips the hide call, but focus is still cleared. HIDE_NOT_ALWAYS leaves open a
     * keyboard the user opened explicitly.
     */
    fun hideKeyboardFromWindow(binder: IBinder?) {
        binder?.let {
            val inputManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(it, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        clearCurrentFocus()
    }
    /**
     * Override to return false to stop dispatchTouchEvent from hiding the keyboard.
     */
    open fun isAutoHideKeyboard() = true

    /**
     * Compares the touch point with the EditText's bounds in window coordinates. The bounds are
     * exclusive, so a touch exactly on an edge counts as outside. A null view or any non-EditText
     * gives false. Example: an EditText at (100, 200) sized 300×50 is inside only for 100 < x <
     * 400 and 200 < y < 250, so a touch at (50, 220) returns true.
     */
    fun isOutsideEditText(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)

        }
        return false
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    abstract fun initListeners()

    /**
     * Removes the fragment entries from the nested androidx saved-state bundle. A null bundle, or
     * one without the nested bundle, is left unchanged.
     */
    fun clearFragmentState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // 移除已保存的 Fragment 状态
            val androidxState = savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
            if (androidxState != null) {
                androidxState.remove("android:support:fragments")
                androidxState.remove("android:fragments")
            }
        }
    }

    /**
     * Returns ctx unchanged when no locale is set or ctx is null. Otherwise it writes the locale
     * into ctx's configuration and returns a context created from that configuration.
     */
    fun applyLocale(ctx: Context?): Context? {
        val locale = getLocale() ?: return ctx
        val resources = ctx?.resources
        val config = resources?.configuration
        resources?.displayMetrics
        config?.locale = locale
        println(locale)
        return if (config != null) ctx?.createConfigurationContext(config) else ctx
    }

    override fun attachBaseContext(newBase: Context) {
        // Falls back to newBase when applyLocale yields null.
        super.attachBaseContext(applyLocale(newBase) ?: newBase)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved fragment state is removed before super.onCreate, because super restores fragments
        // from it.
        if (removeSavedInstanceState()) {
            clearFragmentState(savedInstanceState)
        }
        super.onCreate(savedInstanceState)
        // Any exception while building the shared layout is logged and swallowed; the back
        // listener and the init hooks below still run.
        try {
            setContentView(R.layout.activity_base_title)
            // Reading getBinding() here is what first inflates the subclass binding, which goes
            // inside root_container of the shared layout.
            findViewById<FrameLayout>(R.id.root_container).addView(getBinding().root)
            getImmersionBar()
                .statusBarColor(statusBarColor())
                .statusBarDarkFont(true)
                .titleBar(getTitleLayout())
                .init()
            getTitleLayout().visibility = if (isShowTitle()) View.VISIBLE else View.GONE

            if (isMainColor()) {
                getTitleLayout().setBackgroundColor(Color.parseColor("#0D5F64"))
                getTitleText().setTextColor(Color.WHITE)
                getLeftIcon().setImageResource(R.mipmap.ic_black_white)
            } else {
                getTitleLayout().setBackgroundColor(Color.WHITE)
                getTitleText().setTextColor(Color.BLACK)
                getLeftIcon().setImageResource(R.mipmap.ic_black_back)
            }
            getTitleText().text = getTitleTitle()
        } catch (e: Exception) {
            Log.e("Driving_", "error:" + e)
        }
        applyLocale(this)
        // Back view finishes the activity. A subclass can replace this listener in initListeners,
        // which runs later.
        getBackView().setOnClickListener { finish() }

        // The hooks run in this fixed order, after the layout and title are set up.
        initView(savedInstanceState)
        initData()
        initListeners()
    }

    /**
     * Releases the dialog, the subscriptions and every pending handler callback before
     * super.onDestroy.
     */
    override fun onDestroy() {
        dismissPD()
        disposables.dispose()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * `cancelable` controls both back and outside-touch cancelling. When false, a cancel listener
     * finishes the activity only if shouldFinishOnProgressCancel() is true; when true, the
     * listener is cleared. The dialog is shown once and never on a finishing activity.
     */
    fun showPD(msg: String = "加载中...", cancelable: Boolean = false) {
        // The listener, flags and message are set on every call, so calling again while the dialog
        // is shown updates them without showing a second dialog.
        if (!cancelable)
            getProgressDialog().setOnCancelListener { if (shouldFinishOnProgressCancel()) finish() }
        else
            getProgressDialog().setOnCancelListener(null)
        getProgressDialog().setCanceledOnTouchOutside(cancelable)
        getProgressDialog().setCancelable(cancelable)
        getProgressDialog().setMessage(msg)
        if (!getProgressDialog().isShowing && !isFinishing) {
            getProgressDialog().show()
        }
    }
}
