/*
 * Declares the method Hilt calls to fill the injected fields of a CustomListViewFragment.
 */
package org.valnoria.ldstools.ux.customlist.view;

public interface CustomListViewFragment_GeneratedInjector {
  void injectCustomListViewFragment(CustomListViewFragment customListViewFragment);
}
