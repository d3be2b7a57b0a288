/*
 * Builds DigitalRecommendViewModel instances for Dagger from seven dependency providers. The
 * constructor and create only store the providers and resolve none of them. Each get call then
 * asks every provider for a value and passes the seven results, in constructor order, to
 * newInstance, which calls the view model constructor. newInstance can also be called directly
 * with objects that are already built, with no providers involved.
 */
package org.valnoria.ldstools.ux.digitalrecommend;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.UserRepository;
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository;
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository;

public final class DigitalRecommendViewModel_Factory implements Factory<DigitalRecommendViewModel> {
  private final Provider<TempleRecommendRepository> templeRecommendRepositoryProvider;

  /**
   * Despite the Flow in its name, this provider supplies a GenBarcodeUseCase, which becomes the
   * second constructor argument.
   */
  private final Provider<GenBarcodeUseCase> genBarcodeFlowUseCaseProvider;

  private final Provider<GetDigitalRecommendUserInfoUseCase> getDigitalRecommendUserInfoUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public DigitalRecommendViewModel_Factory(
      Provider<TempleRecommendRepository> templeRecommendRepositoryProvider,
      Provider<GenBarcodeUseCase> genBarcodeFlowUseCaseProvider,
      Provider<GetDigitalRecommendUserInfoUseCase> getDigitalRecommendUserInfoUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<ToolsConfig> toolsConfigProvider) {
    this.templeRecommendRepositoryProvider = templeRecommendRepositoryProvider;
    this.genBarcodeFlowUseCaseProvider = genBarcodeFlowUseCaseProvider;
    this.getDigitalRecommendUserInfoUseCaseProvider = getDigitalRecommendUserInfoUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  @Override
  public DigitalRecommendViewModel get() {
    // Every provider is resolved again on each call, so whether two view models share a repository
    // or config depends on how each provider is scoped. The argument order must match the
    // DigitalRecommendViewModel constructor, or values of the same type could be swapped.
    return newInstance(templeRecommendRepositoryProvider.get(), genBarcodeFlowUseCaseProvider.get(), getDigitalRecommendUserInfoUseCaseProvider.get(), userRepositoryProvider.get(), organizationRepositoryProvider.get(), analyticsProvider.get(), toolsConfigProvider.get());
  }

  /**
   * Static equivalent of the constructor that checks nothing, so a null provider only fails with
   * an exception when get later calls it.
   */
  public static DigitalRecommendViewModel_Factory create(
      Provider<TempleRecommendRepository> templeRecommendRepositoryProvider,
      Provider<GenBarcodeUseCase> genBarcodeFlowUseCaseProvider,
      Provider<GetDigitalRecommendUserInfoUseCase> getDigitalRecommendUserInfoUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<ToolsConfig> toolsConfigProvider) {
    return new DigitalRecommendViewModel_Factory(templeRecommendRepositoryProvider, genBarcodeFlowUseCaseProvider, getDigitalRecommendUserInfoUseCaseProvider, userRepositoryProvider, organizationRepositoryProvider, analyticsProvider, toolsConfigProvider);
  }

  /**
   * get delegates here, so construction of the view model lives in one place for both the provider
   * path and direct callers.
   */
  public static DigitalRecommendViewModel newInstance(
      TempleRecommendRepository templeRecommendRepository, GenBarcodeUseCase genBarcodeFlowUseCase,
      GetDigitalRecommendUserInfoUseCase getDigitalRecommendUserInfoUseCase,
      UserRepository userRepository, OrganizationRepository organizationRepository,
      Analytics analytics, ToolsConfig toolsConfig) {
    return new DigitalRecommendViewModel(templeRecommendRepository, genBarcodeFlowUseCase, getDigitalRecommendUserInfoUseCase, userRepository, organizationRepository, analytics, toolsConfig);
  }
}
