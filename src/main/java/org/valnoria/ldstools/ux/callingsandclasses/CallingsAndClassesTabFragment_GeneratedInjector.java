/*
 * Entry point through which Hilt injects a CallingsAndClassesTabFragment's dependencies.
 */
package org.valnoria.ldstools.ux.callingsandclasses;

public interface CallingsAndClassesTabFragment_GeneratedInjector {
  void injectCallingsAndClassesTabFragment(CallingsAndClassesTabFragment callingsAndClassesTabFragment);
}
