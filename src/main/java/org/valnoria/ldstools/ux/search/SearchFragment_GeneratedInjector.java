/*
 * Declares the one method Dagger uses to inject dependencies into SearchFragment.
 */
package org.valnoria.ldstools.ux.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
