/*
 * Declares the hook through which a UnitStatisticsFragment receives its injected dependencies.
 */
package org.valnoria.ldstools.ux.unitstatistics;

public interface UnitStatisticsFragment_GeneratedInjector {
  void injectUnitStatisticsFragment(UnitStatisticsFragment unitStatisticsFragment);
}
