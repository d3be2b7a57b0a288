/*
 * Answers every get() with Boolean.TRUE and keeps no state.
 */
package org.valnoria.ldstools.ux.templerecommend.interview;

import dagger.internal.Provider;

public final class RecommendInterviewViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  /**
   * Holds one shared factory instance, created when this holder class is first initialized.
   */
  public static final class InstanceHolder {
    private static final RecommendInterviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecommendInterviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
