/*
 * Groups two empty nested classes, BindsModule and KeyModule, under this view model's name.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit;

public final class TithingDeclarationMultiUnitViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
  }
}
