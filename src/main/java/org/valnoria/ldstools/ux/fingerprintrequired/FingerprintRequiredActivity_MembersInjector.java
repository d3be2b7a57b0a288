/*
 * Fills the two injected fields of a FingerprintRequiredActivity, internalIntents and presenter,
 * from Providers captured at construction. injectMembers resolves each Provider once per call and
 * delegates to the static setters. Those setters write the fields directly, so the fields must be
 * visible within this package.
 */
package org.valnoria.ldstools.ux.fingerprintrequired;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;

public final class FingerprintRequiredActivity_MembersInjector implements MembersInjector<FingerprintRequiredActivity> {
  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<FingerprintRequiredPresenter> presenterProvider;

  public FingerprintRequiredActivity_MembersInjector(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<FingerprintRequiredPresenter> presenterProvider) {
    this.internalIntentsProvider = internalIntentsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FingerprintRequiredActivity> create(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<FingerprintRequiredPresenter> presenterProvider) {
    return new FingerprintRequiredActivity_MembersInjector(internalIntentsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FingerprintRequiredActivity instance) {
    // Each call fetches new values from the Providers, so injecting the same activity twice
    // replaces both fields with whatever the Providers return then.
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectInternalIntents(FingerprintRequiredActivity instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectPresenter(FingerprintRequiredActivity instance,
      FingerprintRequiredPresenter presenter) {
    instance.presenter = presenter;
  }
}
