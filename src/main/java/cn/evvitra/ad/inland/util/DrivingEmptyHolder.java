/*
 * Final class with no members, serving only as a named, empty type.
 */
package cn.evvitra.ad.inland.util;

public final class DrivingEmptyHolder {
}
