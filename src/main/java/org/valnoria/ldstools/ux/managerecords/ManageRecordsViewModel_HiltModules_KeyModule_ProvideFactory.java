/*
 * Supplies the ManageRecordsViewModel key string as a Dagger factory by delegating to
 * KeyModule.provide and passing the result through Preconditions.checkNotNullFromProvides, which
 * rejects a null value.
 */
package org.valnoria.ldstools.ux.managerecords;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManageRecordsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Returns one shared instance, created on first access of InstanceHolder; this works because the
  // factory holds no state.
  public static ManageRecordsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ManageRecordsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ManageRecordsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageRecordsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
