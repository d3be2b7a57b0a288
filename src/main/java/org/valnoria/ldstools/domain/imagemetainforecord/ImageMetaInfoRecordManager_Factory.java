/*
 * Builds ImageMetaInfoRecordManager objects for Dagger. Each time get runs, it asks the held
 * DatabaseManager provider for a value and passes it to the manager's constructor.
 */
package org.valnoria.ldstools.domain.imagemetainforecord;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class ImageMetaInfoRecordManager_Factory implements Factory<ImageMetaInfoRecordManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public ImageMetaInfoRecordManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public ImageMetaInfoRecordManager get() {
    // Each call returns a new instance, so any reuse of managers happens outside this factory.
    return new ImageMetaInfoRecordManager(databaseManagerProvider.get());
  }

  public static Factory<ImageMetaInfoRecordManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ImageMetaInfoRecordManager_Factory(databaseManagerProvider);
  }
}
