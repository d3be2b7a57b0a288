/*
 * Declares the hook through which a UnitLeaderFragment receives its injected dependencies.
 */
package org.valnoria.ldstools.ux.unitleader;

public interface UnitLeaderFragment_GeneratedInjector {
  void injectUnitLeaderFragment(UnitLeaderFragment unitLeaderFragment);
}
