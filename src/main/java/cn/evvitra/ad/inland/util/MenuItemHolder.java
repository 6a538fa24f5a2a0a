/*
 * Abstract base whose subclasses must supply a non-null MenuItem through getMenuItem().
 */
package cn.evvitra.ad.inland.util;

import android.view.MenuItem;

import org.jetbrains.annotations.NotNull;

public abstract class MenuItemHolder {

   public MenuItemHolder() {}

   @NotNull
   public abstract MenuItem getMenuItem();

}
