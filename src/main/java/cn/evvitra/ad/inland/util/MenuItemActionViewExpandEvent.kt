/*
 * Wraps a MenuItem and returns it through the overridden MenuItemHolder getMenuItem.
 */
package cn.evvitra.ad.inland.util

import android.view.MenuItem

data class MenuItemActionViewExpandEvent(private val menuItem: MenuItem) : MenuItemHolder() {
    override fun getMenuItem(): MenuItem = menuItem
}
