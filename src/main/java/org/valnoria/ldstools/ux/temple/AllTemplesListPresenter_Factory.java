/*
 * Creates AllTemplesListPresenter objects. It keeps providers for analytics, the simple temple
 * view manager and the coroutine context, and get() takes one value from each and calls the
 * presenter constructor with them. No presenter is cached, so repeated get() calls build separate
 * presenters.
 */
package org.valnoria.ldstools.ux.temple;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.simpletempleview.SimpleTempleViewManager;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

public final class AllTemplesListPresenter_Factory implements Factory<AllTemplesListPresenter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<SimpleTempleViewManager> simpleTempleViewManagerProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  public AllTemplesListPresenter_Factory(Provider<Analytics> analyticsProvider,
      Provider<SimpleTempleViewManager> simpleTempleViewManagerProvider,
      Provider<CoroutineContextProvider> ccProvider) {
    this.analyticsProvider = analyticsProvider;
    this.simpleTempleViewManagerProvider = simpleTempleViewManagerProvider;
    this.ccProvider = ccProvider;
  }

  @Override
  public AllTemplesListPresenter get() {
    // Provider values are fetched left to right when get() is called, not when the factory is
    // built, so a provider that fails throws only here.
    return new AllTemplesListPresenter(analyticsProvider.get(), simpleTempleViewManagerProvider.get(), ccProvider.get());
  }

  public static Factory<AllTemplesListPresenter> create(Provider<Analytics> analyticsProvider,
      Provider<SimpleTempleViewManager> simpleTempleViewManagerProvider,
      Provider<CoroutineContextProvider> ccProvider) {
    return new AllTemplesListPresenter_Factory(analyticsProvider, simpleTempleViewManagerProvider, ccProvider);
  }
}
