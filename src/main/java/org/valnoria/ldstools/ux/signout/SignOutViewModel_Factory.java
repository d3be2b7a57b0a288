/*
 * Supplies SignOutViewModel instances to Dagger. The factory keeps a Provider of LDSToolsServices
 * and resolves it on each get(). It passes the result to newInstance, which calls the view model
 * constructor. create() wraps a provider, and newInstance builds the view model from a services
 * object already in hand.
 */
package org.valnoria.ldstools.ux.signout;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.webservice.LDSToolsServices;

public final class SignOutViewModel_Factory implements Factory<SignOutViewModel> {
  private final Provider<LDSToolsServices> toolsServicesProvider;

  public SignOutViewModel_Factory(Provider<LDSToolsServices> toolsServicesProvider) {
    this.toolsServicesProvider = toolsServicesProvider;
  }

  @Override
  public SignOutViewModel get() {
    return newInstance(toolsServicesProvider.get());
  }

  public static SignOutViewModel_Factory create(
      Provider<LDSToolsServices> toolsServicesProvider) {
    return new SignOutViewModel_Factory(toolsServicesProvider);
  }

  public static SignOutViewModel newInstance(LDSToolsServices toolsServices) {
    return new SignOutViewModel(toolsServices);
  }
}
