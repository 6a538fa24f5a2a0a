// Stand-in for TagTextView (com.view.text, not served on Maven Central): only the members this app calls.
package com.view.text.config;

/** Which side of the text a tag's image sits on. */
public enum Orientation {
    LEFT, TOP, RIGHT, BOTTOM
}
