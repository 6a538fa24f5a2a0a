/*
 * Empty final class; it holds no state and defines no behavior.
 */
package cn.evvitra.ad.inland.util;

public final class Placeholder {
}
