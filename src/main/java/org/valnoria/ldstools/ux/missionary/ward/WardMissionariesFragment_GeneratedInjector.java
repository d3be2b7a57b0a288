/*
 * Contract through which a Dagger component injects WardMissionariesFragment's dependencies.
 */
package org.valnoria.ldstools.ux.missionary.ward;

public interface WardMissionariesFragment_GeneratedInjector {
  void injectWardMissionariesFragment(WardMissionariesFragment wardMissionariesFragment);
}
