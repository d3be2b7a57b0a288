/*
 * Declares the injection entry point for a ClassFilterFragment's dependencies.
 */
package org.valnoria.ldstools.ux.classquorumattendance.summary.filter;

public interface ClassFilterFragment_GeneratedInjector {
  void injectClassFilterFragment(ClassFilterFragment classFilterFragment);
}
