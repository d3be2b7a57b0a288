/*
 * Declares the one method through which Hilt injects dependencies into a SyncActivity.
 */
package org.valnoria.ldstools.ux.sync;

public interface SyncActivity_GeneratedInjector {
  void injectSyncActivity(SyncActivity syncActivity);
}
