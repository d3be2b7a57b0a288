/*
 * Builds CovenantPathRepository objects from eleven dependencies: the Application, the member and
 * missionary databases, the remote covenant-path service and a covenant-path work scheduler, along
 * with two data sources, proxy headers, configuration, an IO dispatcher and an application scope.
 * The constructor only stores the providers. get() resolves each one before constructing a new
 * repository, so no dependency is created until a repository is requested. It is the only
 * repository factory here that takes the Application itself.
 */
package org.valnoria.ldstools.repo.covenantpath;

import android.app.Application;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import org.valroro.membertools.shared.service.covenantpath.CovenantPathService;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.core.datastore.CovenantPathDataSource;
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource;
import org.valnoria.ldstools.core.datastore.domain.GetProxyHeaderUseCase;
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper;
import org.valnoria.ldstools.database.missionary.MissionaryDatabaseWrapper;
import org.valnoria.ldstools.repo.covenantpath.work.CovenantPathWorkScheduler;

public final class CovenantPathRepository_Factory implements Provider<CovenantPathRepository> {
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider;

  private final javax.inject.Provider<MissionaryDatabaseWrapper> missionaryDatabaseWrapperProvider;

  private final javax.inject.Provider<CovenantPathService> covenantPathServiceProvider;

  private final javax.inject.Provider<CovenantPathWorkScheduler> workSchedulerProvider;

  private final javax.inject.Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider;

  /**
   * A second, covenant-path-specific data store is injected alongside the general user-preference
   * source.
   */
  private final javax.inject.Provider<CovenantPathDataSource> covenantPathDataSourceProvider;

  private final javax.inject.Provider<GetProxyHeaderUseCase> getProxyHeaderUseCaseProvider;

  private final javax.inject.Provider<ToolsConfig> toolsConfigProvider;

  /**
   * As in the class-quorum factory, the dispatcher comes before the scope in both the fields and
   * the constructor call, the reverse of the actions-messages factory.
   */
  private final javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final javax.inject.Provider<CoroutineScope> appScopeProvider;

  public CovenantPathRepository_Factory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider,
      javax.inject.Provider<MissionaryDatabaseWrapper> missionaryDatabaseWrapperProvider,
      javax.inject.Provider<CovenantPathService> covenantPathServiceProvider,
      javax.inject.Provider<CovenantPathWorkScheduler> workSchedulerProvider,
      javax.inject.Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider,
      javax.inject.Provider<CovenantPathDataSource> covenantPathDataSourceProvider,
      javax.inject.Provider<GetProxyHeaderUseCase> getProxyHeaderUseCaseProvider,
      javax.inject.Provider<ToolsConfig> toolsConfigProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<CoroutineScope> appScopeProvider) {
    this.applicationProvider = applicationProvider;
    this.memberDatabaseWrapperProvider = memberDatabaseWrapperProvider;
    this.missionaryDatabaseWrapperProvider = missionaryDatabaseWrapperProvider;
    this.covenantPathServiceProvider = covenantPathServiceProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.userPreferenceDataSourceProvider = userPreferenceDataSourceProvider;
    this.covenantPathDataSourceProvider = covenantPathDataSourceProvider;
    this.getProxyHeaderUseCaseProvider = getProxyHeaderUseCaseProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public final CovenantPathRepository get() {
    // Resolves all eleven providers left to right, one call each, and hands the results
    // positionally to the repository constructor. An exception from any provider stops
    // construction and leaves the later providers uncalled.
    return new CovenantPathRepository(applicationProvider.get(), memberDatabaseWrapperProvider.get(), missionaryDatabaseWrapperProvider.get(), covenantPathServiceProvider.get(), workSchedulerProvider.get(), userPreferenceDataSourceProvider.get(), covenantPathDataSourceProvider.get(), getProxyHeaderUseCaseProvider.get(), toolsConfigProvider.get(), ioDispatcherProvider.get(), appScopeProvider.get());
  }
}
