package app.dallatra.com.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

/**
 * The fragment base of the DRA screens: the core base under the hook names these fragments use
 * (inflateBinding, initView(view), initListener, hostActivity) and the progress dialog as
 * showLoading/dismissLoading (showDialog/hideDialog).
 */
abstract class BaseFragment<VB : ViewBinding> : com.velviren.core.base.BaseFragment<VB>() {

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): VB

    abstract fun initView(view: View)

    open fun initListener() {}

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): VB =
        inflateBinding(inflater, container, savedInstanceState)

    override fun initView(root: View, savedInstanceState: Bundle?) = initView(root)

    override fun initListeners() = initListener()

    open fun showLoading() = showPD()

    open fun dismissLoading() = dismissPD()

    fun showDialog() = showPD()

    fun hideDialog() = dismissPD()

    /** The activity this fragment is attached to, null when detached. */
    val hostActivity: FragmentActivity? get() = activity

    fun hostActivity(): FragmentActivity? = activity

    /** The tag HomeActivity adds and finds this fragment under: one per fragment class. */
    fun getFragmentTag(): String = javaClass.simpleName
}
