/*
 * Implements ComplainCallback with submit and cancel handlers that do nothing.
 */
package app.dallatra.com.activities.dra.activities

import callback.ComplainCallback

class ComplainListener : ComplainCallback {

    override fun onSubmit(content: String) {

    }

    override fun onCancel() {
    }
}
