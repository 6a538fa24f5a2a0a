/*
 * Abstract base class without members, marked with ClassDefaults and as GWT-compatible with
 * emulation enabled.
 */
package cn.evvitra.ad.inland.util;

import com.google.common.annotations.GwtCompatible;

@ClassDefaults
@GwtCompatible(emulated = true)
public abstract class GwtEmulatedBase {
}
