/*
 * Supplies ProgressRecordDetailsViewModel_AssistedFactory instances to Dagger. Four providers
 * (application, repository, date utility, analytics) are captured at construction. The get method
 * hands them unchanged to a new assisted factory each time. The static create builds this wrapper,
 * and newInstance builds the assisted factory that get also relies on, so every path to an
 * assisted factory goes through one constructor.
 */
package org.valnoria.ldstools.ux.progressrecord.detail;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;
import org.valnoria.ldstools.util.DateUtil;

public final class ProgressRecordDetailsViewModel_AssistedFactory_Factory implements Factory<ProgressRecordDetailsViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<CovenantPathRepository> covenantPathRepositoryProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<Analytics> analyticsProvider;

  public ProgressRecordDetailsViewModel_AssistedFactory_Factory(Provider<Application> applicationProvider,
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<DateUtil> dateUtilProvider, Provider<Analytics> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ProgressRecordDetailsViewModel_AssistedFactory get() {
    // A fresh assisted factory comes back on every call. Only the providers are passed, not their
    // values, so no application, repository, utility or analytics object is resolved here.
    return newInstance(applicationProvider, covenantPathRepositoryProvider, dateUtilProvider, analyticsProvider);
  }

  public static ProgressRecordDetailsViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<DateUtil> dateUtilProvider, Provider<Analytics> analyticsProvider) {
    return new ProgressRecordDetailsViewModel_AssistedFactory_Factory(applicationProvider, covenantPathRepositoryProvider, dateUtilProvider, analyticsProvider);
  }

  public static ProgressRecordDetailsViewModel_AssistedFactory newInstance(
      Provider<Application> application,
      Provider<CovenantPathRepository> covenantPathRepository, Provider<DateUtil> dateUtil,
      Provider<Analytics> analytics) {
    // The argument order follows the assisted factory's constructor: application, repository, date
    // utility, analytics. Each has a different provider type, so putting two of them in the wrong
    // order fails to compile.
    return new ProgressRecordDetailsViewModel_AssistedFactory(application, covenantPathRepository, dateUtil, analytics);
  }
}
