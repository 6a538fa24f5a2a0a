/*
 * Declares an empty final class with no fields, constructors or methods of its own.
 */
package cn.evvitra.ad.inland.util;

public final class EmptyMarkerD {}
