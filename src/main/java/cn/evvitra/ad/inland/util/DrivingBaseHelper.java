/*
 * Declares a final subclass of SynchronizedHelper that adds no members.
 */
package cn.evvitra.ad.inland.util;

public final class DrivingBaseHelper extends SynchronizedHelper { }
