/*
 * Builds FakeDataGenerator objects from five stored providers: a FakeDataUtil plus managers for
 * households, individuals, marriages and units. The constructor and create only record the
 * providers. Each get call asks every provider for a value once and passes all five into a new
 * FakeDataGenerator, in a fixed parameter order.
 */
package org.valnoria.ldstools.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.marriage.MarriageManager;

public final class FakeDataGenerator_Factory implements Factory<FakeDataGenerator> {
  /**
   * FakeDataUtil arrives through a provider like the managers, so the generator receives whatever
   * instance that binding yields when get is called.
   */
  private final Provider<FakeDataUtil> fakeDataUtilProvider;

  private final Provider<HouseholdManager> householdManagerProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<MarriageManager> marriageManagerProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  public FakeDataGenerator_Factory(
      Provider<FakeDataUtil> fakeDataUtilProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<MarriageManager> marriageManagerProvider,
      Provider<LdsUnitManager> unitManagerProvider) {
    this.fakeDataUtilProvider = fakeDataUtilProvider;
    this.householdManagerProvider = householdManagerProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.marriageManagerProvider = marriageManagerProvider;
    this.unitManagerProvider = unitManagerProvider;
  }

  @Override
  public FakeDataGenerator get() {
    // Order must match the FakeDataGenerator constructor: fake data util, household, individual,
    // marriage, then unit manager. The three middle managers are distinct types, so a mismatch
    // would fail to compile rather than silently mix them up.
    return new FakeDataGenerator(
        fakeDataUtilProvider.get(),
        householdManagerProvider.get(),
        individualManagerProvider.get(),
        marriageManagerProvider.get(),
        unitManagerProvider.get());
  }

  public static Factory<FakeDataGenerator> create(
      Provider<FakeDataUtil> fakeDataUtilProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<MarriageManager> marriageManagerProvider,
      Provider<LdsUnitManager> unitManagerProvider) {
    return new FakeDataGenerator_Factory(
        fakeDataUtilProvider,
        householdManagerProvider,
        individualManagerProvider,
        marriageManagerProvider,
        unitManagerProvider);
  }
}
