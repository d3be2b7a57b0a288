/*
 * Builds EditProfileUtil objects from four stored providers for the individual, household and unit
 * managers and the app prefs. The constructor and create only keep the providers. Each get call
 * reads all four and constructs a new EditProfileUtil from them.
 */
package org.valnoria.ldstools.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.prefs.Prefs;

public final class EditProfileUtil_Factory implements Factory<EditProfileUtil> {
  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<HouseholdManager> householdManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  public EditProfileUtil_Factory(
      Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<Prefs> prefsProvider,
      Provider<LdsUnitManager> unitManagerProvider) {
    this.individualManagerProvider = individualManagerProvider;
    this.householdManagerProvider = householdManagerProvider;
    this.prefsProvider = prefsProvider;
    this.unitManagerProvider = unitManagerProvider;
  }

  @Override
  public EditProfileUtil get() {
    // Arguments follow the EditProfileUtil constructor's order: individual manager, household
    // manager, prefs, unit manager. Prefs sits between the managers, so a reordered constructor
    // must be mirrored here.
    return new EditProfileUtil(
        individualManagerProvider.get(),
        householdManagerProvider.get(),
        prefsProvider.get(),
        unitManagerProvider.get());
  }

  /**
   * Returns a new factory wrapping the same four providers; it does not resolve any of them.
   */
  public static Factory<EditProfileUtil> create(
      Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<Prefs> prefsProvider,
      Provider<LdsUnitManager> unitManagerProvider) {
    return new EditProfileUtil_Factory(
        individualManagerProvider,
        householdManagerProvider,
        prefsProvider,
        unitManagerProvider);
  }
}
