// Stand-in for AgentWeb (com.just.agentweb, not served on Maven Central): only the members this app calls.
package com.just.agentweb;

/** Settings of how AgentWeb's web client treats links the page cannot show. */
public class DefaultWebClient {
    /** ASK: a link to another app asks the user before opening it (without it, the app opens at once). */
    public enum OpenOtherPageWays {
        ASK
    }
}
