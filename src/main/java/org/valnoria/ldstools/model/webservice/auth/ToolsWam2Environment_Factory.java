/*
 * Builds ToolsWam2Environment objects for Dagger from a ToolsConfig provider: get() takes one
 * ToolsConfig and hands it to newInstance, which calls the constructor, so every get() yields a
 * new instance.
 */
package org.valnoria.ldstools.model.webservice.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.config.ToolsConfig;

public final class ToolsWam2Environment_Factory implements Factory<ToolsWam2Environment> {
  private final Provider<ToolsConfig> toolsConfigProvider;

  public ToolsWam2Environment_Factory(Provider<ToolsConfig> toolsConfigProvider) {
    this.toolsConfigProvider = toolsConfigProvider;
  }

  @Override
  public ToolsWam2Environment get() {
    // The provider is asked again on each call, so whether the same ToolsConfig comes back depends
    // on how it is bound.
    return newInstance(toolsConfigProvider.get());
  }

  public static ToolsWam2Environment_Factory create(Provider<ToolsConfig> toolsConfigProvider) {
    return new ToolsWam2Environment_Factory(toolsConfigProvider);
  }

  public static ToolsWam2Environment newInstance(ToolsConfig toolsConfig) {
    return new ToolsWam2Environment(toolsConfig);
  }
}
