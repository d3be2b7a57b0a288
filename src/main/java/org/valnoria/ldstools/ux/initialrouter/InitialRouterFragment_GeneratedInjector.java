/*
 * Declares one method that injects an InitialRouterFragment's dependencies.
 */
package org.valnoria.ldstools.ux.initialrouter;

public interface InitialRouterFragment_GeneratedInjector {
  void injectInitialRouterFragment(InitialRouterFragment initialRouterFragment);
}
