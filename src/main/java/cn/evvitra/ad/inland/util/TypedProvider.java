/*
 * A Provider subtype with a type parameter that adds no members.
 */
package cn.evvitra.ad.inland.util;

import javax.inject.Provider;

public interface TypedProvider<T> extends Provider<T> {
}
