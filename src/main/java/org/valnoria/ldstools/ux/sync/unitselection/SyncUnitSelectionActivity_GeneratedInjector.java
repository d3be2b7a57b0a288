/*
 * Declares the one method a component uses to inject fields into a SyncUnitSelectionActivity.
 */
package org.valnoria.ldstools.ux.sync.unitselection;

public interface SyncUnitSelectionActivity_GeneratedInjector {
  void injectSyncUnitSelectionActivity(SyncUnitSelectionActivity syncUnitSelectionActivity);
}
