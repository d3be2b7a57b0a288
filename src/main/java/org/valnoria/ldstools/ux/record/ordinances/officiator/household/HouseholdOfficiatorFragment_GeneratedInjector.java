/*
 * Declares the hook that injects dependencies into a HouseholdOfficiatorFragment instance.
 */
package org.valnoria.ldstools.ux.record.ordinances.officiator.household;

public interface HouseholdOfficiatorFragment_GeneratedInjector {
  void injectHouseholdOfficiatorFragment(HouseholdOfficiatorFragment householdOfficiatorFragment);
}
