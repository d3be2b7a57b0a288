/*
 * Presents KeyModule's key string as a Dagger Factory through one shared, stateless instance.
 */
package org.valnoria.ldstools.ux.record.ordinances.officiator.unit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UnitOfficiatorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UnitOfficiatorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class delays creating the instance until the first call, then returns that same
    // object every time.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, which a string literal cannot, so this always
    // returns the key.
    return Preconditions.checkNotNullFromProvides(UnitOfficiatorViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UnitOfficiatorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnitOfficiatorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
