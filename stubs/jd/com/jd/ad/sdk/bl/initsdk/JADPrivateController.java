// Stand-in for the JD ad SDK's privacy controller; the app overrides what it allows.
package com.jd.ad.sdk.bl.initsdk;

public abstract class JADPrivateController {
    public String getOaid() { return null; }
}
