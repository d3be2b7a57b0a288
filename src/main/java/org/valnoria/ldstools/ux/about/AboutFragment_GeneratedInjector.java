/*
 * Declares one method that takes an AboutFragment to inject its members.
 */
package org.valnoria.ldstools.ux.about;

public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
