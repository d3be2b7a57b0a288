/*
 * Gives Dagger a Factory for ClassQuorumAttendanceUpdateWorker_AssistedFactory, built from a
 * class-quorum attendance repository provider and a tools config provider. Both providers are
 * fixed at construction and passed, in that order, to newInstance on each get call. Every call
 * returns a new assisted factory, and neither provider is asked for its value here.
 */
package org.valnoria.ldstools.work.report;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClassQuorumAttendanceUpdateWorker_AssistedFactory_Factory implements Factory<ClassQuorumAttendanceUpdateWorker_AssistedFactory> {
  // Stored as a provider, so the repository is looked up only when its get is called, not when
  // this factory is made.
  private final Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public ClassQuorumAttendanceUpdateWorker_AssistedFactory_Factory(
      Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.classQuorumAttendanceRepositoryProvider = classQuorumAttendanceRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  @Override
  public ClassQuorumAttendanceUpdateWorker_AssistedFactory get() {
    return newInstance(classQuorumAttendanceRepositoryProvider, toolsConfigProvider);
  }

  public static ClassQuorumAttendanceUpdateWorker_AssistedFactory_Factory create(
      Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new ClassQuorumAttendanceUpdateWorker_AssistedFactory_Factory(classQuorumAttendanceRepositoryProvider, toolsConfigProvider);
  }

  public static ClassQuorumAttendanceUpdateWorker_AssistedFactory newInstance(
      Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepository,
      Provider<ToolsConfig> toolsConfig) {
    // The argument order matches the constructor: repository first, then config.
    return new ClassQuorumAttendanceUpdateWorker_AssistedFactory(classQuorumAttendanceRepository, toolsConfig);
  }
}
