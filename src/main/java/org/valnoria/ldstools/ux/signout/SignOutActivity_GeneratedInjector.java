/*
 * Declares the one method through which Hilt injects dependencies into a SignOutActivity.
 */
package org.valnoria.ldstools.ux.signout;

public interface SignOutActivity_GeneratedInjector {
  void injectSignOutActivity(SignOutActivity signOutActivity);
}
