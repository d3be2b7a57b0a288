/*
 * Supplies the DirectoryListViewModel key string to Dagger through one shared stateless factory
 * instance, which is held in a lazily loaded holder class.
 */
package org.valnoria.ldstools.ux.directory.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectoryListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DirectoryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This throws if KeyModule.provide returns null, because a provides method may not yield null.
    return Preconditions.checkNotNullFromProvides(DirectoryListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DirectoryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DirectoryListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
