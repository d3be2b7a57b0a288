/*
 * Declares one method through which an implementing component injects a SignInActivity.
 */
package org.valnoria.ldstools.ux.auth;

public interface SignInActivity_GeneratedInjector {
  void injectSignInActivity(SignInActivity signInActivity);
}
