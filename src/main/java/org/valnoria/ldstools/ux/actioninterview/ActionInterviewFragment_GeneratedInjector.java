/*
 * Declares one method that injects members into an ActionInterviewFragment.
 */
package org.valnoria.ldstools.ux.actioninterview;

public interface ActionInterviewFragment_GeneratedInjector {
  void injectActionInterviewFragment(ActionInterviewFragment actionInterviewFragment);
}
