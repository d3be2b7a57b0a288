/*
 * Sets the userPrefs field of an InitialRouterFragment from a Provider held since construction.
 * injectMembers fetches a value from that Provider on each call and passes it to the static
 * injectUserPrefs. That method assigns the field directly and can also be called on its own with
 * any UserPrefs.
 */
package org.valnoria.ldstools.ux.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.UserPrefs;

public final class InitialRouterFragment_MembersInjector implements MembersInjector<InitialRouterFragment> {
  private final Provider<UserPrefs> userPrefsProvider;

  public InitialRouterFragment_MembersInjector(Provider<UserPrefs> userPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<InitialRouterFragment> create(
      Provider<UserPrefs> userPrefsProvider) {
    return new InitialRouterFragment_MembersInjector(userPrefsProvider);
  }

  @Override
  public void injectMembers(InitialRouterFragment instance) {
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  public static void injectUserPrefs(InitialRouterFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
