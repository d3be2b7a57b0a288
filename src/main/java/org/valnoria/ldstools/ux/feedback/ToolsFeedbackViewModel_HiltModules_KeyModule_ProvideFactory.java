/*
 * Exposes KeyModule.provide as a Dagger Factory of String. Since the value is constant, one shared
 * instance serves every create call.
 */
package org.valnoria.ldstools.ux.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolsFeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ToolsFeedbackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the cached instance, which is built lazily when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check would throw on a null result, which a literal return never produces.
    return Preconditions.checkNotNullFromProvides(ToolsFeedbackViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ToolsFeedbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ToolsFeedbackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
