/*
 * Creates a GetRecommendInterviewUiStateUseCase from three providers stored at construction: a
 * temple repository, a temple preference data source and a ToolsConfig. Each get() queries all
 * three and returns a new use case, so nothing is cached here.
 */
package org.valnoria.ldstools.ux.templerecommend.interview;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.datastore.TemplePreferenceDataSource;
import org.valnoria.ldstools.model.repository.temple.TempleRepository;

public final class GetRecommendInterviewUiStateUseCase_Factory implements Provider {
  private javax.inject.Provider templeRepositoryProvider;

  private javax.inject.Provider templePreferenceDataSourceProvider;

  private javax.inject.Provider toolsConfigProvider;

  public GetRecommendInterviewUiStateUseCase_Factory(javax.inject.Provider templeRepositoryProvider,
      javax.inject.Provider templePreferenceDataSourceProvider,
      javax.inject.Provider toolsConfigProvider) {
    this.templeRepositoryProvider = templeRepositoryProvider;
    this.templePreferenceDataSourceProvider = templePreferenceDataSourceProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  @Override
  public final Object get() {
    // Providers are called left to right in constructor order; a provider that yields the wrong
    // type fails its cast with ClassCastException before the later providers are asked.
    return new GetRecommendInterviewUiStateUseCase(((TempleRepository) templeRepositoryProvider.get()), ((TemplePreferenceDataSource) templePreferenceDataSourceProvider.get()), ((ToolsConfig) toolsConfigProvider.get()));
  }
}
