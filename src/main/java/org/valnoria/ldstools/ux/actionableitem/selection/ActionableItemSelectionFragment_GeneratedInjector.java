/*
 * Declares one method that injects members into an ActionableItemSelectionFragment.
 */
package org.valnoria.ldstools.ux.actionableitem.selection;

public interface ActionableItemSelectionFragment_GeneratedInjector {
  void injectActionableItemSelectionFragment(ActionableItemSelectionFragment actionableItemSelectionFragment);
}
