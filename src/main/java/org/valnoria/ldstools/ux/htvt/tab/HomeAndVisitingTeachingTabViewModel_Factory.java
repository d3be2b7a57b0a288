/*
 * Builds HomeAndVisitingTeachingTabViewModel instances from nine Provider objects. The
 * constructor, or the static create that forwards to it, stores them. Each get call reads every
 * provider and passes the results to the view model constructor. That constructor takes ten
 * arguments because the assignment-view provider feeds two of them. The factory caches nothing, so
 * each get returns a new view model.
 */
package org.valnoria.ldstools.ux.htvt.tab;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentViewManager;
import org.valnoria.ldstools.domain.htvtcompanionship.HtvtCompanionshipManager;
import org.valnoria.ldstools.domain.htvtcompanionshipview.HtvtCompanionshipViewManager;
import org.valnoria.ldstools.domain.htvtpersonview.HtvtPersonViewManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.personalhtvtindividual.PersonalHtvtIndividualManager;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

/**
 * Stateless apart from its final provider fields, so one factory can serve repeated get calls.
 */
public final class HomeAndVisitingTeachingTabViewModel_Factory implements Factory<HomeAndVisitingTeachingTabViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<StringUtil> stringUtilProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<HtvtCompanionshipViewManager> companionshipViewManagerProvider;

  /**
   * One provider serves two of the view model's constructor parameters, the sixth and the eighth.
   */
  private final Provider<HtvtAssignmentViewManager> assignmentViewManagerAndHtvtAssignmentViewManagerProvider;

  private final Provider<HtvtCompanionshipManager> companionshipManagerProvider;

  private final Provider<HtvtPersonViewManager> htvtPersonViewManagerProvider;

  private final Provider<PersonalHtvtIndividualManager> personalHtvtIndividualManagerProvider;

  /**
   * Takes nine providers, one fewer than the view model's ten arguments, because get reuses the
   * assignment-view provider. The providers are stored without null checks, so a null one fails
   * only in get.
   */
  public HomeAndVisitingTeachingTabViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CoroutineContextProvider> ccProvider, Provider<StringUtil> stringUtilProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<HtvtCompanionshipViewManager> companionshipViewManagerProvider,
      Provider<HtvtAssignmentViewManager> assignmentViewManagerAndHtvtAssignmentViewManagerProvider,
      Provider<HtvtCompanionshipManager> companionshipManagerProvider,
      Provider<HtvtPersonViewManager> htvtPersonViewManagerProvider,
      Provider<PersonalHtvtIndividualManager> personalHtvtIndividualManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.ccProvider = ccProvider;
    this.stringUtilProvider = stringUtilProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.companionshipViewManagerProvider = companionshipViewManagerProvider;
    this.assignmentViewManagerAndHtvtAssignmentViewManagerProvider = assignmentViewManagerAndHtvtAssignmentViewManagerProvider;
    this.companionshipManagerProvider = companionshipManagerProvider;
    this.htvtPersonViewManagerProvider = htvtPersonViewManagerProvider;
    this.personalHtvtIndividualManagerProvider = personalHtvtIndividualManagerProvider;
  }

  @Override
  public HomeAndVisitingTeachingTabViewModel get() {
    // get is called twice on the same assignment-view provider. Under an unscoped binding the
    // sixth and eighth arguments may be distinct HtvtAssignmentViewManager objects; under a scoped
    // one they are the same. Argument order: application, cc, stringUtil, individual manager,
    // companionship view manager, assignment view manager, companionship manager, assignment view
    // manager again, person view manager, personal individual manager.
    return new HomeAndVisitingTeachingTabViewModel(applicationProvider.get(), ccProvider.get(), stringUtilProvider.get(), individualManagerProvider.get(), companionshipViewManagerProvider.get(), assignmentViewManagerAndHtvtAssignmentViewManagerProvider.get(), companionshipManagerProvider.get(), assignmentViewManagerAndHtvtAssignmentViewManagerProvider.get(), htvtPersonViewManagerProvider.get(), personalHtvtIndividualManagerProvider.get());
  }

  /**
   * Forwards to the constructor in the identical nine-provider order and exposes only the Factory
   * type.
   */
  public static Factory<HomeAndVisitingTeachingTabViewModel> create(
      Provider<Application> applicationProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<StringUtil> stringUtilProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<HtvtCompanionshipViewManager> companionshipViewManagerProvider,
      Provider<HtvtAssignmentViewManager> assignmentViewManagerAndHtvtAssignmentViewManagerProvider,
      Provider<HtvtCompanionshipManager> companionshipManagerProvider,
      Provider<HtvtPersonViewManager> htvtPersonViewManagerProvider,
      Provider<PersonalHtvtIndividualManager> personalHtvtIndividualManagerProvider) {
    return new HomeAndVisitingTeachingTabViewModel_Factory(applicationProvider, ccProvider, stringUtilProvider, individualManagerProvider, companionshipViewManagerProvider, assignmentViewManagerAndHtvtAssignmentViewManagerProvider, companionshipManagerProvider, htvtPersonViewManagerProvider, personalHtvtIndividualManagerProvider);
  }
}
