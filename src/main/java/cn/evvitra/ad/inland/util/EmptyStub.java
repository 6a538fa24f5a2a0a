/*
 * Final class with no members, so it holds no state.
 */
package cn.evvitra.ad.inland.util;

public final class EmptyStub {}
