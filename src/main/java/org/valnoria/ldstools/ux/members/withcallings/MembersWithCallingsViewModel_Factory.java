/*
 * Supplies MembersWithCallingsViewModel instances to Dagger. It resolves a
 * MembersWithCallingsUseCase and a ReportUnitSelectionUseCase from their providers and passes both
 * to the view model's constructor. The providers are captured through create() and are only
 * queried inside get(), so the factory can be wired up before any of its dependencies exists.
 */
package org.valnoria.ldstools.ux.members.withcallings;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.report.ReportUnitSelectionUseCase;

public final class MembersWithCallingsViewModel_Factory implements Factory<MembersWithCallingsViewModel> {
  private final Provider<MembersWithCallingsUseCase> membersWithCallingsUseCaseProvider;

  private final Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider;

  public MembersWithCallingsViewModel_Factory(
      Provider<MembersWithCallingsUseCase> membersWithCallingsUseCaseProvider,
      Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider) {
    this.membersWithCallingsUseCaseProvider = membersWithCallingsUseCaseProvider;
    this.reportUnitSelectionUseCaseProvider = reportUnitSelectionUseCaseProvider;
  }

  @Override
  public MembersWithCallingsViewModel get() {
    // A new view model object is built on every call, and this factory keeps no instance of its
    // own.
    return newInstance(membersWithCallingsUseCaseProvider.get(), reportUnitSelectionUseCaseProvider.get());
  }

  public static MembersWithCallingsViewModel_Factory create(
      Provider<MembersWithCallingsUseCase> membersWithCallingsUseCaseProvider,
      Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider) {
    return new MembersWithCallingsViewModel_Factory(membersWithCallingsUseCaseProvider, reportUnitSelectionUseCaseProvider);
  }

  public static MembersWithCallingsViewModel newInstance(
      MembersWithCallingsUseCase membersWithCallingsUseCase,
      ReportUnitSelectionUseCase reportUnitSelectionUseCase) {
    // The argument order here must match the view model's constructor, with the use case first and
    // the unit selection second.
    return new MembersWithCallingsViewModel(membersWithCallingsUseCase, reportUnitSelectionUseCase);
  }
}
