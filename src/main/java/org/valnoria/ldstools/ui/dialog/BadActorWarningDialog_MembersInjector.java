/*
 * Fills the securityManager field of a BadActorWarningDialog: the injector keeps a SecurityManager
 * provider, and injectMembers fetches from it and passes the result to a static setter that
 * assigns the field directly.
 */
package org.valnoria.ldstools.ui.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.model.security.SecurityManager;

public final class BadActorWarningDialog_MembersInjector implements MembersInjector<BadActorWarningDialog> {
  private final Provider<SecurityManager> securityManagerProvider;

  public BadActorWarningDialog_MembersInjector(
      Provider<SecurityManager> securityManagerProvider) {
    this.securityManagerProvider = securityManagerProvider;
  }

  public static MembersInjector<BadActorWarningDialog> create(
      Provider<SecurityManager> securityManagerProvider) {
    return new BadActorWarningDialog_MembersInjector(securityManagerProvider);
  }

  @Override
  public void injectMembers(BadActorWarningDialog instance) {
    injectSecurityManager(instance, securityManagerProvider.get());
  }

  /**
   * Can be called on its own to set the field with any SecurityManager, bypassing the provider. No
   * null check is made.
   */
  public static void injectSecurityManager(BadActorWarningDialog instance,
      SecurityManager securityManager) {
    instance.securityManager = securityManager;
  }
}
