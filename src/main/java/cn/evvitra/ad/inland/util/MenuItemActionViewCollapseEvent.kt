/*
 * Carries a MenuItem as an event; data-class equality compares that wrapped item and exposes it
 * through getMenuItem.
 */
package cn.evvitra.ad.inland.util

import android.view.MenuItem

data class MenuItemActionViewCollapseEvent(
    private val menuItem: MenuItem
) : MenuItemHolder() {
    override fun getMenuItem(): MenuItem = menuItem
}
