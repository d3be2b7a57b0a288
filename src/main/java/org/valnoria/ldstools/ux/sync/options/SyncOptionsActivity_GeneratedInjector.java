/*
 * Declares the one method through which Hilt injects dependencies into a SyncOptionsActivity.
 */
package org.valnoria.ldstools.ux.sync.options;

public interface SyncOptionsActivity_GeneratedInjector {
  void injectSyncOptionsActivity(SyncOptionsActivity syncOptionsActivity);
}
