/*
 * Declares an empty class with no fields or methods, so its only use is as a type.
 */
package com.elrivio.tederen.activity.store.event;

public class MyStoreEvent {
}
