/*
 * Declares the one injection method that the fragment base class casts its component to and calls
 * on attach.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit;

public interface TithingDeclarationMultiUnitFragment_GeneratedInjector {
  void injectTithingDeclarationMultiUnitFragment(TithingDeclarationMultiUnitFragment tithingDeclarationMultiUnitFragment);
}
