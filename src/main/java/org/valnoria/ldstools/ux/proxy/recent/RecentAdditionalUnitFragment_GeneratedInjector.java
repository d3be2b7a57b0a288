/*
 * Declares the hook a component implements to inject RecentAdditionalUnitFragment.
 */
package org.valnoria.ldstools.ux.proxy.recent;

public interface RecentAdditionalUnitFragment_GeneratedInjector {
  void injectRecentAdditionalUnitFragment(
      RecentAdditionalUnitFragment recentAdditionalUnitFragment);
}
