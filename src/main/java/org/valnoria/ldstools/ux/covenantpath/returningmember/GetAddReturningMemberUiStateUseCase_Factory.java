/*
 * Builds GetAddReturningMemberUiStateUseCase from nine injected dependencies: repositories for
 * directory, covenant path, organization and individual data, a photo-reference use case, sort and
 * filter bottom-sheet use cases, a date utility and app config. The constructor only stores the
 * javax.inject providers, so nothing is resolved until get runs. Then get resolves every provider
 * and passes the results to the use case constructor.
 */
package org.valnoria.ldstools.ux.covenantpath.returningmember;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.DateUtil;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.repository.directory.DirectoryRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository;
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;
import org.valnoria.ldstools.ux.covenantpath.returningmember.sort.GetAddMemberSortBottomSheetUseCase;
import org.valnoria.ldstools.ux.directory.list.DirectoryFilterBottomSheetUseCase;

/**
 * Implements dagger.internal.Provider while holding javax.inject.Provider fields, so callers see
 * one provider type and the dependencies are held as another.
 */
public final class GetAddReturningMemberUiStateUseCase_Factory implements Provider<GetAddReturningMemberUiStateUseCase> {
  private final javax.inject.Provider<DirectoryRepository> directoryRepositoryProvider;

  /**
   * This CovenantPathRepository is the type imported from the model.repository.missionary package.
   */
  private final javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider;

  private final javax.inject.Provider<OrganizationRepository> organizationRepositoryProvider;

  private final javax.inject.Provider<IndividualRepository> individualRepositoryProvider;

  private final javax.inject.Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  private final javax.inject.Provider<GetAddMemberSortBottomSheetUseCase> getAddMemberSortBottomSheetUseCaseProvider;

  private final javax.inject.Provider<DirectoryFilterBottomSheetUseCase> directoryFilterBottomSheetUseCaseProvider;

  private final javax.inject.Provider<DateUtil> dateUtilProvider;

  private final javax.inject.Provider<ToolsConfig> toolsConfigProvider;

  /**
   * Keeps providers rather than instances, so creating the factory resolves nothing; each argument
   * is stored in the field of the same name.
   */
  public GetAddReturningMemberUiStateUseCase_Factory(
      javax.inject.Provider<DirectoryRepository> directoryRepositoryProvider,
      javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      javax.inject.Provider<OrganizationRepository> organizationRepositoryProvider,
      javax.inject.Provider<IndividualRepository> individualRepositoryProvider,
      javax.inject.Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      javax.inject.Provider<GetAddMemberSortBottomSheetUseCase> getAddMemberSortBottomSheetUseCaseProvider,
      javax.inject.Provider<DirectoryFilterBottomSheetUseCase> directoryFilterBottomSheetUseCaseProvider,
      javax.inject.Provider<DateUtil> dateUtilProvider, javax.inject.Provider<ToolsConfig> toolsConfigProvider) {
    this.directoryRepositoryProvider = directoryRepositoryProvider;
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
    this.getAddMemberSortBottomSheetUseCaseProvider = getAddMemberSortBottomSheetUseCaseProvider;
    this.directoryFilterBottomSheetUseCaseProvider = directoryFilterBottomSheetUseCaseProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  @Override
  public final GetAddReturningMemberUiStateUseCase get() {
    // Resolves the nine providers left to right, as Java evaluates arguments, and passes them in
    // the use case constructor's parameter order. Any change to that constructor's signature needs
    // the same change here. Each call yields a new use case.
    return new GetAddReturningMemberUiStateUseCase(directoryRepositoryProvider.get(), covenantPathRepositoryProvider.get(), organizationRepositoryProvider.get(), individualRepositoryProvider.get(), getIndividualPhotoRefUseCaseProvider.get(), getAddMemberSortBottomSheetUseCaseProvider.get(), directoryFilterBottomSheetUseCaseProvider.get(), dateUtilProvider.get(), toolsConfigProvider.get());
  }
}
