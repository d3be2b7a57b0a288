/*
 * Supplies MapRecommendActionsUseCase instances from four stored providers: temple recommend
 * repository, individual repository, tools config and string resources. Nothing is resolved at
 * construction, and each get() asks all four providers in turn.
 */
package org.valnoria.ldstools.ux.templerecommend.activation;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.core.strings.StringResources;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository;

public final class MapRecommendActionsUseCase_Factory implements Provider<MapRecommendActionsUseCase> {
  private javax.inject.Provider<TempleRecommendRepository> templeRecommendRepositoryProvider;

  private javax.inject.Provider<IndividualRepository> individualRepositoryProvider;

  private javax.inject.Provider<ToolsConfig> toolsConfigProvider;

  private javax.inject.Provider<StringResources> stringResourcesProvider;

  public MapRecommendActionsUseCase_Factory(javax.inject.Provider<TempleRecommendRepository> templeRecommendRepositoryProvider,
      javax.inject.Provider<IndividualRepository> individualRepositoryProvider,
      javax.inject.Provider<ToolsConfig> toolsConfigProvider,
      javax.inject.Provider<StringResources> stringResourcesProvider) {
    this.templeRecommendRepositoryProvider = templeRecommendRepositoryProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.stringResourcesProvider = stringResourcesProvider;
  }

  @Override
  public final MapRecommendActionsUseCase get() {
    // Builds a new use case on every call, so a caller that needs one shared instance must keep it
    // itself. The four provider calls follow the constructor's parameter order, and an exception
    // from any of them propagates before construction.
    return new MapRecommendActionsUseCase(templeRecommendRepositoryProvider.get(), individualRepositoryProvider.get(), toolsConfigProvider.get(), stringResourcesProvider.get());
  }
}
