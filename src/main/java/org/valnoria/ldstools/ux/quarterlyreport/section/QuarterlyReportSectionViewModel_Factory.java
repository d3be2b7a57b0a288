/*
 * Supplies QuarterlyReportSectionViewModel instances as a Dagger Factory, following the same
 * pattern as the pager view model factory in this package but with a
 * QuarterlyReportStakeRowManager where that one has Analytics. Seven providers are stored by the
 * constructor or create and resolved afresh on every get, each call constructing a new view model.
 * Results reach the view model by position: coroutine context provider first, then the view, stake
 * row, report, row, section and unit managers.
 */
package org.valnoria.ldstools.ux.quarterlyreport.section;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.quarterlyreport.QuarterlyReportManager;
import org.valnoria.ldstools.domain.quarterlyreportrow.QuarterlyReportRowManager;
import org.valnoria.ldstools.domain.quarterlyreportsection.QuarterlyReportSectionManager;
import org.valnoria.ldstools.domain.quarterlyreportstakerow.QuarterlyReportStakeRowManager;
import org.valnoria.ldstools.domain.quarterlyreportview.QuarterlyReportViewManager;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

public final class QuarterlyReportSectionViewModel_Factory
    implements Factory<QuarterlyReportSectionViewModel> {
  /**
   * Providers are held unresolved, so no manager is fetched until a view model is requested, and
   * each request fetches again.
   */
  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<QuarterlyReportViewManager> quarterlyReportViewManagerProvider;

  /**
   * Sits second among the managers in the constructor, the fields and get alike; its place in get
   * must match the view model constructor's parameter order.
   */
  private final Provider<QuarterlyReportStakeRowManager> quarterlyReportStakeRowManagerProvider;

  private final Provider<QuarterlyReportManager> quarterlyReportManagerProvider;

  private final Provider<QuarterlyReportRowManager> quarterlyReportRowManagerProvider;

  private final Provider<QuarterlyReportSectionManager>
      quarterlyReportSectionManagerProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  /**
   * Only stores the providers, with no checks; a null provider fails with a NullPointerException
   * on the first get rather than here.
   */
  public QuarterlyReportSectionViewModel_Factory(Provider<CoroutineContextProvider> ccProvider,
      Provider<QuarterlyReportViewManager> quarterlyReportViewManagerProvider,
      Provider<QuarterlyReportStakeRowManager> quarterlyReportStakeRowManagerProvider,
      Provider<QuarterlyReportManager> quarterlyReportManagerProvider,
      Provider<QuarterlyReportRowManager> quarterlyReportRowManagerProvider,
      Provider<QuarterlyReportSectionManager> quarterlyReportSectionManagerProvider,
      Provider<LdsUnitManager> unitManagerProvider) {
    this.ccProvider = ccProvider;
    this.quarterlyReportViewManagerProvider = quarterlyReportViewManagerProvider;
    this.quarterlyReportStakeRowManagerProvider = quarterlyReportStakeRowManagerProvider;
    this.quarterlyReportManagerProvider = quarterlyReportManagerProvider;
    this.quarterlyReportRowManagerProvider = quarterlyReportRowManagerProvider;
    this.quarterlyReportSectionManagerProvider = quarterlyReportSectionManagerProvider;
    this.unitManagerProvider = unitManagerProvider;
  }

  /**
   * Calls every provider's get once, in field order, before constructing; if any get throws, no
   * view model is built and the exception reaches the caller.
   */
  @Override
  public QuarterlyReportSectionViewModel get() {
    return new QuarterlyReportSectionViewModel(ccProvider.get(), quarterlyReportViewManagerProvider.get(), quarterlyReportStakeRowManagerProvider.get(), quarterlyReportManagerProvider.get(), quarterlyReportRowManagerProvider.get(), quarterlyReportSectionManagerProvider.get(), unitManagerProvider.get());
  }

  /**
   * Static alternative to the constructor, returned as the Factory interface; it passes arguments
   * through unchanged, and because each provider type is distinct, misordered arguments fail to
   * compile.
   */
  public static Factory<QuarterlyReportSectionViewModel> create(
      Provider<CoroutineContextProvider> ccProvider,
      Provider<QuarterlyReportViewManager> quarterlyReportViewManagerProvider,
      Provider<QuarterlyReportStakeRowManager> quarterlyReportStakeRowManagerProvider,
      Provider<QuarterlyReportManager> quarterlyReportManagerProvider,
      Provider<QuarterlyReportRowManager> quarterlyReportRowManagerProvider,
      Provider<QuarterlyReportSectionManager> quarterlyReportSectionManagerProvider,
      Provider<LdsUnitManager> unitManagerProvider) {
    return new QuarterlyReportSectionViewModel_Factory(ccProvider, quarterlyReportViewManagerProvider, quarterlyReportStakeRowManagerProvider, quarterlyReportManagerProvider, quarterlyReportRowManagerProvider, quarterlyReportSectionManagerProvider, unitManagerProvider);
  }
}
