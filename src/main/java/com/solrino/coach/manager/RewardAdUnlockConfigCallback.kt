/*
 * Receives the one answer from the ad feature config lookup. It shares callbackActive and
 * cancelConfigRequest with RewardAdUnlockConfigRemover and ConfigLifecycleObserver, so whichever
 * of them acts first disables the others.
 */
package com.solrino.coach.manager

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import kotlin.jvm.internal.Ref
import java.lang.ref.WeakReference

// Receives the ad config result: runs the ad flow when ads are enabled, otherwise offers VIP.
internal class RewardAdUnlockConfigCallback(
    private val callbackActive: Ref.BooleanRef,
    private val cancelConfigRequest: Ref.ObjectRef<() -> Unit>,
    private val activityRef: WeakReference<FragmentActivity>,
    private val lifecycleObserver: ConfigLifecycleObserver,
    private val onAdsEnabled: () -> Unit,
    private val fragmentManagerRef: WeakReference<FragmentManager>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // After the remover has cleared the flag, whether on destroy or after an earlier answer,
        // late answers are ignored.
        if (!callbackActive.element) return

        // Unregisters the callback and detaches the destroy observer before any UI work, so
        // neither fires again for this request.
        cancelConfigRequest.element()
        activityRef.get()?.lifecycle?.removeObserver(lifecycleObserver)

        // Both checks must read exactly false. A cleared weak reference gives null, which also
        // skips all UI.
        if (activityRef.get()?.isFinishing == false && activityRef.get()?.isDestroyed == false) {
            if (enabled) onAdsEnabled() else {
                fragmentManagerRef.get()?.takeIf { !it.isDestroyed }?.let {
                    VipManager.showVipDialog(it)
                }
            }
        }
    }
}
