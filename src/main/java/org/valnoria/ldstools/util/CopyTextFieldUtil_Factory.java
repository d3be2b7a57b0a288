/*
 * Creates a new CopyTextFieldUtil on each get call and hands it the ExternalIntents value its
 * stored provider returns.
 */
package org.valnoria.ldstools.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;

public final class CopyTextFieldUtil_Factory implements Factory<CopyTextFieldUtil> {
  private final Provider<ExternalIntents> externalIntentsProvider;

  public CopyTextFieldUtil_Factory(Provider<ExternalIntents> externalIntentsProvider) {
    this.externalIntentsProvider = externalIntentsProvider;
  }

  @Override
  public CopyTextFieldUtil get() {
    // The provider is called once per get, so each new object gets a freshly requested
    // ExternalIntents.
    return new CopyTextFieldUtil(externalIntentsProvider.get());
  }

  public static Factory<CopyTextFieldUtil> create(
      Provider<ExternalIntents> externalIntentsProvider) {
    return new CopyTextFieldUtil_Factory(externalIntentsProvider);
  }
}
