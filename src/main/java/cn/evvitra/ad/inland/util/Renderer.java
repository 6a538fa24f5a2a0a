package cn.evvitra.ad.inland.util;

/**
 * A single-method contract that turns any object into a string.
 */
public interface Renderer {
    String doRender(Object object);
}
