/*
 * Supplies ProgressRecordNameViewModel_AssistedFactory instances to Dagger. Three providers
 * (application, repository, date utility) are captured once and passed unresolved to each assisted
 * factory that get builds through newInstance. The static create builds this wrapper itself.
 */
package org.valnoria.ldstools.ux.progressrecord.detail;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;
import org.valnoria.ldstools.util.DateUtil;

public final class ProgressRecordNameViewModel_AssistedFactory_Factory implements Factory<ProgressRecordNameViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<CovenantPathRepository> covenantPathRepositoryProvider;

  private final Provider<DateUtil> dateUtilProvider;

  public ProgressRecordNameViewModel_AssistedFactory_Factory(
      Provider<Application> applicationProvider,
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<DateUtil> dateUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public ProgressRecordNameViewModel_AssistedFactory get() {
    // A new assisted factory is built per call, and no dependency is resolved here.
    return newInstance(applicationProvider, covenantPathRepositoryProvider, dateUtilProvider);
  }

  public static ProgressRecordNameViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<DateUtil> dateUtilProvider) {
    // Only stores the three providers; no assisted factory exists until get is called.
    return new ProgressRecordNameViewModel_AssistedFactory_Factory(applicationProvider, covenantPathRepositoryProvider, dateUtilProvider);
  }

  public static ProgressRecordNameViewModel_AssistedFactory newInstance(
      Provider<Application> application,
      Provider<CovenantPathRepository> covenantPathRepository, Provider<DateUtil> dateUtil) {
    // The order (application, repository, date utility) follows the assisted factory's
    // constructor, and the differing provider types stop two of them from being swapped.
    return new ProgressRecordNameViewModel_AssistedFactory(application, covenantPathRepository, dateUtil);
  }
}
