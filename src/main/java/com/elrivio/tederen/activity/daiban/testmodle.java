/*
 * Declares an empty class with no fields or methods.
 */
package com.elrivio.tederen.activity.daiban;

public class testmodle {
}
