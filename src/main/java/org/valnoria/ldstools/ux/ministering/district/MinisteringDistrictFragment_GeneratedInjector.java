/*
 * Declares one void method that takes a MinisteringDistrictFragment, for an injecting component to
 * implement.
 */
package org.valnoria.ldstools.ux.ministering.district;

public interface MinisteringDistrictFragment_GeneratedInjector {
  void injectMinisteringDistrictFragment(
      MinisteringDistrictFragment ministeringDistrictFragment);
}
