/*
 * Empty class: it declares no fields, constructors or methods.
 */
package com.zenvero.advista.mob.ad;

public class AdPlaceholder {
}
