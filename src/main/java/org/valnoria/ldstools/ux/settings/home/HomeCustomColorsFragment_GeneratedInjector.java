/*
 * Declares the one method through which Hilt injects dependencies into a HomeCustomColorsFragment.
 */
package org.valnoria.ldstools.ux.settings.home;

public interface HomeCustomColorsFragment_GeneratedInjector {
  void injectHomeCustomColorsFragment(HomeCustomColorsFragment homeCustomColorsFragment);
}
