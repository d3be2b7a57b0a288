/*
 * Builds GetCovenantPathSummaryUiStateUseCase from fourteen injected dependencies. These include
 * repositories for covenant path, settings, organization and unit data, analytics, date and config
 * helpers, user preferences, external intents and the Application. The rest are a photo-reference
 * use case and three filter UI-state use cases for new members, teaching and returning members.
 * The constructor only stores the providers, and get resolves all of them and builds a new use
 * case.
 */
package org.valnoria.ldstools.ux.covenantpath.summary;

import android.app.Application;

import dagger.internal.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.core.common.DateUtil;
import org.valnoria.ldstools.core.common.analytics.Analytics;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource;
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository;
import org.valnoria.ldstools.model.repository.tools.SettingsRepository;
import org.valnoria.ldstools.repo.covenantpath.CovenantPathRepository;
import org.valnoria.ldstools.ux.covenantpath.summary.filter.GetNewMembersCovenantPathFilterUiStateUseCase;
import org.valnoria.ldstools.ux.covenantpath.summary.filter.GetReturningMembersCovenantPathFilterUiStateUseCase;
import org.valnoria.ldstools.ux.covenantpath.summary.filter.GetTeachingCovenantPathFilterUiStateUseCase;

/**
 * Holds javax.inject providers but exposes itself as a dagger.internal.Provider of the use case.
 */
public final class GetCovenantPathSummaryUiStateUseCase_Factory implements Provider<GetCovenantPathSummaryUiStateUseCase> {
  /**
   * Typed by the CovenantPathRepository imported from the repo.covenantpath package, not the
   * model.repository.missionary type the returning-member factory uses.
   */
  private final javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider;

  private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  private final javax.inject.Provider<OrganizationRepository> organizationRepositoryProvider;

  private final javax.inject.Provider<UnitRepository> unitRepositoryProvider;

  /**
   * Analytics, DateUtil, UserPreferenceDataSource and ToolsConfig are fetched from their providers
   * only inside get, never at construction.
   */
  private final javax.inject.Provider<Analytics> analyticsProvider;

  private final javax.inject.Provider<DateUtil> dateUtilProvider;

  private final javax.inject.Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider;

  private final javax.inject.Provider<ToolsConfig> toolsConfigProvider;

  private final javax.inject.Provider<ExternalIntents> externalIntentsProvider;

  /**
   * The Application comes in through a provider like any other dependency, so this factory does no
   * context lookup of its own.
   */
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  /**
   * The three filter use-case providers are resolved in get in the order new members, teaching,
   * then returning members.
   */
  private final javax.inject.Provider<GetNewMembersCovenantPathFilterUiStateUseCase> getNewMembersCovenantPathFilterUiStateUseCaseProvider;

  private final javax.inject.Provider<GetTeachingCovenantPathFilterUiStateUseCase> getTeachingCovenantPathFilterUiStateUseCaseProvider;

  private final javax.inject.Provider<GetReturningMembersCovenantPathFilterUiStateUseCase> getReturningMembersCovenantPathFilterUiStateUseCaseProvider;

  /**
   * Stores each provider without calling it, so creating the factory builds none of the fourteen
   * dependencies.
   */
  public GetCovenantPathSummaryUiStateUseCase_Factory(
      javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<OrganizationRepository> organizationRepositoryProvider,
      javax.inject.Provider<UnitRepository> unitRepositoryProvider, javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<DateUtil> dateUtilProvider,
      javax.inject.Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider,
      javax.inject.Provider<ToolsConfig> toolsConfigProvider, javax.inject.Provider<ExternalIntents> externalIntentsProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      javax.inject.Provider<GetNewMembersCovenantPathFilterUiStateUseCase> getNewMembersCovenantPathFilterUiStateUseCaseProvider,
      javax.inject.Provider<GetTeachingCovenantPathFilterUiStateUseCase> getTeachingCovenantPathFilterUiStateUseCaseProvider,
      javax.inject.Provider<GetReturningMembersCovenantPathFilterUiStateUseCase> getReturningMembersCovenantPathFilterUiStateUseCaseProvider) {
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.userPreferenceDataSourceProvider = userPreferenceDataSourceProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.applicationProvider = applicationProvider;
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
    this.getNewMembersCovenantPathFilterUiStateUseCaseProvider = getNewMembersCovenantPathFilterUiStateUseCaseProvider;
    this.getTeachingCovenantPathFilterUiStateUseCaseProvider = getTeachingCovenantPathFilterUiStateUseCaseProvider;
    this.getReturningMembersCovenantPathFilterUiStateUseCaseProvider = getReturningMembersCovenantPathFilterUiStateUseCaseProvider;
  }

  @Override
  public final GetCovenantPathSummaryUiStateUseCase get() {
    // Calls each provider's get once, left to right as Java evaluates arguments, and passes the
    // results in the use case constructor's parameter order. That order runs from the covenant
    // path repository first to the returning-members filter use case last. Any change to that
    // constructor's parameters needs the same change here, and every call produces a new use case.
    return new GetCovenantPathSummaryUiStateUseCase(covenantPathRepositoryProvider.get(), settingsRepositoryProvider.get(), organizationRepositoryProvider.get(), unitRepositoryProvider.get(), analyticsProvider.get(), dateUtilProvider.get(), userPreferenceDataSourceProvider.get(), toolsConfigProvider.get(), externalIntentsProvider.get(), applicationProvider.get(), getIndividualPhotoRefUseCaseProvider.get(), getNewMembersCovenantPathFilterUiStateUseCaseProvider.get(), getTeachingCovenantPathFilterUiStateUseCaseProvider.get(), getReturningMembersCovenantPathFilterUiStateUseCaseProvider.get());
  }
}
