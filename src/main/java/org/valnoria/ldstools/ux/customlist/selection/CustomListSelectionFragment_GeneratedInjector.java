/*
 * Declares the method Hilt calls to fill the injected fields of a CustomListSelectionFragment.
 */
package org.valnoria.ldstools.ux.customlist.selection;

public interface CustomListSelectionFragment_GeneratedInjector {
  void injectCustomListSelectionFragment(CustomListSelectionFragment customListSelectionFragment);
}
