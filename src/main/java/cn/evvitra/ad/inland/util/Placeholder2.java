/*
 * Empty final class with no fields, methods or declared constructors.
 */
package cn.evvitra.ad.inland.util;

public final class Placeholder2 {
}
