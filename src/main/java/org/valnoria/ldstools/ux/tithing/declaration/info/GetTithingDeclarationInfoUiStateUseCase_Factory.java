/*
 * Creates GetTithingDeclarationInfoUiStateUseCase objects for Dagger from three stored providers:
 * the declaration repository, the tools configuration and the date utility.
 */
package org.valnoria.ldstools.ux.tithing.declaration.info;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.DateUtil;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository;

public final class GetTithingDeclarationInfoUiStateUseCase_Factory implements Provider {
  private javax.inject.Provider<TithingDeclarationRepository> tithingDeclarationRepositoryProvider;

  private javax.inject.Provider<ToolsConfig> toolsConfigProvider;

  private javax.inject.Provider<DateUtil> dateUtilProvider;

  public GetTithingDeclarationInfoUiStateUseCase_Factory(javax.inject.Provider<TithingDeclarationRepository> tithingDeclarationRepositoryProvider,
      javax.inject.Provider<ToolsConfig> toolsConfigProvider,
      javax.inject.Provider<DateUtil> dateUtilProvider) {
    this.tithingDeclarationRepositoryProvider = tithingDeclarationRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public final Object get() {
    // The providers are resolved in field order at each call and their results go straight into
    // the constructor. A provider that fails therefore surfaces here, not when the factory is
    // built.
    return new GetTithingDeclarationInfoUiStateUseCase(tithingDeclarationRepositoryProvider.get(), toolsConfigProvider.get(), dateUtilProvider.get());
  }
}
