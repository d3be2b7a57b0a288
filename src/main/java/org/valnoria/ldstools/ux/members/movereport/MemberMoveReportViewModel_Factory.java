/*
 * Supplies MemberMoveReportViewModel instances to Dagger from a single ReportRepository provider.
 * Each call to get resolves the provider at that moment and hands the result to newInstance, which
 * calls the view model constructor.
 */
package org.valnoria.ldstools.ux.members.movereport;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.report.ReportRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MemberMoveReportViewModel_Factory implements Factory<MemberMoveReportViewModel> {
  private final Provider<ReportRepository> reportRepositoryProvider;

  public MemberMoveReportViewModel_Factory(
      Provider<ReportRepository> reportRepositoryProvider) {
    this.reportRepositoryProvider = reportRepositoryProvider;
  }

  @Override
  public MemberMoveReportViewModel get() {
    // The provider is asked again on every get, so the ReportRepository binding's scope decides
    // whether view models share one repository.
    return newInstance(reportRepositoryProvider.get());
  }

  public static MemberMoveReportViewModel_Factory create(
      Provider<ReportRepository> reportRepositoryProvider) {
    return new MemberMoveReportViewModel_Factory(reportRepositoryProvider);
  }

  // Builds the view model from an already resolved repository, with no provider involved.
  public static MemberMoveReportViewModel newInstance(ReportRepository reportRepository) {
    return new MemberMoveReportViewModel(reportRepository);
  }
}
