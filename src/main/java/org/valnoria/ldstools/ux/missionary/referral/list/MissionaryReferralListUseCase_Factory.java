/*
 * Creates MissionaryReferralListUseCase objects from five providers: the missionary repository,
 * network and date utilities, external intents, and ToolsConfig. The constructor only stores the
 * providers. Each get() call resolves all five and passes them through newInstance to the use-case
 * constructor in the same order. This use case is one of the inputs that
 * MissionaryReferralListViewModel_Factory takes as a provider.
 */
package org.valnoria.ldstools.ux.missionary.referral.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.mobile.network.NetworkUtil;

public final class MissionaryReferralListUseCase_Factory implements Factory<MissionaryReferralListUseCase> {
  /**
   * There is one provider per constructor argument, in the constructor's parameter order, starting
   * with the repository.
   */
  private final Provider<MissionaryRepository> missionaryRepositoryProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  /**
   * Only stores references. Providers are not called until get() runs.
   */
  public MissionaryReferralListUseCase_Factory(
      Provider<MissionaryRepository> missionaryRepositoryProvider,
      Provider<NetworkUtil> networkUtilProvider, Provider<DateUtil> dateUtilProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.missionaryRepositoryProvider = missionaryRepositoryProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  /**
   * Returns a new use case on every call. Providers are called left to right, so if one throws,
   * the ones after it are skipped and nothing is returned.
   */
  @Override
  public MissionaryReferralListUseCase get() {
    return newInstance(missionaryRepositoryProvider.get(), networkUtilProvider.get(), dateUtilProvider.get(), externalIntentsProvider.get(), toolsConfigProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same five providers in the same order.
   */
  public static MissionaryReferralListUseCase_Factory create(
      Provider<MissionaryRepository> missionaryRepositoryProvider,
      Provider<NetworkUtil> networkUtilProvider, Provider<DateUtil> dateUtilProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new MissionaryReferralListUseCase_Factory(missionaryRepositoryProvider, networkUtilProvider, dateUtilProvider, externalIntentsProvider, toolsConfigProvider);
  }

  /**
   * Builds the use case from values the caller already holds, without any provider. get() also
   * goes through this method.
   */
  public static MissionaryReferralListUseCase newInstance(
      MissionaryRepository missionaryRepository, NetworkUtil networkUtil, DateUtil dateUtil,
      ExternalIntents externalIntents, ToolsConfig toolsConfig) {
    return new MissionaryReferralListUseCase(missionaryRepository, networkUtil, dateUtil, externalIntents, toolsConfig);
  }
}
