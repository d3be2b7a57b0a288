/*
 * Declares the one method that injects dependencies into a PriesthoodAuthorityHelpFragment
 * instance.
 */
package org.valnoria.ldstools.ux.priesthoodauthority.help;

public interface PriesthoodAuthorityHelpFragment_GeneratedInjector {
  void injectPriesthoodAuthorityHelpFragment(PriesthoodAuthorityHelpFragment priesthoodAuthorityHelpFragment);
}
