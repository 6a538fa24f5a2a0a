/*
 * Dialog callback whose confirm and cancel handlers both do nothing.
 */
package com.solrino.coach

import cn.evvitra.ad.inland.util.DialogCallback

class EmptyDialogCallback : DialogCallback {
    override fun onConfirm() {
    }

    override fun onCancel() {
    }
}
