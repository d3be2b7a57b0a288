/*
 * Groups two empty nested classes, one abstract and one final.
 */
package org.valnoria.ldstools.ux.tithing.declaration;

public final class TithingDeclarationViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
  }
}
