/*
 * Declares an empty final class with no members.
 */
package cn.evvitra.ad.inland.util;

public final class ConfigHolder {}
