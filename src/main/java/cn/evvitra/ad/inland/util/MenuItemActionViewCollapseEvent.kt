package cn.evvitra.ad.inland.util

import android.view.MenuItem

/**
 * Equality and hashCode use only menuItem, the sole constructor property.
 */
data class MenuItemActionViewCollapseEvent(
    override val menuItem: MenuItem
) : MenuItemHolder() {
}
