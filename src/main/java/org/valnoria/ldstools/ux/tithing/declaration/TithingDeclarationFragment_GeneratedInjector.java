/*
 * Declares the single method that injects dependencies into a TithingDeclarationFragment.
 */
package org.valnoria.ldstools.ux.tithing.declaration;

public interface TithingDeclarationFragment_GeneratedInjector {
  void injectTithingDeclarationFragment(TithingDeclarationFragment tithingDeclarationFragment);
}
