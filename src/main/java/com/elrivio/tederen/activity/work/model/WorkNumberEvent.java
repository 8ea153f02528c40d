/*
 * Declares a type with no fields or methods, so an instance carries no data beyond its class.
 */
package com.elrivio.tederen.activity.work.model;

public class WorkNumberEvent {
}
