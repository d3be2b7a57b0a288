/*
 * Supplies ProgressRecordReportViewModel_AssistedFactory instances to Dagger. It captures a
 * repository provider and an analytics provider at construction. The instance method get and the
 * static newInstance both end in the assisted factory's constructor, and the providers are passed
 * on unresolved.
 */
package org.valnoria.ldstools.ux.progressrecord;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;

public final class ProgressRecordReportViewModel_AssistedFactory_Factory implements Factory<ProgressRecordReportViewModel_AssistedFactory> {
  private final Provider<CovenantPathRepository> covenantPathRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public ProgressRecordReportViewModel_AssistedFactory_Factory(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ProgressRecordReportViewModel_AssistedFactory get() {
    // A new assisted factory is built on every call. Only the providers are passed, so no
    // repository or analytics object is created here.
    return newInstance(covenantPathRepositoryProvider, analyticsProvider);
  }

  public static ProgressRecordReportViewModel_AssistedFactory_Factory create(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    // Builds this wrapper, not the assisted factory; it only stores the two providers.
    return new ProgressRecordReportViewModel_AssistedFactory_Factory(covenantPathRepositoryProvider, analyticsProvider);
  }

  public static ProgressRecordReportViewModel_AssistedFactory newInstance(
      Provider<CovenantPathRepository> covenantPathRepository, Provider<Analytics> analytics) {
    return new ProgressRecordReportViewModel_AssistedFactory(covenantPathRepository, analytics);
  }
}
