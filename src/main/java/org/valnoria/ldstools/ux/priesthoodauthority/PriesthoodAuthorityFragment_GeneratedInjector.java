/*
 * Declares the single call that injects dependencies into a PriesthoodAuthorityFragment.
 */
package org.valnoria.ldstools.ux.priesthoodauthority;

public interface PriesthoodAuthorityFragment_GeneratedInjector {
  void injectPriesthoodAuthorityFragment(PriesthoodAuthorityFragment priesthoodAuthorityFragment);
}
