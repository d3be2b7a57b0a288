/*
 * Declares the hook Hilt uses to inject dependencies into CustomListsFragment.
 */
package org.valnoria.ldstools.ux.customlist;

public interface CustomListsFragment_GeneratedInjector {
  void injectCustomListsFragment(CustomListsFragment customListsFragment);
}
