/*
 * Declares the one method for injecting dependencies into an AppInfoFragment.
 */
package org.valnoria.ldstools.ux.settings;

public interface AppInfoFragment_GeneratedInjector {
  void injectAppInfoFragment(AppInfoFragment appInfoFragment);
}
