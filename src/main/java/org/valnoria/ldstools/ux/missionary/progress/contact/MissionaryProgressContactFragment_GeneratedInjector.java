/*
 * Declares the one method that fills a MissionaryProgressContactFragment's injected fields.
 */
package org.valnoria.ldstools.ux.missionary.progress.contact;

public interface MissionaryProgressContactFragment_GeneratedInjector {
  void injectMissionaryProgressContactFragment(
      MissionaryProgressContactFragment missionaryProgressContactFragment);
}
