/*
 * Creates a new ToolsMaintenanceManager on each get() call from the ToolsConfig the injected
 * provider returns at that moment; this factory keeps no instance between calls.
 */
package org.valnoria.ldstools.webservice.core;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;

public final class ToolsMaintenanceManager_Factory implements Provider {
  private javax.inject.Provider<ToolsConfig> toolsConfigProvider;

  public ToolsMaintenanceManager_Factory(javax.inject.Provider<ToolsConfig> toolsConfigProvider) {
    this.toolsConfigProvider = toolsConfigProvider;
  }

  @Override
  public final Object get() {
    return new ToolsMaintenanceManager(toolsConfigProvider.get());
  }
}
