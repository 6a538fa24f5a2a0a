package cn.evvitra.ad.inland.util

import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvishew.xlog.XLog
import com.solrino.coach.viewmodel.RequestState
import com.solrino.coach.widget.status.StatusLayout

/** Hands a finished request's data to the screen, or shows why it failed. */
object ResultHandler {

    /**
     * Success (code 200 with data) goes to [onSuccess]. A failure shows the error page with
     * [showError] as its retry action, or only a toast of the server's message when it is null.
     */
    fun <T> handleReturn(
        host: PageHost,
        tag: String,
        state: RequestState<T>,
        showError: StatusLayout.OnRetryListener? = null,
        onSuccess: (T) -> Unit
    ) {
        val response = state.response
        val data = response?.data
        if (response != null && response.success && data != null) {
            onSuccess(data)
            return
        }
        XLog.tag(tag).w("request failed: code=${response?.code}, msg=${response?.msg}")
        if (showError != null) host.showError(showError) else host.statusLayout.context.toast(response?.msg ?: "网络异常，请稍后重试")
    }

    /**
     * For list pages: success hands over the list (empty when the server sent none); a failure
     * leaves the page as it is, ends the adapter's load-more spinner and shows a toast.
     */
    fun <T> handleReturnNoPage(
        host: PageHost,
        tag: String,
        state: RequestState<List<T>>,
        adapter: BaseQuickAdapter<*, *>?,
        onSuccess: (List<T>) -> Unit
    ) {
        val response = state.response
        if (response != null && response.success) {
            onSuccess(response.data ?: emptyList())
            return
        }
        XLog.tag(tag).w("request failed: code=${response?.code}, msg=${response?.msg}")
        adapter?.loadMoreComplete()
        host.statusLayout.context.toast(response?.msg ?: "网络异常，请稍后重试")
    }
}
