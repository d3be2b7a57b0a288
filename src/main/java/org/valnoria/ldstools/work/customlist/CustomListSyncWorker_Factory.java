/*
 * Builds CustomListSyncWorker from the run-time context and WorkerParameters plus a ListRepository
 * obtained from its provider. The get method forwards to newInstance, which only invokes the
 * worker constructor, and create wraps the constructor.
 */
package org.valnoria.ldstools.work.customlist;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.list.ListRepository;

public final class CustomListSyncWorker_Factory {
  private final Provider<ListRepository> listRepositoryProvider;

  public CustomListSyncWorker_Factory(Provider<ListRepository> listRepositoryProvider) {
    this.listRepositoryProvider = listRepositoryProvider;
  }

  public CustomListSyncWorker get(Context appContext, WorkerParameters workerParams) {
    // The repository is fetched per call, so whether workers share it depends on how the provider
    // is scoped.
    return newInstance(appContext, workerParams, listRepositoryProvider.get());
  }

  public static CustomListSyncWorker_Factory create(
      Provider<ListRepository> listRepositoryProvider) {
    return new CustomListSyncWorker_Factory(listRepositoryProvider);
  }

  public static CustomListSyncWorker newInstance(Context appContext, WorkerParameters workerParams,
      ListRepository listRepository) {
    return new CustomListSyncWorker(appContext, workerParams, listRepository);
  }
}
