/*
 * Produces ClassQuorumAttendanceRepository objects wired to the member and feature databases, the
 * remote class-and-quorum attendance service, proxy headers, configuration, user preferences, an
 * attendance work scheduler, string resources and coroutine plumbing. The constructor stores the
 * providers untouched. They are resolved only inside get(), which builds a fresh repository on
 * every call. Here the dispatcher comes before the scope, the opposite of the actions-messages
 * factory.
 */
package org.valnoria.ldstools.repo.attendance.classquorum;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import org.valroro.membertools.shared.service.attendance.classquorum.ClassQuorumAttendanceService;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource;
import org.valnoria.ldstools.core.datastore.domain.GetProxyHeaderUseCase;
import org.valnoria.ldstools.core.strings.StringResources;
import org.valnoria.ldstools.database.feature.FeatureDatabaseWrapper;
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper;
import org.valnoria.ldstools.repo.attendance.work.AttendanceWorkScheduler;

public final class ClassQuorumAttendanceRepository_Factory implements Provider<ClassQuorumAttendanceRepository> {
  private final javax.inject.Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider;

  private final javax.inject.Provider<FeatureDatabaseWrapper> featureDatabaseWrapperProvider;

  private final javax.inject.Provider<ClassQuorumAttendanceService> classQuorumAttendanceServiceProvider;

  private final javax.inject.Provider<GetProxyHeaderUseCase> getProxyHeaderUseCaseProvider;

  private final javax.inject.Provider<ToolsConfig> toolsConfigProvider;

  private final javax.inject.Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider;

  /**
   * This is typed against the AttendanceWorkScheduler abstraction. By contrast,
   * ClassQuorumAttendanceUpdateWorker_Factory asks for the concrete AttendanceWorkSchedulerImpl.
   */
  private final javax.inject.Provider<AttendanceWorkScheduler> workSchedulerProvider;

  private final javax.inject.Provider<StringResources> stringResourcesProvider;

  /**
   * The dispatcher and scope providers appear in the reverse order from
   * ActionsMessagesRepositoryImpl_Factory, so edits must follow this class's own constructor.
   */
  private final javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final javax.inject.Provider<CoroutineScope> appScopeProvider;

  public ClassQuorumAttendanceRepository_Factory(
      javax.inject.Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider,
      javax.inject.Provider<FeatureDatabaseWrapper> featureDatabaseWrapperProvider,
      javax.inject.Provider<ClassQuorumAttendanceService> classQuorumAttendanceServiceProvider,
      javax.inject.Provider<GetProxyHeaderUseCase> getProxyHeaderUseCaseProvider,
      javax.inject.Provider<ToolsConfig> toolsConfigProvider,
      javax.inject.Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider,
      javax.inject.Provider<AttendanceWorkScheduler> workSchedulerProvider,
      javax.inject.Provider<StringResources> stringResourcesProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<CoroutineScope> appScopeProvider) {
    this.memberDatabaseWrapperProvider = memberDatabaseWrapperProvider;
    this.featureDatabaseWrapperProvider = featureDatabaseWrapperProvider;
    this.classQuorumAttendanceServiceProvider = classQuorumAttendanceServiceProvider;
    this.getProxyHeaderUseCaseProvider = getProxyHeaderUseCaseProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.userPreferenceDataSourceProvider = userPreferenceDataSourceProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.stringResourcesProvider = stringResourcesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public final ClassQuorumAttendanceRepository get() {
    // Evaluates the ten providers left to right, once each, and passes their results positionally
    // to a new repository. If one provider throws, the later ones are never called.
    return new ClassQuorumAttendanceRepository(memberDatabaseWrapperProvider.get(), featureDatabaseWrapperProvider.get(), classQuorumAttendanceServiceProvider.get(), getProxyHeaderUseCaseProvider.get(), toolsConfigProvider.get(), userPreferenceDataSourceProvider.get(), workSchedulerProvider.get(), stringResourcesProvider.get(), ioDispatcherProvider.get(), appScopeProvider.get());
  }
}
