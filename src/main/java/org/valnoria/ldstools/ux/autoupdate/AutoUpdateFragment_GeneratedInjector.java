/*
 * Declares one method through which an implementing component injects an AutoUpdateFragment.
 */
package org.valnoria.ldstools.ux.autoupdate;

public interface AutoUpdateFragment_GeneratedInjector {
  void injectAutoUpdateFragment(AutoUpdateFragment autoUpdateFragment);
}
