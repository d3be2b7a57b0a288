/*
 * Supplies QuarterlyReportSectionPagerViewModel instances as a Dagger Factory. The constructor or
 * create stores seven providers; each get resolves all seven and passes the results by position to
 * the view model constructor. Nothing is cached here, so every get builds a new view model, and
 * whether the managers it receives are shared depends only on their providers. Unlike the section
 * view model factory in this package, it passes Analytics and no stake row manager.
 */
package org.valnoria.ldstools.ux.quarterlyreport.section;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.quarterlyreport.QuarterlyReportManager;
import org.valnoria.ldstools.domain.quarterlyreportrow.QuarterlyReportRowManager;
import org.valnoria.ldstools.domain.quarterlyreportsection.QuarterlyReportSectionManager;
import org.valnoria.ldstools.domain.quarterlyreportview.QuarterlyReportViewManager;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

public final class QuarterlyReportSectionPagerViewModel_Factory
    implements Factory<QuarterlyReportSectionPagerViewModel> {
  /**
   * Providers are kept unresolved; nothing is fetched until get runs, and each run fetches again.
   */
  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<QuarterlyReportViewManager> quarterlyReportViewManagerProvider;

  private final Provider<QuarterlyReportManager> quarterlyReportManagerProvider;

  private final Provider<QuarterlyReportRowManager> quarterlyReportRowManagerProvider;

  private final Provider<QuarterlyReportSectionManager>
      quarterlyReportSectionManagerProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only stores the providers; a null one is not caught here but fails with a NullPointerException
   * on the first get.
   */
  public QuarterlyReportSectionPagerViewModel_Factory(Provider<CoroutineContextProvider> ccProvider,
      Provider<QuarterlyReportViewManager> quarterlyReportViewManagerProvider,
      Provider<QuarterlyReportManager> quarterlyReportManagerProvider,
      Provider<QuarterlyReportRowManager> quarterlyReportRowManagerProvider,
      Provider<QuarterlyReportSectionManager> quarterlyReportSectionManagerProvider,
      Provider<LdsUnitManager> unitManagerProvider, Provider<Analytics> analyticsProvider) {
    this.ccProvider = ccProvider;
    this.quarterlyReportViewManagerProvider = quarterlyReportViewManagerProvider;
    this.quarterlyReportManagerProvider = quarterlyReportManagerProvider;
    this.quarterlyReportRowManagerProvider = quarterlyReportRowManagerProvider;
    this.quarterlyReportSectionManagerProvider = quarterlyReportSectionManagerProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Resolves the providers in field order before constructing, so a failure in any of them stops
   * the call before a view model exists; the coroutine context provider always goes first and
   * Analytics last.
   */
  @Override
  public QuarterlyReportSectionPagerViewModel get() {
    return new QuarterlyReportSectionPagerViewModel(ccProvider.get(), quarterlyReportViewManagerProvider.get(), quarterlyReportManagerProvider.get(), quarterlyReportRowManagerProvider.get(), quarterlyReportSectionManagerProvider.get(), unitManagerProvider.get(), analyticsProvider.get());
  }

  /**
   * Static alternative to the constructor, returned as the Factory interface; arguments are only
   * stored, and since all seven provider types differ, misordered arguments fail to compile.
   */
  public static Factory<QuarterlyReportSectionPagerViewModel> create(
      Provider<CoroutineContextProvider> ccProvider,
      Provider<QuarterlyReportViewManager> quarterlyReportViewManagerProvider,
      Provider<QuarterlyReportManager> quarterlyReportManagerProvider,
      Provider<QuarterlyReportRowManager> quarterlyReportRowManagerProvider,
      Provider<QuarterlyReportSectionManager> quarterlyReportSectionManagerProvider,
      Provider<LdsUnitManager> unitManagerProvider, Provider<Analytics> analyticsProvider) {
    return new QuarterlyReportSectionPagerViewModel_Factory(ccProvider, quarterlyReportViewManagerProvider, quarterlyReportManagerProvider, quarterlyReportRowManagerProvider, quarterlyReportSectionManagerProvider, unitManagerProvider, analyticsProvider);
  }
}
