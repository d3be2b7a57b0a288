/*
 * Produces TipViewModel objects. It stores a coroutine context provider and a TipManager provider,
 * and each get() resolves both and passes them to the TipViewModel constructor, giving a new view
 * model on every call.
 */
package org.valnoria.ldstools.ux.tips.pages.tip;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.tip.TipManager;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

public final class TipViewModel_Factory implements Factory<TipViewModel> {
  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<TipManager> tipManagerProvider;

  public TipViewModel_Factory(Provider<CoroutineContextProvider> ccProvider,
      Provider<TipManager> tipManagerProvider) {
    this.ccProvider = ccProvider;
    this.tipManagerProvider = tipManagerProvider;
  }

  @Override
  public TipViewModel get() {
    // Both providers are resolved here on each call rather than once in the constructor.
    return new TipViewModel(ccProvider.get(), tipManagerProvider.get());
  }

  public static Factory<TipViewModel> create(Provider<CoroutineContextProvider> ccProvider,
      Provider<TipManager> tipManagerProvider) {
    return new TipViewModel_Factory(ccProvider, tipManagerProvider);
  }
}
