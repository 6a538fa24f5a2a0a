/*
 * Hosts the two-tab main screen, switching a home fragment and a me fragment inside one container
 * and restyling the tab bar on each click. Clicks go through selectTab, which takes the fragment
 * from a per-tab cache or builds it, then hands it to showFragment to hide the current one and add
 * or show the new one. Push extras arriving on launch or on a new intent may open the report
 * screen. A foreground bus event triggers an upload of pending journeys.
 */
package app.dallatra.com.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import app.dallatra.com.R
import app.dallatra.com.activities.dra.activities.DRAReportActivity
import app.dallatra.com.bean.PushBean
import app.dallatra.com.databinding.ActivityHomeBinding
import app.dallatra.com.fragments.DRAHomeFragment
import app.dallatra.com.fragments.DRAMeFragment
import app.dallatra.com.viewmodel.DraViewModel
import app.dallatra.com.viewmodel.UserViewModel
import cn.hutool.core.date.DateTime
import cn.jpush.android.api.JPushInterface
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.base.BaseActivity
import app.dallatra.com.base.BaseFragment
import com.velviren.stepcounter.db.DBJourneyHelper
import com.velviren.stepcounter.utils.LogUtils
import com.velviren.stepcounter.utils.RxLifecycleBinder
import com.velviren.stepcounter.utils.RxNPBusUtils
import io.reactivex.rxjava3.functions.Consumer
import cn.evvitra.ad.inland.util.JsonSerializer as JsonHelper
import prefs.UserPrefs

class HomeActivity : BaseActivity<ActivityHomeBinding>() {
    companion object {
        const val MAIN_TAB_HOME = 0  //首页
        const val MAIN_TAB_ME = 1 //我的
    }

    val userViewModel: UserViewModel by viewModels()
    val draViewModel: DraViewModel by viewModels()


    //首页
    fun onHomeTabClicked(v: View?) {
        // Switches the fragment first, then marks the home icon and label as selected and the me
        // icon and label as unselected.
        selectTab(MAIN_TAB_HOME)
        binding!!.tab1.setImageResource(R.mipmap.ic_home_selected)
        binding!!.tvHome.setTextColor(Color.parseColor("#0E5D62"))
        binding!!.tvMe.setTextColor(Color.parseColor("#A2A2A2"))
        binding!!.tab2.setImageResource(R.mipmap.ic_me_default)
    }

    //我的
    fun onMeTabClicked(v: View?) {
        selectTab(MAIN_TAB_ME)
        binding!!.tvHome.setTextColor(Color.parseColor("#A2A2A2"))
        binding!!.tvMe.setTextColor(Color.parseColor("#0E5D62"))
        binding!!.tab1.setImageResource(R.mipmap.ic_home_default)
        binding!!.tab2.setImageResource(R.mipmap.ic_me_selected)
    }

