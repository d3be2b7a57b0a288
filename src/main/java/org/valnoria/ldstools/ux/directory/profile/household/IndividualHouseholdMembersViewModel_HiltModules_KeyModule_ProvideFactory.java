/*
 * Wraps KeyModule.provide() from IndividualHouseholdMembersViewModel_HiltModules as a Factory;
 * create() hands back one instance held in InstanceHolder, built the first time that holder class
 * is loaded.
 */
package org.valnoria.ldstools.ux.directory.profile.household;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IndividualHouseholdMembersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IndividualHouseholdMembersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws instead of letting a null key reach the set.
    return Preconditions.checkNotNullFromProvides(IndividualHouseholdMembersViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final IndividualHouseholdMembersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IndividualHouseholdMembersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
