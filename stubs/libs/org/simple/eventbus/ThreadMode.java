/* Stand-in for AndroidEventBus (org.simple.eventbus), not served on Maven Central: the thread a subscriber method runs on. */
package org.simple.eventbus;

public enum ThreadMode {
    /** On the Android main thread (the default). */
    MAIN,
    /** On the thread that posted the event. */
    POST,
    /** On a background thread. */
    ASYNC
}
