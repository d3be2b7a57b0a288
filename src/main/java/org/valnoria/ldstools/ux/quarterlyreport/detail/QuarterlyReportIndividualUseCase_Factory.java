/*
 * Builds QuarterlyReportIndividualUseCase for Dagger from three Providers: the report repository,
 * the profile-image request builder use case and analytics. Each get() call resolves all three and
 * passes them to newInstance, which calls the use case's constructor. The same factory type feeds
 * the entry view model's factory, which receives the use case through its own Provider.
 */
package org.valnoria.ldstools.ux.quarterlyreport.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.member.GetIndividualProfileImageRequestBuilderUseCase;
import org.valnoria.ldstools.model.repository.report.QuarterlyReportRepository;

public final class QuarterlyReportIndividualUseCase_Factory implements Factory<QuarterlyReportIndividualUseCase> {
  private final Provider<QuarterlyReportRepository> quarterlyReportRepositoryProvider;

  /**
   * Supplies the use case that builds an individual's profile-image request; it is read fresh on
   * every get().
   */
  private final Provider<GetIndividualProfileImageRequestBuilderUseCase> getIndividualProfileImageRequestBuilderUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  public QuarterlyReportIndividualUseCase_Factory(
      Provider<QuarterlyReportRepository> quarterlyReportRepositoryProvider,
      Provider<GetIndividualProfileImageRequestBuilderUseCase> getIndividualProfileImageRequestBuilderUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    this.quarterlyReportRepositoryProvider = quarterlyReportRepositoryProvider;
    this.getIndividualProfileImageRequestBuilderUseCaseProvider = getIndividualProfileImageRequestBuilderUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public QuarterlyReportIndividualUseCase get() {
    // A new use case is constructed on every call, since nothing here caches the result; any
    // sharing comes from how this factory is scoped where it is bound.
    return newInstance(quarterlyReportRepositoryProvider.get(), getIndividualProfileImageRequestBuilderUseCaseProvider.get(), analyticsProvider.get());
  }

  public static QuarterlyReportIndividualUseCase_Factory create(
      Provider<QuarterlyReportRepository> quarterlyReportRepositoryProvider,
      Provider<GetIndividualProfileImageRequestBuilderUseCase> getIndividualProfileImageRequestBuilderUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    // Same as the public constructor, with the arguments in the same order.
    return new QuarterlyReportIndividualUseCase_Factory(quarterlyReportRepositoryProvider, getIndividualProfileImageRequestBuilderUseCaseProvider, analyticsProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the use case directly; the
   * parameter order must match the use case's constructor.
   */
  public static QuarterlyReportIndividualUseCase newInstance(
      QuarterlyReportRepository quarterlyReportRepository,
      GetIndividualProfileImageRequestBuilderUseCase getIndividualProfileImageRequestBuilderUseCase,
      Analytics analytics) {
    return new QuarterlyReportIndividualUseCase(quarterlyReportRepository, getIndividualProfileImageRequestBuilderUseCase, analytics);
  }
}
