// Stand-in for TagTextView (com.view.text, not served on Maven Central): only the members this app calls.
package com.view.text.config;

/** What a tag shows: text, an image, or both. */
public enum Type {
    TEXT, IMAGE, TEXT_IMAGE
}
