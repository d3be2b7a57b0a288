/*
 * Supplies GetRecommendActivationDetailUiStateUseCase instances from eleven stored javax.inject
 * providers, one for each constructor dependency. The constructor only keeps the providers. None
 * of them is asked for a value until get() runs, and get() asks every one again on each call. The
 * providers appear in the same order as the use case's constructor parameters, and that order has
 * to stay in step with the constructor.
 */
package org.valnoria.ldstools.ux.templerecommend.activation;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.core.strings.StringResources;
import org.valnoria.ldstools.domain.member.GetIndividualProfileImageRequestBuilderUseCase;
import org.valnoria.ldstools.model.repository.UserRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.photo.PhotoRepository;
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;
import org.valnoria.ldstools.work.WorkScheduler;

public final class GetRecommendActivationDetailUiStateUseCase_Factory implements Provider<GetRecommendActivationDetailUiStateUseCase> {
  /**
   * The constructor assigns each provider field once and nothing here reassigns it. No field is
   * checked for null, so a null provider fails with a NullPointerException only when get()
   * dereferences it, not when the factory is built.
   */
  private javax.inject.Provider<TempleRecommendRepository> templeRecommendRepositoryProvider;

  private javax.inject.Provider<IndividualRepository> individualRepositoryProvider;

  private javax.inject.Provider<PhotoRepository> photoRepositoryProvider;

  private javax.inject.Provider<UserRepository> userRepositoryProvider;

  private javax.inject.Provider<GetIndividualProfileImageRequestBuilderUseCase> getIndividualProfileImageRequestBuilderUseCaseProvider;

  private javax.inject.Provider<ToolsConfig> toolsConfigProvider;

  private javax.inject.Provider<MapRecommendActionsUseCase> mapRecommendActionsUseCaseProvider;

  private javax.inject.Provider<EmailUtil> emailUtilProvider;

  private javax.inject.Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  private javax.inject.Provider<StringResources> stringResourcesProvider;

  private javax.inject.Provider<WorkScheduler> workSchedulerProvider;

  /**
   * Stores each provider as given without calling it, so building the factory creates no
   * repository, utility or scheduler.
   */
  public GetRecommendActivationDetailUiStateUseCase_Factory(javax.inject.Provider<TempleRecommendRepository> templeRecommendRepositoryProvider,
      javax.inject.Provider<IndividualRepository> individualRepositoryProvider,
      javax.inject.Provider<PhotoRepository> photoRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<GetIndividualProfileImageRequestBuilderUseCase> getIndividualProfileImageRequestBuilderUseCaseProvider,
      javax.inject.Provider<ToolsConfig> toolsConfigProvider,
      javax.inject.Provider<MapRecommendActionsUseCase> mapRecommendActionsUseCaseProvider,
      javax.inject.Provider<EmailUtil> emailUtilProvider,
      javax.inject.Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      javax.inject.Provider<StringResources> stringResourcesProvider,
      javax.inject.Provider<WorkScheduler> workSchedulerProvider) {
    this.templeRecommendRepositoryProvider = templeRecommendRepositoryProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.getIndividualProfileImageRequestBuilderUseCaseProvider = getIndividualProfileImageRequestBuilderUseCaseProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.mapRecommendActionsUseCaseProvider = mapRecommendActionsUseCaseProvider;
    this.emailUtilProvider = emailUtilProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.stringResourcesProvider = stringResourcesProvider;
    this.workSchedulerProvider = workSchedulerProvider;
  }

  @Override
  public final GetRecommendActivationDetailUiStateUseCase get() {
    // Builds a new use case on every call and calls each provider's get() once, in argument order.
    // For example, two calls to get() give two distinct use cases and make twenty-two provider
    // calls in all. Whether those providers hand back shared or fresh objects is up to them. An
    // exception from any provider propagates before the constructor runs.
    return new GetRecommendActivationDetailUiStateUseCase(templeRecommendRepositoryProvider.get(), individualRepositoryProvider.get(), photoRepositoryProvider.get(), userRepositoryProvider.get(), getIndividualProfileImageRequestBuilderUseCaseProvider.get(), toolsConfigProvider.get(), mapRecommendActionsUseCaseProvider.get(), emailUtilProvider.get(), phoneNumberUtilProvider.get(), stringResourcesProvider.get(), workSchedulerProvider.get());
  }
}
