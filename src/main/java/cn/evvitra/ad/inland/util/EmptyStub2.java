/*
 * Final class with no members, so it declares nothing and holds no state.
 */
package cn.evvitra.ad.inland.util;

public final class EmptyStub2 {
}
