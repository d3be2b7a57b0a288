/*
 * Declares one method that injects a MainActivity's dependencies.
 */
package org.valnoria.ldstools.ux.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
