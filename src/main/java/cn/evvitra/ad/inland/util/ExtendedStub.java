/*
 * Final subclass of BaseStub that adds no members.
 */
package cn.evvitra.ad.inland.util;

public final class ExtendedStub extends BaseStub {}
