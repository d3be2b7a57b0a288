/*
 * Provider whose get() always returns Boolean.TRUE. Its InstanceHolder keeps one shared instance,
 * created when that holder class is first loaded.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details;

import dagger.internal.Provider;

public final class RecommendDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    private static final RecommendDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecommendDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
