/*
 * A BaseCallback whose failure type is fixed to Failure.
 */
package cn.evvitra.ad.inland.util;

public interface ResultListener<T> extends BaseCallback<T, Failure> {
}
