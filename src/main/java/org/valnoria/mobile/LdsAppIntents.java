/*
 * Declares an empty public class with no members or behavior.
 */
package org.valnoria.mobile;

public class LdsAppIntents {
}
