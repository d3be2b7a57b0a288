/*
 * Supplies MembersWithoutCallingsViewModel instances to Dagger. get() resolves the
 * without-callings use case and a ReportUnitSelectionUseCase from providers captured at
 * construction and passes both to the view model's constructor. The static create() and
 * newInstance methods split wiring from building, so the providers are stored early and only read
 * when an instance is requested.
 */
package org.valnoria.ldstools.ux.members.withoutcallings;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.report.ReportUnitSelectionUseCase;

public final class MembersWithoutCallingsViewModel_Factory implements Factory<MembersWithoutCallingsViewModel> {
  private final Provider<MembersWithoutCallingsUseCase> membersWithoutCallingsUseCaseProvider;

  private final Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider;

  public MembersWithoutCallingsViewModel_Factory(
      Provider<MembersWithoutCallingsUseCase> membersWithoutCallingsUseCaseProvider,
      Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider) {
    this.membersWithoutCallingsUseCaseProvider = membersWithoutCallingsUseCaseProvider;
    this.reportUnitSelectionUseCaseProvider = reportUnitSelectionUseCaseProvider;
  }

  @Override
  public MembersWithoutCallingsViewModel get() {
    // Every call constructs a fresh view model, and this factory caches nothing between calls.
    return newInstance(membersWithoutCallingsUseCaseProvider.get(), reportUnitSelectionUseCaseProvider.get());
  }

  public static MembersWithoutCallingsViewModel_Factory create(
      Provider<MembersWithoutCallingsUseCase> membersWithoutCallingsUseCaseProvider,
      Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider) {
    return new MembersWithoutCallingsViewModel_Factory(membersWithoutCallingsUseCaseProvider, reportUnitSelectionUseCaseProvider);
  }

  public static MembersWithoutCallingsViewModel newInstance(
      MembersWithoutCallingsUseCase membersWithoutCallingsUseCase,
      ReportUnitSelectionUseCase reportUnitSelectionUseCase) {
    // The constructor receives the use case first and the unit selection second, and this order
    // must match its declared parameters.
    return new MembersWithoutCallingsViewModel(membersWithoutCallingsUseCase, reportUnitSelectionUseCase);
  }
}
