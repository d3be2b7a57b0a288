/*
 * Declares injectHomeFragment, the one method through which a component that implements this
 * interface injects dependencies into a HomeFragment.
 */
package org.valnoria.ldstools.ux.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
