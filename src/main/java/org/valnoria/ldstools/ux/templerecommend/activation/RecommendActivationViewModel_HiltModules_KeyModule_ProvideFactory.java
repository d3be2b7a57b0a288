/*
 * Provider whose get() always returns Boolean.TRUE. InstanceHolder keeps one shared instance,
 * which is created when that holder class is first loaded.
 */
package org.valnoria.ldstools.ux.templerecommend.activation;

import dagger.internal.Provider;

public final class RecommendActivationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    private static final RecommendActivationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecommendActivationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
