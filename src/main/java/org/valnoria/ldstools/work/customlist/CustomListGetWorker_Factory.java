/*
 * Builds CustomListGetWorker from the run-time context and WorkerParameters plus a
 * ListsSyncRepository drawn from its provider. The get method forwards to newInstance, which calls
 * the worker constructor directly, and create is a static constructor wrapper.
 */
package org.valnoria.ldstools.work.customlist;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.model.sync.list.ListsSyncRepository;

public final class CustomListGetWorker_Factory {
  private final Provider<ListsSyncRepository> listsSyncRepositoryProvider;

  public CustomListGetWorker_Factory(Provider<ListsSyncRepository> listsSyncRepositoryProvider) {
    this.listsSyncRepositoryProvider = listsSyncRepositoryProvider;
  }

  public CustomListGetWorker get(Context appContext, WorkerParameters workerParams) {
    // The provider is queried on every call, so its scoping decides whether workers share one
    // repository.
    return newInstance(appContext, workerParams, listsSyncRepositoryProvider.get());
  }

  public static CustomListGetWorker_Factory create(
      Provider<ListsSyncRepository> listsSyncRepositoryProvider) {
    return new CustomListGetWorker_Factory(listsSyncRepositoryProvider);
  }

  public static CustomListGetWorker newInstance(Context appContext, WorkerParameters workerParams,
      ListsSyncRepository listsSyncRepository) {
    return new CustomListGetWorker(appContext, workerParams, listsSyncRepository);
  }
}
