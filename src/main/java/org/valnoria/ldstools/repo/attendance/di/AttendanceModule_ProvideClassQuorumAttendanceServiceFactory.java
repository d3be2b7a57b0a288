package org.valnoria.ldstools.repo.attendance.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import org.valroro.membertools.shared.service.attendance.classquorum.ClassQuorumAttendanceService;
import org.valnoria.ldstools.webservice.core.AndroidToolsServiceConfig;
import org.valnoria.ldstools.webservice.core.ToolsMaintenanceManager;
import org.valnoria.ldstools.webservice.core.UserOauthManager;

@ScopeMetadata("dagger.hilt.components.SingletonComponent")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = {"dagger.internal.codegen.ComponentProcessor"},
    comments = "https://dagger.dev"
)
@SuppressWarnings(
    value = {"KotlinInternal", "KotlinInternalInJava", "cast", "deprecation", "nullness:initialization.field.uninitialized"}
)
public final class AttendanceModule_ProvideClassQuorumAttendanceServiceFactory implements Provider<ClassQuorumAttendanceService> {
  private final AttendanceModule module;

  private final javax.inject.Provider<UserOauthManager> oauthManagerProvider;

  private final javax.inject.Provider<ToolsMaintenanceManager> toolsMaintenanceManagerProvider;

  private final javax.inject.Provider<AndroidToolsServiceConfig> toolsServiceConfigProvider;

  public AttendanceModule_ProvideClassQuorumAttendanceServiceFactory(
      AttendanceModule module,
      javax.inject.Provider<UserOauthManager> oauthManagerProvider,
      javax.inject.Provider<ToolsMaintenanceManager> toolsMaintenanceManagerProvider,
      javax.inject.Provider<AndroidToolsServiceConfig> toolsServiceConfigProvider
  ) {
    this.module = module;
    this.oauthManagerProvider = oauthManagerProvider;
    this.toolsMaintenanceManagerProvider = toolsMaintenanceManagerProvider;
    this.toolsServiceConfigProvider = toolsServiceConfigProvider;
  }

  @Override
  public final ClassQuorumAttendanceService get() {
    return provideClassQuorumAttendanceService(module, oauthManagerProvider.get(), toolsMaintenanceManagerProvider.get(), toolsServiceConfigProvider.get());
  }

  public static ClassQuorumAttendanceService provideClassQuorumAttendanceService(
      AttendanceModule instance, UserOauthManager oauthManager,
      ToolsMaintenanceManager toolsMaintenanceManager,
      AndroidToolsServiceConfig toolsServiceConfig) {
    return instance.provideClassQuorumAttendanceService(oauthManager, toolsMaintenanceManager, toolsServiceConfig);
  }
}
