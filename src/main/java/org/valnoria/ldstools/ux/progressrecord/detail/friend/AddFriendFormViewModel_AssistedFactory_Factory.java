/*
 * Dagger factory that produces AddFriendFormViewModel_AssistedFactory objects from the two
 * providers it holds since construction. get delegates to the static newInstance, and create is a
 * static shortcut for the constructor. Neither method resolves the providers; they are passed
 * through unchanged to the assisted factory.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;
import org.valnoria.ldstools.util.EmailUtil;

public final class AddFriendFormViewModel_AssistedFactory_Factory implements Factory<AddFriendFormViewModel_AssistedFactory> {
  private final Provider<CovenantPathRepository> covenantPathRepositoryProvider;

  private final Provider<EmailUtil> emailUtilProvider;

  public AddFriendFormViewModel_AssistedFactory_Factory(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<EmailUtil> emailUtilProvider) {
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.emailUtilProvider = emailUtilProvider;
  }

  @Override
  public AddFriendFormViewModel_AssistedFactory get() {
    // Passes the providers themselves, not their values, so no repository or EmailUtil is built
    // here.
    return newInstance(covenantPathRepositoryProvider, emailUtilProvider);
  }

  public static AddFriendFormViewModel_AssistedFactory_Factory create(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<EmailUtil> emailUtilProvider) {
    return new AddFriendFormViewModel_AssistedFactory_Factory(covenantPathRepositoryProvider, emailUtilProvider);
  }

  /**
   * Static, so an assisted factory can be built directly from any pair of providers without this
   * wrapper; each call returns a new object.
   */
  public static AddFriendFormViewModel_AssistedFactory newInstance(
      Provider<CovenantPathRepository> covenantPathRepository, Provider<EmailUtil> emailUtil) {
    return new AddFriendFormViewModel_AssistedFactory(covenantPathRepository, emailUtil);
  }
}
