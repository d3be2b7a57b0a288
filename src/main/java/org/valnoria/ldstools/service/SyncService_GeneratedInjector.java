/*
 * Declares the hook Dagger calls to fill a SyncService's injected fields.
 */
package org.valnoria.ldstools.service;

public interface SyncService_GeneratedInjector {
  void injectSyncService(SyncService syncService);
}
