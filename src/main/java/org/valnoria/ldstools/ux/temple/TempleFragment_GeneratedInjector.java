/*
 * Declares the hook Hilt calls to inject a TempleFragment's dependencies.
 */
package org.valnoria.ldstools.ux.temple;

public interface TempleFragment_GeneratedInjector {
  void injectTempleFragment(TempleFragment templeFragment);
}
