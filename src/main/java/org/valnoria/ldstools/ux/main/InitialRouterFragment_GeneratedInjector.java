/*
 * Declares the injection method that fills an InitialRouterFragment's injected fields.
 */
package org.valnoria.ldstools.ux.main;

public interface InitialRouterFragment_GeneratedInjector {
  void injectInitialRouterFragment(InitialRouterFragment initialRouterFragment);
}
