/*
 * Supplies SacramentAttendanceUpdateWorker_AssistedFactory objects to Dagger from a sacrament
 * attendance repository provider and a tools config provider. The constructor and create store
 * both, and get forwards them to newInstance, which constructs a new assisted factory each time
 * without resolving either provider.
 */
package org.valnoria.ldstools.work.report;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.sacrament.SacramentAttendanceRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SacramentAttendanceUpdateWorker_AssistedFactory_Factory implements Factory<SacramentAttendanceUpdateWorker_AssistedFactory> {
  private final Provider<SacramentAttendanceRepository> sacramentAttendanceRepositoryProvider;

  // Every assisted factory this instance creates shares this provider, since the same provider
  // object is passed on each get call.
  private final Provider<ToolsConfig> toolsConfigProvider;

  public SacramentAttendanceUpdateWorker_AssistedFactory_Factory(
      Provider<SacramentAttendanceRepository> sacramentAttendanceRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.sacramentAttendanceRepositoryProvider = sacramentAttendanceRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  @Override
  public SacramentAttendanceUpdateWorker_AssistedFactory get() {
    // The repository provider goes first and the config provider second, which is the order
    // newInstance and the constructor it calls expect.
    return newInstance(sacramentAttendanceRepositoryProvider, toolsConfigProvider);
  }

  public static SacramentAttendanceUpdateWorker_AssistedFactory_Factory create(
      Provider<SacramentAttendanceRepository> sacramentAttendanceRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new SacramentAttendanceUpdateWorker_AssistedFactory_Factory(sacramentAttendanceRepositoryProvider, toolsConfigProvider);
  }

  public static SacramentAttendanceUpdateWorker_AssistedFactory newInstance(
      Provider<SacramentAttendanceRepository> sacramentAttendanceRepository,
      Provider<ToolsConfig> toolsConfig) {
    return new SacramentAttendanceUpdateWorker_AssistedFactory(sacramentAttendanceRepository, toolsConfig);
  }
}
