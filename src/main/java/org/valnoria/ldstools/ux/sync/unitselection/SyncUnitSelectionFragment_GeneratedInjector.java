/*
 * Declares the one method a component uses to inject fields into a SyncUnitSelectionFragment.
 */
package org.valnoria.ldstools.ux.sync.unitselection;

public interface SyncUnitSelectionFragment_GeneratedInjector {
  void injectSyncUnitSelectionFragment(SyncUnitSelectionFragment syncUnitSelectionFragment);
}
