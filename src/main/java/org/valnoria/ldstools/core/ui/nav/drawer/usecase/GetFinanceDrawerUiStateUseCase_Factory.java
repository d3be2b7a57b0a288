/*
 * Supplies GetFinanceDrawerUiStateUseCase instances from two providers passed to the constructor:
 * a ToolsConfig and a DrawerTithingDeclarationRepository. Nothing is resolved until get() runs, so
 * creating this factory builds neither dependency.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.usecase;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerTithingDeclarationRepository;

public final class GetFinanceDrawerUiStateUseCase_Factory implements Provider<GetFinanceDrawerUiStateUseCase> {
  private final javax.inject.Provider<ToolsConfig> toolsConfigProvider;

  private final javax.inject.Provider<DrawerTithingDeclarationRepository> drawerTithingDeclarationRepositoryProvider;

  public GetFinanceDrawerUiStateUseCase_Factory(javax.inject.Provider<ToolsConfig> toolsConfigProvider,
      javax.inject.Provider<DrawerTithingDeclarationRepository> drawerTithingDeclarationRepositoryProvider) {
    this.toolsConfigProvider = toolsConfigProvider;
    this.drawerTithingDeclarationRepositoryProvider = drawerTithingDeclarationRepositoryProvider;
  }

  @Override
  public final GetFinanceDrawerUiStateUseCase get() {
    // Config comes first and the repository second, matching the use case constructor. A distinct
    // use case is returned on each call.
    return new GetFinanceDrawerUiStateUseCase(toolsConfigProvider.get(), drawerTithingDeclarationRepositoryProvider.get());
  }
}
