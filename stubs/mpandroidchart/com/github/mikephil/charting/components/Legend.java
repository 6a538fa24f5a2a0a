// Stand-in for MPAndroidChart (not served on Maven Central): only the members this app calls.
package com.github.mikephil.charting.components;

/** The chart's legend; this chart draws none, so only its switch is kept. */
public class Legend extends ComponentBase {
}
