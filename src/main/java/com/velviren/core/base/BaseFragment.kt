/*
 * Base for fragments built on a view binding: onCreateView inflates it through getViewBind and
 * passes its root to onInitialize, then onViewCreated calls initView, initData and initListeners
 * in that order. onDestroyView drops the binding and dismisses the progress dialog, so the binding
 * accessors work only between those two callbacks. The dialog and the ImmersionBarHelper builder
 * are built lazily and reused for the fragment's lifetime.
 */
package com.velviren.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import cn.evvitra.ad.inland.util.ImmersionBarHelper
import com.velviren.core.R
import com.velviren.core.widget.ProgressDialog

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    val TAG: String = this.javaClass.simpleName
    private var viewBinding: VB? = null
    /**
     * Built on the first showPD or dismissPD call through createProgressDialog, which calls
     * requireContext and so needs the fragment attached.
     */
    private val dialog: BaseDialog by lazy {
        createProgressDialog()
    }
    private val mImmersionBar: ImmersionBarHelper.ImmersionBarBuilder by lazy {
        ImmersionBarHelper.with(this)
    }

    fun showPD(msg: String = "加载中...", cancelable: Boolean = true) {
        if (context == null) return
        getProgressDialog().apply {
            setCanceledOnTouchOutside(cancelable)
            setCancelable(cancelable)
            setMessage(msg)
            // A null activity makes this comparison false, so the dialog is shown only while the
            // host exists and is not finishing.
            if (!isShowing && activity?.isFinishing == false) {
                show()
            }
        }
    }

    fun dismissPD() {
        if (getProgressDialog().isShowing) {
            getProgressDialog().dismiss()
        }
    }

    open fun createProgressDialog(): BaseDialog {
        return ProgressDialog(requireContext(), R.style.Theme_ProgressDialog)
    }

    fun getProgressDialog(): BaseDialog {
        return dialog
    }

    open fun isImmersionEnabled(): Boolean {
        return true
    }

    fun getImmersionBar(): ImmersionBarHelper.ImmersionBarBuilder {
        return mImmersionBar
    }

    abstract fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): VB

    fun getBinding(): VB {
        // Throws before onCreateView or after onDestroyView, since the binding is null outside
        // that span.
        return viewBinding!!
    }
    val mViewBinding: VB get() = getBinding()
    /**
     * JvmName gives these getters names that do not clash on the JVM with the getBinding() and
     * getImmersionBar() methods.
     */
    @get:JvmName("binding")
    val binding: VB get() = getBinding()
    @get:JvmName("immersionBar")
    val immersionBar: ImmersionBarHelper.ImmersionBarBuilder get() = mImmersionBar
    val mActivity: FragmentActivity? get() = activity

    /* Called with the root view each time the view is created */
    open fun onInitialize(rootView: View) {}

    abstract fun initView(root: View, savedInstanceState: Bundle?)
    abstract fun initData()
    abstract fun initListeners()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (viewBinding == null) {
            viewBinding = getViewBind(inflater, container, savedInstanceState)
        }
        onInitialize(getBinding().root)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the views are not held after destruction, and the next onCreateView inflates
        // a fresh binding.
        viewBinding = null
        dismissPD()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
        initData()
        initListeners()
    }
}