    private var currentTab = MAIN_TAB_HOME
    private var currentFragment: BaseFragment<*>? = null
    private fun showFragment(targetFragment: BaseFragment<*>) {
        val tag = targetFragment.getFragmentTag()

        // Reselecting the visible fragment, or switching after the activity is destroyed, does
        // nothing.
        if (targetFragment != currentFragment && !isDestroyed) {
            val transaction = supportFragmentManager.beginTransaction()
            try {
                // A fragment is added only the first time; if it is already added or its tag is
                // found, the current one is hidden and the target shown, so both keep their state.
                if (!targetFragment.isAdded && null == supportFragmentManager.findFragmentByTag(tag)) {
                    if (currentFragment == null) {
                        transaction.add(R.id.main_fragment, targetFragment, tag)
                    } else {
                        transaction.hide(currentFragment!!).add(R.id.main_fragment, targetFragment, tag)
                    }
                } else {
                    transaction.hide(currentFragment!!).show(targetFragment)
                }
                // Commits synchronously so the next switch sees the updated fragments, and still
                // works after state has been saved.
                transaction.commitNowAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun uploadCachedJourneys() {
        // Uploads at most when not blocked and more than 60 * 1000 ms (one minute) have passed
        // since the last journey ended.
        if (!UserPrefs.isUploadBlocked() && DateTime.now().time - MainManager.getEndJourneyTime() > 60 * 1000) {
            // Upload runs only if the stored user has pending journeys, and its completion
            // callback does nothing; a journey ended 30 s ago gives 30000 ms, not above 60000, so
            // nothing is read.
            val unSyncedJourneyList = DBJourneyHelper.getPendingJourneys(UserPrefs.getUserId())
            if (unSyncedJourneyList.isNotEmpty()) {
                DBJourneyHelper.syncJourneys(
                    UserPrefs.getUserId(),
                    false
                ) {

                }
            }
        }
    }

    override fun initListeners() {
        binding!!.flTab1.setOnClickListener(::onHomeTabClicked)
        binding!!.flTab2.setOnClickListener(::onMeTabClicked)


        // Listens for String events on the bus; errors go to IgnoreErrorConsumer, which drops
        // them.
        RxLifecycleBinder.registerInBus(
            RxNPBusUtils.rxBus.ofType(String::class.java).subscribe(
                Consumer {
                    if (it == "BACKGROUND_TO_FRONT") uploadCachedJourneys()
                },
                IgnoreErrorConsumer
            ), this
        )
    }

    override fun initData() {
        selectTab(MAIN_TAB_HOME)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The push registration ID is sent to userViewModel and logged, and the launch intent is
        // checked for push extras.
        val registrationID: String = JPushInterface.getRegistrationID(this)
        userViewModel.updateJpush(registrationID)
        handlePushIntent(intent)
        LogUtils.log("jpush", "registerId:" + registrationID)
    }

    override fun isShowTitle(): Boolean {
        return false
    }

    override fun getTitleTitle(): String {
        return ""
    }

    override fun onDestroy() {
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    override fun removeSavedInstanceState(): Boolean {
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back moves the whole task behind other apps instead of finishing, and returning true
            // stops the default handling.
            moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Handles pushes delivered while this activity is already running.
        handlePushIntent(intent)
    }


    /**
     * Cache of fragments keyed by tab index, sized for the two tabs.
     */
    private val fragmentMap by lazy { HashMap<Int, BaseFragment<*>>(2) }
    private fun getOrCreateFragment(name: Int, clazz: Class<*>): BaseFragment<*>? {
        var fragment = fragmentMap[name]
        // A cached fragment is reused only if it has the requested class; otherwise a new one is
        // built through its no-argument constructor and replaces the entry, and a failed
        // construction returns null.
        if (null == fragment || fragment::class.java.name != clazz.name) {
            try {
                fragment = clazz.newInstance() as BaseFragment<*>
                try {
                    fragmentMap[name] = fragment
                } catch (ex: Exception) {
                }
            } catch (ex: Exception) {
                return null
            }
        }
        return fragment
    }

    private fun handlePushIntent(intent: Intent?) {
        var extras: String? = intent?.getStringExtra("extras")
        // Only a non-empty extras string is parsed as PushBean JSON; type 1 opens the report
        // screen, and any other type or a null parse result is ignored.
        if (!TextUtils.isEmpty(extras)) {
            val jsonBean = JsonHelper.fromJson(extras!!, PushBean::class.java)
            val type = jsonBean?.type
            if (type == 1) {
                startActivity(Intent(this, DRAReportActivity::class.java))
            }
        }
    }

    private fun selectTab(tab: Int) {
        val fragment = when (tab) {
            MAIN_TAB_HOME -> getOrCreateFragment(tab, DRAHomeFragment::class.java)
            MAIN_TAB_ME -> getOrCreateFragment(tab, DRAMeFragment::class.java)
            else -> null
        }

        // An unknown tab or failed fragment creation leaves the current tab and fragment
        // unchanged; currentFragment is set after showFragment because it needs the old fragment
        // to hide it.
        fragment?.let {
            currentTab = tab
            showFragment(it)
            currentFragment = it
        }
    }
}
