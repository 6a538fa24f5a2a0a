// Stand-in for NewbieGuide (com.app.hubert.guide, not served on Maven Central): only the members this app calls.
package com.app.hubert.guide.model;

/** A layout placed beside a highlight; the app passes none, and this stand-in places none. */
public class RelativeGuide {
}
