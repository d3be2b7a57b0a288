/*
 * Holds data-binding field id constants, and only _all is declared here.
 */
package org.valnoria.mobile.ui;

public class BR {
    public static final int _all = 0;
}
