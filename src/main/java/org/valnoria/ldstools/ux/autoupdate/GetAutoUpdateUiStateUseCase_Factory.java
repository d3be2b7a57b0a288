/*
 * Builds GetAutoUpdateUiStateUseCase instances from six dependencies. These are a security
 * manager, sync and auto-update repositories, a ToolsSync, a sync-results use case and a
 * CoroutineScope. get reads each stored Provider once per call and passes the values in the same
 * order to newInstance, which invokes the use case constructor. create is a static wrapper around
 * the constructor. newInstance can also be called directly with prepared values.
 */
package org.valnoria.ldstools.ux.autoupdate;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import org.valnoria.ldstools.model.security.SecurityManager;
import org.valnoria.ldstools.model.sync.AutoUpdateRepository;
import org.valnoria.ldstools.model.sync.SyncRepository;
import org.valnoria.ldstools.model.sync.ToolsSync;
import org.valnoria.ldstools.ux.syncresult.GetSyncResultsUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetAutoUpdateUiStateUseCase_Factory implements Factory<GetAutoUpdateUiStateUseCase> {
  private final Provider<SecurityManager> securityManagerProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<AutoUpdateRepository> autoUpdateRepositoryProvider;

  private final Provider<ToolsSync> syncProvider;

  private final Provider<GetSyncResultsUseCase> getSyncResultsUseCaseProvider;

  // The constructor parameter is named appScope, but the CoroutineScope that arrives is decided by
  // the binding feeding this Provider, not by this class.
  private final Provider<CoroutineScope> appScopeProvider;

  // SyncRepository, AutoUpdateRepository and ToolsSync are distinct types, so a misordered
  // argument list fails to compile.
  public GetAutoUpdateUiStateUseCase_Factory(Provider<SecurityManager> securityManagerProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<AutoUpdateRepository> autoUpdateRepositoryProvider,
      Provider<ToolsSync> syncProvider,
      Provider<GetSyncResultsUseCase> getSyncResultsUseCaseProvider,
      Provider<CoroutineScope> appScopeProvider) {
    this.securityManagerProvider = securityManagerProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.autoUpdateRepositoryProvider = autoUpdateRepositoryProvider;
    this.syncProvider = syncProvider;
    this.getSyncResultsUseCaseProvider = getSyncResultsUseCaseProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public GetAutoUpdateUiStateUseCase get() {
    // Providers are read in declaration order, from the security manager first to the scope last.
    // An exception from any Provider stops the call before the use case is built.
    return newInstance(securityManagerProvider.get(), syncRepositoryProvider.get(), autoUpdateRepositoryProvider.get(), syncProvider.get(), getSyncResultsUseCaseProvider.get(), appScopeProvider.get());
  }

  public static GetAutoUpdateUiStateUseCase_Factory create(
      Provider<SecurityManager> securityManagerProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<AutoUpdateRepository> autoUpdateRepositoryProvider,
      Provider<ToolsSync> syncProvider, Provider<GetSyncResultsUseCase> getSyncResultsUseCaseProvider,
      Provider<CoroutineScope> appScopeProvider) {
    return new GetAutoUpdateUiStateUseCase_Factory(securityManagerProvider, syncRepositoryProvider, autoUpdateRepositoryProvider, syncProvider, getSyncResultsUseCaseProvider, appScopeProvider);
  }

  // Passes the arguments straight to the constructor with no null checks.
  public static GetAutoUpdateUiStateUseCase newInstance(SecurityManager securityManager,
      SyncRepository syncRepository, AutoUpdateRepository autoUpdateRepository, ToolsSync sync,
      GetSyncResultsUseCase getSyncResultsUseCase, CoroutineScope appScope) {
    return new GetAutoUpdateUiStateUseCase(securityManager, syncRepository, autoUpdateRepository, sync, getSyncResultsUseCase, appScope);
  }
}
