/*
 * Turns KeyModule.provide() into a stateless Dagger Factory of String. Both get() and provide()
 * return the sign-out view model's name after a null check. create() hands back the one instance
 * held in the nested InstanceHolder, which is built lazily on first access.
 */
package org.valnoria.ldstools.ux.signout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignOutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SignOutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SignOutViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SignOutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignOutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
