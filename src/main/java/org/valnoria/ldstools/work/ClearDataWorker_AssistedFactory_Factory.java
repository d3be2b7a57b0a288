/*
 * Supplies ClearDataWorker_AssistedFactory objects to Dagger, passing along the LDSToolsServices
 * provider itself rather than a resolved service.
 */
package org.valnoria.ldstools.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.webservice.LDSToolsServices;

public final class ClearDataWorker_AssistedFactory_Factory implements Factory<ClearDataWorker_AssistedFactory> {
  private final Provider<LDSToolsServices> toolsServiceProvider;

  public ClearDataWorker_AssistedFactory_Factory(
      Provider<LDSToolsServices> toolsServiceProvider) {
    this.toolsServiceProvider = toolsServiceProvider;
  }

  /**
   * Builds a fresh factory through newInstance on each call. create is the static way to build
   * this class, and newInstance is the static way to build the assisted factory.
   */
  @Override
  public ClearDataWorker_AssistedFactory get() {
    return newInstance(toolsServiceProvider);
  }

  public static ClearDataWorker_AssistedFactory_Factory create(
      Provider<LDSToolsServices> toolsServiceProvider) {
    return new ClearDataWorker_AssistedFactory_Factory(toolsServiceProvider);
  }

  public static ClearDataWorker_AssistedFactory newInstance(
      Provider<LDSToolsServices> toolsService) {
    return new ClearDataWorker_AssistedFactory(toolsService);
  }
}
