/*
 * Shows a report PDF fetched from the URL in the intent and lets the user email it. Building the
 * view starts the download, and the listener callbacks then attach a PDFPagerAdapter to the
 * binding's pager, which onDestroy closes. The toolbar's end button opens an email dialog.
 * Confirming it shows a progress dialog and asks DraViewModel to send report id, and the
 * sendResult observer dismisses that dialog.
 */
package app.dallatra.com.activities.dra.activities

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityDraReportDetailBinding
import com.solrino.coach.dialogs.EmailDialog
import app.dallatra.com.viewmodel.DraViewModel
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.toast
import com.velviren.core.ext.visible
import com.velviren.stepcounter.utils.LogUtils
import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import es.voghdev.pdfviewpager.library.remote.DownloadFile
import es.voghdev.pdfviewpager.library.util.FileUtil
import cn.evvitra.ad.inland.util.RxViewClicks as ViewClicks
import cn.evvitra.ad.inland.util.OnEmailConfirmListener as EmailListener
import java.util.concurrent.TimeUnit

class DRAReportDetailActivity : BaseActivity<ActivityDraReportDetailBinding>(), DownloadFile.Listener {

    /**
     * Read lazily, on first use, once the intent is available; a missing extra yields -1, and that
     * value is passed to sendReport as is.
     */
    private val idLazy: Lazy<Int> = lazy { intent.getIntExtra("id", -1) }
    private val viewModelLazy = viewModels<DraViewModel>()
    private val viewModel by viewModelLazy
    private val id by idLazy

    private val urlLazy = lazy { intent.getStringExtra("url") }
    private val url by urlLazy

    private var pdfAdapter: PDFPagerAdapter? = null

    override fun isMainColor() = true
    override fun getTitleTitle() = "报告"
    override fun statusBarColor() = R.color.transparent


    override fun initData() {
        viewModel.sendResult.observe(this) {
            // The progress dialog closes on every result, but only a true result shows the toast.
            dismissPD()
            if (it) {
                this toast "发送成功"
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Starts the download; the result arrives through the DownloadFile.Listener callbacks
        RemotePDFViewPager(this, url, this).apply { id = R.id.pdfview }

        getRightIconView().visible()
        getRightIconView().setImageResource(R.mipmap.ic_send)
        getRightText().visible()
        getRightText().text = "发送"
        getRightText().setTextColor(Color.WHITE)
    }

    override fun onDestroy() {
        // Still null if the download never succeeded, so the safe call skips closing.
        pdfAdapter?.close()
        super.onDestroy()
    }

    override fun onSuccess(url: String?, destinationPath: String?) {
        // The adapter gets the file name extracted from the URL, not destinationPath.
        pdfAdapter = PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url))
        binding!!.pdfview.adapter = pdfAdapter
        LogUtils.log("pdf__", "onSuccess")

    }

    /**
     * Failure is only logged, so the pager keeps no adapter.
     */
    override fun onFailure(e: Exception?) {
        LogUtils.log("pdf__", "onFailure:${e}")
    }

    override fun onProgressUpdate(progress: Int, total: Int) {
        LogUtils.log("pdf__", "onProgressUpdate")
    }


    @SuppressLint("CheckResult")
    override fun initListeners() {
        // throttleFirst lets the first tap through and drops taps in the following second, so a
        // double tap opens one dialog.
        ViewClicks.clicks(getLayoutEnd()).throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            EmailDialog.show(
                supportFragmentManager,
                confirmListener = object : EmailListener {
                    override fun onConfirmSuccess(email: String) {
                        showPD()
                        viewModel.sendReport(id, email)
                    }
                })
        }
    }


}
