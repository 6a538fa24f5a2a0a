package unnamed

import android.widget.TextView
import com.anythink.china.api.ATAppDownloadListener
import com.anythink.core.api.ATAdInfo
import kotlin.jvm.internal.Ref

/**
 * Maps each download callback to a CTA label. The element of the Ref is read on every callback, so
 * the TextView it holds at that moment is the one updated.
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

    /**
     * A failed download goes back to the start label so the button offers the download again.
     */
    override fun onDownloadFail(
        info: ATAdInfo?,
        p1: Long,
        p2: Long,
        p3: String?,
        p4: String?
    ) {
        // Text changes are posted to the UI thread, and they are skipped when owner has no
        // activity.
        owner.activity?.runOnUiThread {
            setStartDownloadText(ctaTextView)
        }
    }

    override fun onDownloadFinish(p0: ATAdInfo?, p1: Long, p2: String?, p3: String?) {
        owner.activity?.runOnUiThread {
            setInstallText(ctaTextView)
        }
    }

    /**
     * While paused, the button offers resume.
     */
    override fun onDownloadPause(p0: ATAdInfo?, p1: Long, p2: Long, p3: String?, p4: String?) {
        owner.activity?.runOnUiThread {
            setResumeDownloadText(ctaTextView)
        }
    }

    /**
     * Both start and progress show the pause label, the action offered while a download runs.
     */
    override fun onDownloadStart(p0: ATAdInfo?, p1: Long, p2: Long, p3: String?, p4: String?) {
        owner.activity?.runOnUiThread {
            setDownloadPausedText(ctaTextView)
        }
    }

    override fun onDownloadUpdate(p0: ATAdInfo?, p1: Long, p2: Long, p3: String?, p4: String?) {
        owner.activity?.runOnUiThread {
            setDownloadPauseText(ctaTextView)
        }
    }

    override fun onInstalled(p0: ATAdInfo?, p1: String?, p2: String?) {
        owner.activity?.runOnUiThread {
            setOpenAppText(ctaTextView)
        }
    }
}
