package com.zenvero.advista.mob.ad;

/**
 * One loaded Advista (JiaTou) ad; the SDK's service can't be had, so none is ever loaded.
 */
public interface TemplateAd {
    AdControllerProxy getAdControllerProxy();
}
