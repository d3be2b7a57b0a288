/*
 * Builds a new CallingsAndClassesTabViewModel each time get() is called, as a Dagger Factory. The
 * nine providers are stored at construction and none is resolved before get() runs. Each get()
 * then pulls one value from every provider and passes them positionally to the view model's
 * constructor. Because get() calls new every time, this factory never caches or reuses a view
 * model, so any retention is the holder's business. create() is a static shortcut for the
 * constructor.
 */
package org.valnoria.ldstools.ux.callingsandclasses;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.domain.memberswithcallingsview.MembersWithCallingsViewManager;
import org.valnoria.ldstools.domain.organizationmembersview.OrganizationMembersViewManager;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

public final class CallingsAndClassesTabViewModel_Factory implements Factory<CallingsAndClassesTabViewModel> {
  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<LeaderReportManager> leaderReportManagerProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<StringUtil> stringUtilProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<MembersWithCallingsViewManager> membersWithCallingsViewManagerProvider;

  private final Provider<OrganizationMembersViewManager> organizationMembersViewManagerProvider;

  /**
   * Assignment only, with no provider called here, so building the factory has no side effects and
   * cannot fail on a missing dependency. Any such failure surfaces later, inside get().
   */
  public CallingsAndClassesTabViewModel_Factory(Provider<CoroutineContextProvider> ccProvider,
      Provider<Application> applicationProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<LdsUnitManager> unitManagerProvider, Provider<StringUtil> stringUtilProvider,
      Provider<DateUtil> dateUtilProvider,
      Provider<MembersWithCallingsViewManager> membersWithCallingsViewManagerProvider,
      Provider<OrganizationMembersViewManager> organizationMembersViewManagerProvider) {
    this.ccProvider = ccProvider;
    this.applicationProvider = applicationProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.leaderReportManagerProvider = leaderReportManagerProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.stringUtilProvider = stringUtilProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.membersWithCallingsViewManagerProvider = membersWithCallingsViewManagerProvider;
    this.organizationMembersViewManagerProvider = organizationMembersViewManagerProvider;
  }

  @Override
  public CallingsAndClassesTabViewModel get() {
    return new CallingsAndClassesTabViewModel(ccProvider.get(), applicationProvider.get(), individualManagerProvider.get(), leaderReportManagerProvider.get(), unitManagerProvider.get(), stringUtilProvider.get(), dateUtilProvider.get(), membersWithCallingsViewManagerProvider.get(), organizationMembersViewManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, typed as the Factory interface. Its parameter order must
   * match the constructor's exactly.
   */
  public static Factory<CallingsAndClassesTabViewModel> create(
      Provider<CoroutineContextProvider> ccProvider, Provider<Application> applicationProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<LdsUnitManager> unitManagerProvider, Provider<StringUtil> stringUtilProvider,
      Provider<DateUtil> dateUtilProvider,
      Provider<MembersWithCallingsViewManager> membersWithCallingsViewManagerProvider,
      Provider<OrganizationMembersViewManager> organizationMembersViewManagerProvider) {
    return new CallingsAndClassesTabViewModel_Factory(ccProvider, applicationProvider, individualManagerProvider, leaderReportManagerProvider, unitManagerProvider, stringUtilProvider, dateUtilProvider, membersWithCallingsViewManagerProvider, organizationMembersViewManagerProvider);
  }
}
