/*
 * Hosts a two-step flow in R.id.content_fragment: a reason fragment at step 0 and an improve
 * fragment at step 1. The starting step comes from the "step" intent extra. goToNext stores the
 * improvement data list and moves to step 1. setMenuItem colours the two step indicators, then
 * showStep fetches or creates the cached fragment for that step. showStep writes the analysis
 * type, sub type and the list as JSON into the fragment's arguments, then swaps it in.
 * currentFragment records the visible fragment so the next switch can hide it.
 */
package com.solrino.coach.activities

import android.graphics.Color
import android.os.Bundle
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityImproveBehaviourBinding
import cn.evvitra.ad.inland.util.JsonSerializer as JsonUtils
import com.solrino.coach.fragments.BehaviourImproveFragment
import com.solrino.coach.fragments.BehaviourReasonFragment
import com.gyf.cactus.core.net.driving.bean.ImproveData
import com.velviren.core.base.BaseActivity
import com.velviren.core.base.BaseFragment

class ImproveBehaviourActivity :
    BaseActivity<ActivityImproveBehaviourBinding>(ActivityImproveBehaviourBinding::inflate) {

    /**
     * Holds one fragment per step index, so returning to a step reuses the same instance.
     */
    private val fragmentMap: HashMap<Int, BaseFragment<*>> by lazy { HashMap(2) }
    /**
     * The intent extras are read lazily on first use; a missing extra becomes 0, or an empty
     * string for subAnalyseType.
     */
    private val stepArg: Int by lazy {
        intent.getIntExtra("step", 0)
    }
    private val analyseType: Int by lazy {
        intent.getIntExtra("analyseType", 0)
    }

    private val subAnalyseType: String by lazy {
        intent.getStringExtra("subAnalyseType") ?: ""
    }

    private var currentFragment: BaseFragment<*>? = null

    private var currentStep: Int = 0

    private var improveDataList: List<ImproveData>? = null

    override fun getTitleTitle(): String = ""

    override fun initView(savedInstanceState: Bundle?) {
        setMenuItem(stepArg)
    }

    override fun initData() {

    }

    override fun initListeners() {
    }
    fun goToNext(improveData: List<ImproveData>?){
        this.improveDataList = improveData
        setMenuItem(1)
    }

    /**
     * Reuses the cached fragment when its class name matches clazz. Otherwise it creates one
     * through the no-argument constructor and replaces the cache entry. It returns null if
     * instantiation fails, and showStep then does nothing.
     */
    private fun getOrCreateFragment(key: Int, clazz: Class<*>): BaseFragment<*>? {
        var fragment = if (fragmentMap.containsKey(key)) {
            fragmentMap[key]
        } else {
            null
        }
        // 类型不同时重新创建并替换
        if (fragment == null || fragment::class.java.name != clazz.name) {
            try {
                fragment = clazz.newInstance() as BaseFragment<*>
                fragmentMap[key] = fragment
            } catch (e: Exception) {
                return null
            }
        }
        return fragment
    }

    /**
     * Step 0 gives the first indicator one colour and the second another. Any other step gives
     * both the first colour. A step other than 0 or 1 still recolours the indicators, but showStep
     * finds no fragment for it.
     */
    fun setMenuItem(step: Int) {
        when (step) {
            0 -> {
                mBinding.viewStep1.setBackgroundColor(Color.parseColor("#5F9118"))
                mBinding.viewStep2.setBackgroundColor(Color.parseColor("#D9D9D9"))
            }

            else -> {
                mBinding.viewStep1.setBackgroundColor(Color.parseColor("#5F9118"))
                mBinding.viewStep2.setBackgroundColor(Color.parseColor("#5F9118"))
            }
        }
        showStep(step)
    }

    private fun showStep(step: Int) {
        // For example, step 1 maps to BehaviourImproveFragment cached under key 1.
        val fragment = if (step == 0) {
            getOrCreateFragment(0, BehaviourReasonFragment::class.java)
        } else if (step == 1) {
            getOrCreateFragment(1, BehaviourImproveFragment::class.java)
        } else null
        if (fragment != null) {
            this.currentStep = step
            // Arguments are rewritten each time a step is shown, so step 1 after goToNext receives
            // the newest list. Before goToNext the list is still null when it is serialized.
            if (fragment.arguments == null) {
                val data = Bundle()
                data.putInt("analyseType", this.analyseType)
                data.putString("improveData", JsonUtils.buildJsonStr(this.improveDataList))
                data.putString("subAnalyseType", this.subAnalyseType)
                fragment.arguments = data
            } else {
                fragment.arguments?.apply {
                    putInt("analyseType", this@ImproveBehaviourActivity.analyseType)
                    putString("improveData", JsonUtils.buildJsonStr(this@ImproveBehaviourActivity.improveDataList))
                    putString("subAnalyseType", this@ImproveBehaviourActivity.subAnalyseType)
                }
            }
            switchFragment(fragment)
            // Set only after switchFragment, because switchFragment compares against and hides the
            // previously shown fragment.
            this.currentFragment = fragment
        }
    }

    private fun switchFragment(fragment: BaseFragment<*>) {
        val key = fragment.TAG
        // Showing the fragment that is already current does nothing, and a destroyed activity
        // skips the transaction.
        if (fragment == this.currentFragment) return
        if (isDestroyed) return
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        try {
            // A fragment already known to the manager, either added or found by its TAG, is only
            // shown. Otherwise it is added to the container, and the previous fragment is hidden
            // if there was one.
            if (fragment.isAdded || (fm.findFragmentByTag(key) != null)) {
                ft.hide(this.currentFragment!!).show(fragment)
            } else {
                if (this.currentFragment == null) {
                    ft.add(R.id.content_fragment, fragment, key)
                } else {
                    ft.hide(this.currentFragment!!).add(R.id.content_fragment, fragment, key)
                }
            }
            // Commits synchronously and allows state loss, so a switch after onSaveInstanceState
            // does not throw. Any other exception is printed and the switch is skipped.
            ft.commitNowAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
