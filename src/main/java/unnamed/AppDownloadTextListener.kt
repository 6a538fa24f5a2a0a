/*
 * Relabels a feed ad's call-to-action TextView as an app download moves through its states:
 * failure goes back to the start label, finishing offers install, pausing offers resume, starting
 * and every progress update show the pause label, and installation offers to open the app. Each
 * callback posts its change to the owner's activity UI thread, because a view should only be
 * changed on that thread.
 */
package unnamed

import android.widget.TextView
import com.anythink.china.api.ATAppDownloadListener
import com.anythink.core.api.ATAdInfo
import kotlin.jvm.internal.Ref

/**
 * The TextView is held in an ObjectRef and read through element when each callback runs, so it
 * uses whatever view the ref holds at that moment.
 */
public class AppDownloadTextListener(
    private val owner: TopOnFeedAd,
    private val ctaTextView: Ref.ObjectRef<TextView>
) : ATAppDownloadListener {

    private fun setStartDownloadText(ctaTextView: Ref.ObjectRef<TextView>) {
        ctaTextView.element.text = "开始下载"
    }

    private fun setInstallText(ctaTextView: Ref.ObjectRef<TextView>) {
        ctaTextView.element.text = "立即安装"
    }

    private fun setResumeDownloadText(ctaTextView: Ref.ObjectRef<TextView>) {
        ctaTextView.element.text = "恢复下载"
    }

    private fun setDownloadPausedText(ctaTextView: Ref.ObjectRef<TextView>) {
        ctaTextView.element.text = "暂停下载"
    }

    private fun setDownloadPauseText(ctaTextView: Ref.ObjectRef<TextView>) {
        ctaTextView.element.text = "暂停下载"
    }

    private fun setOpenAppText(ctaTextView: Ref.ObjectRef<TextView>) {
        ctaTextView.element.text = "打开应用"
    }

    override fun onDownloadFail(
        info: ATAdInfo?,
        total: Long,
        current: Long,
        fileName: String?,
        appName: String?
    ) {
        // When the owner has no activity, the safe call skips the update and the label stays as it
        // was.
        owner.activity?.runOnUiThread {
            setStartDownloadText(ctaTextView)
        }
    }

    override fun onDownloadFinish(info: ATAdInfo?, total: Long, fileName: String?, appName: String?) {
        owner.activity?.runOnUiThread {
            setInstallText(ctaTextView)
        }
    }

    override fun onDownloadPause(info: ATAdInfo?, total: Long, current: Long, fileName: String?, appName: String?) {
        owner.activity?.runOnUiThread {
            setResumeDownloadText(ctaTextView)
        }
    }

    override fun onDownloadStart(info: ATAdInfo?, total: Long, current: Long, fileName: String?, appName: String?) {
        owner.activity?.runOnUiThread {
            // Start and update both set the pause label, so the button keeps that label for the
            // whole download.
            setDownloadPausedText(ctaTextView)
        }
    }

    override fun onDownloadUpdate(info: ATAdInfo?, total: Long, current: Long, fileName: String?, appName: String?) {
        owner.activity?.runOnUiThread {
            setDownloadPauseText(ctaTextView)
        }
    }

    override fun onInstalled(info: ATAdInfo?, fileName: String?, appName: String?) {
        owner.activity?.runOnUiThread {
            setOpenAppText(ctaTextView)
        }
    }
}
