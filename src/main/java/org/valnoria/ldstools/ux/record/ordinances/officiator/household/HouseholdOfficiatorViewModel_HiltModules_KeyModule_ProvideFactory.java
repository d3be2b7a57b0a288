/*
 * Wraps KeyModule's key string in a Dagger Factory backed by one shared, stateless instance.
 */
package org.valnoria.ldstools.ux.record.ordinances.officiator.household;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HouseholdOfficiatorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HouseholdOfficiatorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded only on first use, so the single instance is created lazily and
    // then reused.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The not-null check throws on a null result; here the value is a literal, so it always
    // passes.
    return Preconditions.checkNotNullFromProvides(HouseholdOfficiatorViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HouseholdOfficiatorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HouseholdOfficiatorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
