package cn.evvitra.ad.inland.util;

/**
 * 位于cn.evvitra.ad.inland.util包中的"EmptyMarker"类.
 * 描述：空标记
 */
public final class EmptyMarker {
}
