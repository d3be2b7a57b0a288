/*
 * Builds MembershipInfoUtil objects for Dagger from eleven providers: the ordinance, temple
 * recommend, household, leader report, unit, user calling, individual and marriage managers, plus
 * Android Resources, Prefs and DateUtil. The constructor and the static create method only store
 * the providers, and nothing is resolved at that point. Each get call pulls one value from every
 * provider and passes them to the MembershipInfoUtil constructor in a fixed order, returning a new
 * object on every call.
 */
package org.valnoria.ldstools.util;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.domain.marriage.MarriageManager;
import org.valnoria.ldstools.domain.ordinance.OrdinanceManager;
import org.valnoria.ldstools.domain.templerecommend.TempleRecommendManager;
import org.valnoria.ldstools.domain.usercalling.UserCallingManager;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * Implements Dagger's Factory so the object graph can ask it for a MembershipInfoUtil when needed;
 * its only state is the eleven providers.
 */
public final class MembershipInfoUtil_Factory implements Factory<MembershipInfoUtil> {
  /**
   * Providers are kept instead of resolved values, so each dependency's own binding decides
   * whether get receives a shared or a fresh instance.
   */
  private final Provider<OrdinanceManager> ordinanceManagerProvider;

  private final Provider<TempleRecommendManager> templeRecommendManagerProvider;

  private final Provider<HouseholdManager> householdManagerProvider;

  private final Provider<LeaderReportManager> leaderReportManagerProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<UserCallingManager> userCallingManagerProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<MarriageManager> marriageManagerProvider;

  /**
   * Android Resources handed to MembershipInfoUtil; like every other field, it is read only inside
   * get.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<DateUtil> dateUtilProvider;

  /**
   * No null checks are made here, so a null provider goes unnoticed until get calls it.
   */
  public MembershipInfoUtil_Factory(Provider<OrdinanceManager> ordinanceManagerProvider,
      Provider<TempleRecommendManager> templeRecommendManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<UserCallingManager> userCallingManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<MarriageManager> marriageManagerProvider, Provider<Resources> resourcesProvider,
      Provider<Prefs> prefsProvider, Provider<DateUtil> dateUtilProvider) {
    this.ordinanceManagerProvider = ordinanceManagerProvider;
    this.templeRecommendManagerProvider = templeRecommendManagerProvider;
    this.householdManagerProvider = householdManagerProvider;
    this.leaderReportManagerProvider = leaderReportManagerProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.userCallingManagerProvider = userCallingManagerProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.marriageManagerProvider = marriageManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.prefsProvider = prefsProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public MembershipInfoUtil get() {
    // Providers are resolved left to right in this argument order on each call. An exception from
    // any of them propagates, and no MembershipInfoUtil is returned.
    return new MembershipInfoUtil(
        ordinanceManagerProvider.get(),
        templeRecommendManagerProvider.get(),
        householdManagerProvider.get(),
        leaderReportManagerProvider.get(),
        unitManagerProvider.get(),
        userCallingManagerProvider.get(),
        individualManagerProvider.get(),
        marriageManagerProvider.get(),
        resourcesProvider.get(),
        prefsProvider.get(),
        dateUtilProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor: it wraps the providers in a new
   * factory without resolving any of them.
   */
  public static Factory<MembershipInfoUtil> create(
      Provider<OrdinanceManager> ordinanceManagerProvider,
      Provider<TempleRecommendManager> templeRecommendManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<UserCallingManager> userCallingManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<MarriageManager> marriageManagerProvider, Provider<Resources> resourcesProvider,
      Provider<Prefs> prefsProvider, Provider<DateUtil> dateUtilProvider) {
    return new MembershipInfoUtil_Factory(
        ordinanceManagerProvider,
        templeRecommendManagerProvider,
        householdManagerProvider,
        leaderReportManagerProvider,
        unitManagerProvider,
        userCallingManagerProvider,
        individualManagerProvider,
        marriageManagerProvider,
        resourcesProvider,
        prefsProvider,
        dateUtilProvider);
  }
}
