/*
 * Declares the hook Hilt calls to inject a SyncResultsFragment's dependencies.
 */
package org.valnoria.ldstools.ux.syncresult;

public interface SyncResultsFragment_GeneratedInjector {
  void injectSyncResultsFragment(SyncResultsFragment syncResultsFragment);
}
