/*
 * Declares the method a component uses to inject fields into a ServingMissionariesFragment.
 */
package org.valnoria.ldstools.ux.missionary.serving;

public interface ServingMissionariesFragment_GeneratedInjector {
  void injectServingMissionariesFragment(ServingMissionariesFragment servingMissionariesFragment);
}
