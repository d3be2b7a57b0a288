/*
 * Wraps KeyModule.provide from SelectProxyViewModel_HiltModules as a Dagger Factory of strings.
 * create hands out a single shared instance kept in a holder class.
 */
package org.valnoria.ldstools.ux.proxy.compose;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectProxyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectProxyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so the set never receives
    // a null key.
    return Preconditions.checkNotNullFromProvides(SelectProxyViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the instance is created once, when create() first touches this class, and is
   * reused after that.
   */
  private static final class InstanceHolder {
    private static final SelectProxyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectProxyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
