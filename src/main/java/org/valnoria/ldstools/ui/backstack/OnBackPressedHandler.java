/*
 * Single-method callback for a back press that returns a boolean result.
 */
package org.valnoria.ldstools.ui.backstack;

public interface OnBackPressedHandler {
    boolean onBackPressed();
}
