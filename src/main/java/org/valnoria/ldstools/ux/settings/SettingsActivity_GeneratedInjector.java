/*
 * Declares the one method for injecting dependencies into a SettingsActivity.
 */
package org.valnoria.ldstools.ux.settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
