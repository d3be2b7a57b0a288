/*
 * Sets the presenter field of a TipsPagerActivity: injectMembers takes one TipsPagerPresenter from
 * the stored provider and writes it through the static injectPresenter helper.
 */
package org.valnoria.ldstools.ux.tips.pages;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TipsPagerActivity_MembersInjector implements MembersInjector<TipsPagerActivity> {
  private final Provider<TipsPagerPresenter> presenterProvider;

  public TipsPagerActivity_MembersInjector(Provider<TipsPagerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TipsPagerActivity> create(
      Provider<TipsPagerPresenter> presenterProvider) {
    return new TipsPagerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TipsPagerActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TipsPagerActivity instance, TipsPagerPresenter presenter) {
    // This is a plain field assignment, so it overwrites any presenter already set and does not
    // check the argument for null.
    instance.presenter = presenter;
  }
}
