/*
 * Builds CovenantPathSummaryUseCase objects for Dagger from eight dependency providers: the
 * covenant path and settings repositories, analytics, a date helper, user preferences, the tools
 * config, external intents and the individual photo reference use case. The constructor only
 * stores the providers; nothing is resolved until get, which calls each provider once, in field
 * order, and passes the results to newInstance. create is the static entry used when wiring the
 * graph, and newInstance builds the use case directly from already-resolved values, so get and
 * newInstance must keep the same parameter order.
 */
package org.valnoria.ldstools.ux.covenantpath.summary;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource;
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;
import org.valnoria.ldstools.model.repository.tools.SettingsRepository;
import org.valnoria.ldstools.util.DateUtil;

public final class CovenantPathSummaryUseCase_Factory implements Factory<CovenantPathSummaryUseCase> {
  private final Provider<CovenantPathRepository> covenantPathRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  public CovenantPathSummaryUseCase_Factory(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<DateUtil> dateUtilProvider,
      Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider,
      Provider<ToolsConfig> toolsConfigProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider) {
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.userPreferenceDataSourceProvider = userPreferenceDataSourceProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
  }

  @Override
  public CovenantPathSummaryUseCase get() {
    // Each call resolves all eight providers anew and constructs a new use case, so any dependency
    // whose binding has no scope is a fresh object per use case. A provider that throws stops
    // construction before the use case exists.
    return newInstance(covenantPathRepositoryProvider.get(), settingsRepositoryProvider.get(), analyticsProvider.get(), dateUtilProvider.get(), userPreferenceDataSourceProvider.get(), toolsConfigProvider.get(), externalIntentsProvider.get(), getIndividualPhotoRefUseCaseProvider.get());
  }

  public static CovenantPathSummaryUseCase_Factory create(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<DateUtil> dateUtilProvider,
      Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider,
      Provider<ToolsConfig> toolsConfigProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider) {
    // Arguments follow the constructor's parameter order; since all eight provider types differ,
    // swapping any two would not compile.
    return new CovenantPathSummaryUseCase_Factory(covenantPathRepositoryProvider, settingsRepositoryProvider, analyticsProvider, dateUtilProvider, userPreferenceDataSourceProvider, toolsConfigProvider, externalIntentsProvider, getIndividualPhotoRefUseCaseProvider);
  }

  public static CovenantPathSummaryUseCase newInstance(
      CovenantPathRepository covenantPathRepository, SettingsRepository settingsRepository,
      Analytics analytics, DateUtil dateUtil, UserPreferenceDataSource userPreferenceDataSource,
      ToolsConfig toolsConfig, ExternalIntents externalIntents,
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase) {
    // Passes dependencies positionally to the use case constructor, so a change to that
    // constructor's signature must be mirrored here and in get.
    return new CovenantPathSummaryUseCase(covenantPathRepository, settingsRepository, analytics, dateUtil, userPreferenceDataSource, toolsConfig, externalIntents, getIndividualPhotoRefUseCase);
  }
}
