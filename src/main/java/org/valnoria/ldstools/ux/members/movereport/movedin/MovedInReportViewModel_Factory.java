/*
 * Supplies MovedInReportViewModel to Dagger from five providers: the members-moved repository, the
 * unit-selection use case, the head-of-household uuid use case, NetworkUtil and DateUtil. The
 * public constructor and create both only store these providers. Nothing is resolved until get
 * runs. Then each provider is read once, in constructor order, and the values go to newInstance,
 * which calls the view model constructor directly.
 */
package org.valnoria.ldstools.ux.members.movereport.movedin;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.household.GetAHeadOfHouseholdUuidUseCase;
import org.valnoria.ldstools.model.repository.membersmoved.MembersMovedRepository;
import org.valnoria.ldstools.model.repository.report.ReportUnitSelectionUseCase;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.mobile.network.NetworkUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MovedInReportViewModel_Factory implements Factory<MovedInReportViewModel> {
  // The providers are kept unresolved, so each dependency is fetched only when a view model is
  // actually built. Their binding scopes decide whether repeated get calls see the same objects.
  private final Provider<MembersMovedRepository> membersMovedRepositoryProvider;

  private final Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider;

  private final Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<DateUtil> dateUtilProvider;

  public MovedInReportViewModel_Factory(
      Provider<MembersMovedRepository> membersMovedRepositoryProvider,
      Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider,
      Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider,
      Provider<NetworkUtil> networkUtilProvider, Provider<DateUtil> dateUtilProvider) {
    this.membersMovedRepositoryProvider = membersMovedRepositoryProvider;
    this.reportUnitSelectionUseCaseProvider = reportUnitSelectionUseCaseProvider;
    this.getAHeadOfHouseholdUuidUseCaseProvider = getAHeadOfHouseholdUuidUseCaseProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public MovedInReportViewModel get() {
    // The arguments follow MovedInReportViewModel's parameter order. All five types differ, so
    // swapping any two, for example NetworkUtil and DateUtil, fails to compile instead of silently
    // miswiring.
    return newInstance(membersMovedRepositoryProvider.get(), reportUnitSelectionUseCaseProvider.get(), getAHeadOfHouseholdUuidUseCaseProvider.get(), networkUtilProvider.get(), dateUtilProvider.get());
  }

  public static MovedInReportViewModel_Factory create(
      Provider<MembersMovedRepository> membersMovedRepositoryProvider,
      Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider,
      Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider,
      Provider<NetworkUtil> networkUtilProvider, Provider<DateUtil> dateUtilProvider) {
    // Gives the same result as calling the public constructor with these five providers.
    return new MovedInReportViewModel_Factory(membersMovedRepositoryProvider, reportUnitSelectionUseCaseProvider, getAHeadOfHouseholdUuidUseCaseProvider, networkUtilProvider, dateUtilProvider);
  }

  public static MovedInReportViewModel newInstance(
      MembersMovedRepository membersMovedRepository,
      ReportUnitSelectionUseCase reportUnitSelectionUseCase,
      GetAHeadOfHouseholdUuidUseCase getAHeadOfHouseholdUuidUseCase, NetworkUtil networkUtil,
      DateUtil dateUtil) {
    // Lets callers pass dependencies they already hold, skipping the providers and any lazy
    // resolution.
    return new MovedInReportViewModel(membersMovedRepository, reportUnitSelectionUseCase, getAHeadOfHouseholdUuidUseCase, networkUtil, dateUtil);
  }
}
