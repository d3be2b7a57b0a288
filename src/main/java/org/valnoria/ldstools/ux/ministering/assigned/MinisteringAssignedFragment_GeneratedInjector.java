/*
 * Declares one void method that takes a MinisteringAssignedFragment, for an injecting component to
 * implement.
 */
package org.valnoria.ldstools.ux.ministering.assigned;

public interface MinisteringAssignedFragment_GeneratedInjector {
  void injectMinisteringAssignedFragment(MinisteringAssignedFragment ministeringAssignedFragment);
}
