/*
 * Creates HouseholdTabViewModel instances for Dagger from eight held providers. Construction only
 * stores them, and each get call resolves all eight and passes them to the view model constructor
 * in one fixed order. As a result, each get returns a new view model.
 */
package org.valnoria.ldstools.ux.household;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

public final class HouseholdTabViewModel_Factory implements Factory<HouseholdTabViewModel> {
  /**
   * Each field holds a provider rather than a value, so one factory can build many view models,
   * each with dependencies resolved at its own get call.
   */
  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<HouseholdManager> householdManagerProvider;

  private final Provider<LeaderReportManager> leaderReportManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<StringUtil> stringUtilProvider;

  private final Provider<DateUtil> dateUtilProvider;

  /**
   * No provider is resolved here, and none is checked for null; a null one fails with a
   * NullPointerException on the first get.
   */
  public HouseholdTabViewModel_Factory(Provider<CoroutineContextProvider> ccProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider, Provider<Prefs> prefsProvider,
      Provider<LdsUnitManager> unitManagerProvider, Provider<StringUtil> stringUtilProvider,
      Provider<DateUtil> dateUtilProvider) {
    this.ccProvider = ccProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.householdManagerProvider = householdManagerProvider;
    this.leaderReportManagerProvider = leaderReportManagerProvider;
    this.prefsProvider = prefsProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.stringUtilProvider = stringUtilProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  /**
   * Arguments are evaluated left to right, matching the constructor's parameter order, with
   * StringUtil and DateUtil last. If one provider throws, the later ones are not asked and no view
   * model is built.
   */
  @Override
  public HouseholdTabViewModel get() {
    return new HouseholdTabViewModel(
        ccProvider.get(), 
        individualManagerProvider.get(), 
        householdManagerProvider.get(), 
        leaderReportManagerProvider.get(), 
        prefsProvider.get(), 
        unitManagerProvider.get(), 
        stringUtilProvider.get(), 
        dateUtilProvider.get());
  }

  /**
   * Returns the factory typed as Factory so callers depend only on the interface. The result is
   * the same as calling the constructor with these providers.
   */
  public static Factory<HouseholdTabViewModel> create(
      Provider<CoroutineContextProvider> ccProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<Prefs> prefsProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<StringUtil> stringUtilProvider,
      Provider<DateUtil> dateUtilProvider) {
    return new HouseholdTabViewModel_Factory(
        ccProvider, 
        individualManagerProvider, 
        householdManagerProvider, 
        leaderReportManagerProvider, 
        prefsProvider, 
        unitManagerProvider, 
        stringUtilProvider, 
        dateUtilProvider);
  }
}
