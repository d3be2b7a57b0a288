/*
 * Declares the one method for injecting dependencies into a SettingsFragment.
 */
package org.valnoria.ldstools.ux.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
