/*
 * Shows a full-screen guide paging through four background images, then moves to the home screen.
 * The enter button and the skip text end it the same way: the guide-shown preference becomes true,
 * HomeActivity starts, and this screen finishes.
 */
package app.dallatra.com.starter

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import app.dallatra.com.R
import app.dallatra.com.activities.HomeActivity
import app.dallatra.com.databinding.ActivityDrivingGuideBinding
import banner.ImageSize
import com.velviren.core.base.BaseActivity
import prefs.UserPrefs

class DrivingGuideActivity : BaseActivity<ActivityDrivingGuideBinding>() {

    override fun initView(bundle: Bundle?) {
        // The status bar takes the transparent colour with dark icons, and init() applies both
        // settings.
        val statusBar = immersionBar()
        statusBar.bar.statusBarColor(R.color.tran)
        statusBar.statusBarDarkFont(true).init()
    }

    override fun initData() {
        loadBanner()
    }

    override fun initListeners() {
        // Both view ids share one handler, so enter and skip behave identically.
        mBinding!!.bannerGuideBackground.setClickListeners(R.id.btn_guide_enter, R.id.tv_guide_skip){
           launchHomeActivity()
        }
    }

    override fun isShowTitle(): Boolean {
        return false
    }

    override fun getTitleTitle(): String {
      return ""
    }

   private fun loadBanner(){
       val size =   ImageSize( 1080, 1920, 320f, 640f)
       mBinding!!.bannerGuideBackground.setBanner(size,ImageView.ScaleType.FIT_CENTER,
           R.drawable.uoko_guide_background_1,
           R.drawable.uoko_guide_background_2,
           R.drawable.uoko_guide_background_3,
           R.drawable.uoko_guide_background_4)
   }

    private fun DrivingGuideActivity.launchHomeActivity(){
        // The flag is saved before navigating, and finish() removes this screen so Back from home
        // does not return here.
        UserPrefs.setGuideShown(true)
        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)
        finish()
    }


}
