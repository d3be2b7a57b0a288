/*
 * Declares the hook that injects dependencies into a UnitOfficiatorFragment instance.
 */
package org.valnoria.ldstools.ux.record.ordinances.officiator.unit;

public interface UnitOfficiatorFragment_GeneratedInjector {
  void injectUnitOfficiatorFragment(UnitOfficiatorFragment unitOfficiatorFragment);
}
