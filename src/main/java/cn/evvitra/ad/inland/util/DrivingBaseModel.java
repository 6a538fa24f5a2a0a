/*
 * Empty abstract base type carrying a marker annotation and GWT-compatibility metadata.
 */
package cn.evvitra.ad.inland.util;

import com.google.common.annotations.GwtCompatible;

@DrivingModelMarker
@GwtCompatible(emulated = true)
public abstract class DrivingBaseModel {

}
