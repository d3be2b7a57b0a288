/*
 * Builds QuarterlyReportPagerViewModel instances from four javax.inject providers. The providers
 * are stored at construction. Each call to get() resolves all four and passes them to the view
 * model's constructor, so every call yields a new view model.
 */
package org.valnoria.ldstools.ux.quarterlyreport;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.quarterlyreport.QuarterlyReportManager;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

public final class QuarterlyReportPagerViewModel_Factory implements Factory<QuarterlyReportPagerViewModel> {
    /**
     * The four providers are kept unresolved, so whatever each one produces is only looked up when
     * get() is called.
     */
    private final Provider<CoroutineContextProvider> ccProvider;

    private final Provider<QuarterlyReportManager> quarterlyReportManagerProvider;

    private final Provider<LdsUnitManager> unitManagerProvider;

    private final Provider<Analytics> analyticsProvider;

    public QuarterlyReportPagerViewModel_Factory(
            Provider<CoroutineContextProvider> ccProvider,
            Provider<QuarterlyReportManager> quarterlyReportManagerProvider,
            Provider<LdsUnitManager> unitManagerProvider,
            Provider<Analytics> analyticsProvider) {
        this.ccProvider = ccProvider;
        this.quarterlyReportManagerProvider = quarterlyReportManagerProvider;
        this.unitManagerProvider = unitManagerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Resolves the providers in the order the QuarterlyReportPagerViewModel constructor expects:
     * coroutine context, report manager, unit manager, then analytics. Changing that constructor's
     * parameters means changing this call to match.
     */
    @Override
    public QuarterlyReportPagerViewModel get() {
        return new QuarterlyReportPagerViewModel(
                ccProvider.get(),
                quarterlyReportManagerProvider.get(),
                unitManagerProvider.get(),
                analyticsProvider.get());
    }

    /**
     * A static entry point that returns the instance typed as Factory, wrapping the same four
     * providers in the same order as the constructor.
     */
    public static Factory<QuarterlyReportPagerViewModel> create(
            Provider<CoroutineContextProvider> ccProvider,
            Provider<QuarterlyReportManager> quarterlyReportManagerProvider,
            Provider<LdsUnitManager> unitManagerProvider,
            Provider<Analytics> analyticsProvider) {
        return new QuarterlyReportPagerViewModel_Factory(
                ccProvider, quarterlyReportManagerProvider, unitManagerProvider, analyticsProvider);
    }
}
