/*
 * An empty final class that declares no members.
 */
package cn.evvitra.ad.inland.util;

public final class HttpUtils {}
