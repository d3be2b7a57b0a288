/*
 * Supplies MovedOutReportViewModel to Dagger from three providers: the members-moved repository,
 * the unit-selection use case and DateUtil. Construction and create only store the providers. get
 * resolves each of them at call time and passes the results, in constructor order, to newInstance.
 */
package org.valnoria.ldstools.ux.members.movereport.movedout;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.membersmoved.MembersMovedRepository;
import org.valnoria.ldstools.model.repository.report.ReportUnitSelectionUseCase;
import org.valnoria.ldstools.util.DateUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MovedOutReportViewModel_Factory implements Factory<MovedOutReportViewModel> {
  // These are held as providers rather than values, so nothing is fetched until a view model is
  // requested.
  private final Provider<MembersMovedRepository> membersMovedRepositoryProvider;

  private final Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider;

  private final Provider<DateUtil> dateUtilProvider;

  public MovedOutReportViewModel_Factory(
      Provider<MembersMovedRepository> membersMovedRepositoryProvider,
      Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider,
      Provider<DateUtil> dateUtilProvider) {
    this.membersMovedRepositoryProvider = membersMovedRepositoryProvider;
    this.reportUnitSelectionUseCaseProvider = reportUnitSelectionUseCaseProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public MovedOutReportViewModel get() {
    // Every call reads all three providers again. Whether two view models share a repository
    // depends on that binding's scope, not on this factory.
    return newInstance(membersMovedRepositoryProvider.get(), reportUnitSelectionUseCaseProvider.get(), dateUtilProvider.get());
  }

  public static MovedOutReportViewModel_Factory create(
      Provider<MembersMovedRepository> membersMovedRepositoryProvider,
      Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider,
      Provider<DateUtil> dateUtilProvider) {
    // Gives the same result as calling the public constructor with these providers.
    return new MovedOutReportViewModel_Factory(membersMovedRepositoryProvider, reportUnitSelectionUseCaseProvider, dateUtilProvider);
  }

  public static MovedOutReportViewModel newInstance(
      MembersMovedRepository membersMovedRepository,
      ReportUnitSelectionUseCase reportUnitSelectionUseCase, DateUtil dateUtil) {
    // The three parameter types are distinct, so any argument put in the wrong order is caught at
    // compile time.
    return new MovedOutReportViewModel(membersMovedRepository, reportUnitSelectionUseCase, dateUtil);
  }
}
