/*
 * Supplies TipsPagerPresenter objects by passing values from three providers (coroutine context,
 * tips app version manager and tips utility) to a constructor call on every get(). The constructor
 * and create only store the providers, and nothing is resolved until get() runs.
 */
package org.valnoria.ldstools.ux.tips.pages;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.tipsappversion.TipsAppVersionManager;
import org.valnoria.ldstools.util.TipsUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

public final class TipsPagerPresenter_Factory implements Factory<TipsPagerPresenter> {
  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<TipsAppVersionManager> tipsAppVersionManagerProvider;

  private final Provider<TipsUtil> tipsUtilProvider;

  public TipsPagerPresenter_Factory(Provider<CoroutineContextProvider> ccProvider,
      Provider<TipsAppVersionManager> tipsAppVersionManagerProvider,
      Provider<TipsUtil> tipsUtilProvider) {
    this.ccProvider = ccProvider;
    this.tipsAppVersionManagerProvider = tipsAppVersionManagerProvider;
    this.tipsUtilProvider = tipsUtilProvider;
  }

  @Override
  public TipsPagerPresenter get() {
    // Each call builds a new presenter, and the argument order must match the TipsPagerPresenter
    // constructor.
    return new TipsPagerPresenter(ccProvider.get(), tipsAppVersionManagerProvider.get(), tipsUtilProvider.get());
  }

  public static Factory<TipsPagerPresenter> create(Provider<CoroutineContextProvider> ccProvider,
      Provider<TipsAppVersionManager> tipsAppVersionManagerProvider,
      Provider<TipsUtil> tipsUtilProvider) {
    // Returns the object typed as the Factory interface, so callers need no reference to this
    // concrete class.
    return new TipsPagerPresenter_Factory(ccProvider, tipsAppVersionManagerProvider, tipsUtilProvider);
  }
}
