/*
 * Declares injectHelpFragment, the one method through which a component that implements this
 * interface injects dependencies into a HelpFragment.
 */
package org.valnoria.ldstools.ux.help;

public interface HelpFragment_GeneratedInjector {
  void injectHelpFragment(HelpFragment helpFragment);
}
