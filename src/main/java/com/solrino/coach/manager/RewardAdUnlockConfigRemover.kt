/*
 * Serves as cancelConfigRequest for the config callback and the lifecycle observer. It reads the
 * callback from its Ref only when invoked, so the Ref may be filled after this object is made.
 */
package com.solrino.coach.manager

import com.solrino.coach.ads.AdFeatureConfigManager
import kotlin.jvm.internal.Ref

// Unregisters the pending ad config callback, at most once.
internal class RewardAdUnlockConfigRemover(
    private val callbackActive: Ref.BooleanRef,
    private val configCallback: Ref.ObjectRef<(Boolean) -> Unit>
) : () -> Unit {
    override fun invoke() {
        // The flag is cleared before removal, so a second call from the other path does nothing.
        if (callbackActive.element) {
            callbackActive.element = false
            AdFeatureConfigManager.removeCallback(configCallback.element)
        }
    }
}
