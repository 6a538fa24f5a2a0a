package cn.evvitra.ad.inland.util

/**
 * Sits between [StepDetector] and the listener set with [initListener], passing every step and status
 * report on; reports that arrive before a listener is set are dropped.
 */
class StepEventRelay : StepStatusCallback {
    private var listener: StepStatusCallback? = null

    fun initListener(listener: StepStatusCallback) {
        this.listener = listener
    }

    override fun stepChanged(steps: Int) {
        listener?.stepChanged(steps)
    }

    override fun statusChange(status: Int, fl: Float, restart: Boolean) {
        listener?.statusChange(status, fl, restart)
    }
}
