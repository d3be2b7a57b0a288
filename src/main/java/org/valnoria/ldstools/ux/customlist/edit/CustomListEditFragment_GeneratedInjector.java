/*
 * Declares the method Hilt calls to fill the injected fields of a CustomListEditFragment.
 */
package org.valnoria.ldstools.ux.customlist.edit;

public interface CustomListEditFragment_GeneratedInjector {
  void injectCustomListEditFragment(CustomListEditFragment customListEditFragment);
}
