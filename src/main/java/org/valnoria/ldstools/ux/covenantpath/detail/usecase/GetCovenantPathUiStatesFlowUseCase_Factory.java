/*
 * Builds a GetCovenantPathUiStatesFlowUseCase, the widest of these dependency sets, from thirteen
 * providers. Six are the details, actions, progress, commitment, sacrament and missionary use
 * cases, each of which has a factory in this package. The rest are the number picker and friend
 * bottom sheet use cases, the repository, phone and email utilities, the profile image request
 * builder and external intents. The constructor only stores the providers; each get fetches all
 * thirteen, left to right, and passes them to a new use case.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase;

import dagger.internal.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.domain.member.GetIndividualProfileImageRequestBuilderUseCase;
import org.valnoria.ldstools.repo.covenantpath.CovenantPathRepository;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;
import org.valnoria.ldstools.ux.covenantpath.detail.friend.detail.FriendBottomSheetUseCase;
import org.valnoria.ldstools.ux.missionary.list.MissionaryNumberPickerUseCase;

public final class GetCovenantPathUiStatesFlowUseCase_Factory implements Provider<GetCovenantPathUiStatesFlowUseCase> {
  private javax.inject.Provider<GetIndividualProfileImageRequestBuilderUseCase> getIndividualProfileImageRequestBuilderUseCaseProvider;
  /**
   * A details use case takes nine constructor arguments of its own, as
   * CovenantPathDetailsUseCase_Factory shows.
   */
  private javax.inject.Provider<CovenantPathDetailsUseCase> covenantPathDetailsUseCaseProvider;
  private javax.inject.Provider<CovenantPathDetailsActionsUseCase> covenantPathDetailsActionsUseCaseProvider;
  /**
   * Building a progress use case also requires the ministering flow and temple help URL use cases,
   * so resolving this provider involves those as well.
   */
  private javax.inject.Provider<GetCovenantPathProgressUiStateUseCase> getCovenantPathProgressUiStateUseCaseProvider;
  private javax.inject.Provider<GetCovenantPathCommitmentUiStateUseCase> getCovenantPathCommitmentUiStateUseCaseProvider;
  private javax.inject.Provider<GetCovenantPathSacramentUiStateUseCase> getCovenantPathSacramentUiStateUseCaseProvider;
  private javax.inject.Provider<CovenantPathMissionaryUseCase> covenantPathMissionaryUseCaseProvider;
  /**
   * Imported from the missionary list package, so this flow also relies on code outside the
   * covenant path detail area.
   */
  private javax.inject.Provider<MissionaryNumberPickerUseCase> missionaryNumberPickerUseCaseProvider;
  private javax.inject.Provider<FriendBottomSheetUseCase> friendBottomSheetUseCaseProvider;
  private javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider;
  /**
   * Named phoneUtilProvider although it supplies PhoneNumberUtil; the name is used only within
   * this class.
   */
  private javax.inject.Provider<PhoneNumberUtil> phoneUtilProvider;
  private javax.inject.Provider<EmailUtil> emailUtilProvider;
  private javax.inject.Provider<ExternalIntents> externalIntentsProvider;

  /**
   * Parameter order matches the field order and the argument order in get; any reordering must
   * keep all three in step.
   */
  public GetCovenantPathUiStatesFlowUseCase_Factory(
      javax.inject.Provider<GetIndividualProfileImageRequestBuilderUseCase> getIndividualProfileImageRequestBuilderUseCaseProvider,
      javax.inject.Provider<CovenantPathDetailsUseCase> covenantPathDetailsUseCaseProvider,
      javax.inject.Provider<CovenantPathDetailsActionsUseCase> covenantPathDetailsActionsUseCaseProvider,
      javax.inject.Provider<GetCovenantPathProgressUiStateUseCase> getCovenantPathProgressUiStateUseCaseProvider,
      javax.inject.Provider<GetCovenantPathCommitmentUiStateUseCase> getCovenantPathCommitmentUiStateUseCaseProvider,
      javax.inject.Provider<GetCovenantPathSacramentUiStateUseCase> getCovenantPathSacramentUiStateUseCaseProvider,
      javax.inject.Provider<CovenantPathMissionaryUseCase> covenantPathMissionaryUseCaseProvider,
      javax.inject.Provider<MissionaryNumberPickerUseCase> missionaryNumberPickerUseCaseProvider,
      javax.inject.Provider<FriendBottomSheetUseCase> friendBottomSheetUseCaseProvider,
      javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      javax.inject.Provider<PhoneNumberUtil> phoneUtilProvider,
      javax.inject.Provider<EmailUtil> emailUtilProvider,
      javax.inject.Provider<ExternalIntents> externalIntentsProvider) {
    // These assignments store providers only; no dependency is resolved until get.
    this.getIndividualProfileImageRequestBuilderUseCaseProvider = getIndividualProfileImageRequestBuilderUseCaseProvider;
    this.covenantPathDetailsUseCaseProvider = covenantPathDetailsUseCaseProvider;
    this.covenantPathDetailsActionsUseCaseProvider = covenantPathDetailsActionsUseCaseProvider;
    this.getCovenantPathProgressUiStateUseCaseProvider = getCovenantPathProgressUiStateUseCaseProvider;
    this.getCovenantPathCommitmentUiStateUseCaseProvider = getCovenantPathCommitmentUiStateUseCaseProvider;
    this.getCovenantPathSacramentUiStateUseCaseProvider = getCovenantPathSacramentUiStateUseCaseProvider;
    this.covenantPathMissionaryUseCaseProvider = covenantPathMissionaryUseCaseProvider;
    this.missionaryNumberPickerUseCaseProvider = missionaryNumberPickerUseCaseProvider;
    this.friendBottomSheetUseCaseProvider = friendBottomSheetUseCaseProvider;
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.phoneUtilProvider = phoneUtilProvider;
    this.emailUtilProvider = emailUtilProvider;
    this.externalIntentsProvider = externalIntentsProvider;
  }
  
  @Override
  public GetCovenantPathUiStatesFlowUseCase get() {
    // Argument order must follow the use case constructor, and values are fetched left to right.
    // For example, if the sacrament provider throws, the missionary, picker, bottom sheet,
    // repository, phone, email and intents providers are never asked.
    return new GetCovenantPathUiStatesFlowUseCase(getIndividualProfileImageRequestBuilderUseCaseProvider.get(), covenantPathDetailsUseCaseProvider.get(), covenantPathDetailsActionsUseCaseProvider.get(), getCovenantPathProgressUiStateUseCaseProvider.get(), getCovenantPathCommitmentUiStateUseCaseProvider.get(), getCovenantPathSacramentUiStateUseCaseProvider.get(), covenantPathMissionaryUseCaseProvider.get(), missionaryNumberPickerUseCaseProvider.get(), friendBottomSheetUseCaseProvider.get(), covenantPathRepositoryProvider.get(), phoneUtilProvider.get(), emailUtilProvider.get(), externalIntentsProvider.get());
  }
}
