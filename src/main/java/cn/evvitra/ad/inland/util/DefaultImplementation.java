/*
 * Final subclass with no members of its own; all behaviour comes from AbstractImplementation.
 */
package cn.evvitra.ad.inland.util;

public final class DefaultImplementation extends AbstractImplementation {
}
