/*
 * Supplies ProgressRecordSacramentAttendanceViewModel_AssistedFactory to Dagger. The get method
 * and the static newInstance each construct a new assisted factory around the stored repository
 * provider, and the static create wraps a given provider in this Factory. The provider is never
 * called here, so no repository is resolved at this stage.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.sacrament;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;

public final class ProgressRecordSacramentAttendanceViewModel_AssistedFactory_Factory implements Factory<ProgressRecordSacramentAttendanceViewModel_AssistedFactory> {
  private final Provider<CovenantPathRepository> covenantPathRepositoryProvider;

  public ProgressRecordSacramentAttendanceViewModel_AssistedFactory_Factory(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider) {
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
  }

  @Override
  public ProgressRecordSacramentAttendanceViewModel_AssistedFactory get() {
    // No instance is cached, so every call returns a new assisted factory, and all of them share
    // the one provider.
    return newInstance(covenantPathRepositoryProvider);
  }

  /**
   * This lets callers build the Factory from a provider alone, without using the constructor.
   */
  public static ProgressRecordSacramentAttendanceViewModel_AssistedFactory_Factory create(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider) {
    return new ProgressRecordSacramentAttendanceViewModel_AssistedFactory_Factory(covenantPathRepositoryProvider);
  }

  public static ProgressRecordSacramentAttendanceViewModel_AssistedFactory newInstance(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider) {
    return new ProgressRecordSacramentAttendanceViewModel_AssistedFactory(covenantPathRepositoryProvider);
  }
}
