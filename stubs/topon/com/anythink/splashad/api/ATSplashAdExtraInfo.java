// Stand-in for the TopOn (AnyThink) ad SDK, which can't be had: how a splash ended.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
