/*
 * Builds a GetReferralListUseCase from five injected providers: missionary repository, network
 * utility, date utility, external intents and tools config. The constructor only stores them;
 * nothing is resolved until get runs.
 */
package org.valnoria.ldstools.ux.missionary.referral.list;

import dagger.internal.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.core.common.DateUtil;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository;
import org.valnoria.mobile.network.NetworkUtil;

public final class GetReferralListUseCase_Factory implements Provider {
  private javax.inject.Provider missionaryRepositoryProvider;

  private javax.inject.Provider networkUtilProvider;

  private javax.inject.Provider dateUtilProvider;

  private javax.inject.Provider externalIntentsProvider;

  private javax.inject.Provider toolsConfigProvider;

  /**
   * All five share the untyped Provider type, so passing them in the wrong order compiles and only
   * surfaces as a ClassCastException when get casts their values.
   */
  public GetReferralListUseCase_Factory(javax.inject.Provider missionaryRepositoryProvider, javax.inject.Provider networkUtilProvider, javax.inject.Provider dateUtilProvider, javax.inject.Provider externalIntentsProvider, javax.inject.Provider toolsConfigProvider) {
    this.missionaryRepositoryProvider = missionaryRepositoryProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  @Override
  public final Object get() {
    // Each call resolves all five providers again and returns a new use case, passing values in
    // the constructor's order.
    return new GetReferralListUseCase((MissionaryRepository) missionaryRepositoryProvider.get(), (NetworkUtil) networkUtilProvider.get(), (DateUtil) dateUtilProvider.get(), (ExternalIntents) externalIntentsProvider.get(), (ToolsConfig) toolsConfigProvider.get());
  }
}
