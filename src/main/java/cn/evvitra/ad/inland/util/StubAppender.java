/*
 * Final class implementing Stub with no members.
 */
package cn.evvitra.ad.inland.util;

public final class StubAppender implements Stub {}
