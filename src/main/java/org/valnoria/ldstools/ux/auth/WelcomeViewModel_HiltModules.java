/*
 * Empty holder whose nested BindsModule and KeyModule classes carry no members.
 */
package org.valnoria.ldstools.ux.auth;

public final class WelcomeViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
  }
}
