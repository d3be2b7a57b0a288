/*
 * Wraps KeyModule.provide() for AddFriendViewModel as a stateless Factory<String>. It returns the
 * class-name key and throws if that key is null.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.friend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddFriendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the single instance held by InstanceHolder. The JVM creates it once, when that holder
   * class is first initialized.
   */
  public static AddFriendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddFriendViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddFriendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddFriendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
