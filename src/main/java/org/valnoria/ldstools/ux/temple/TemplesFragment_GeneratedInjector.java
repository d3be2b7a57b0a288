/*
 * Declares the one method a component uses to inject fields into a TemplesFragment.
 */
package org.valnoria.ldstools.ux.temple;

public interface TemplesFragment_GeneratedInjector {
  void injectTemplesFragment(TemplesFragment templesFragment);
}
