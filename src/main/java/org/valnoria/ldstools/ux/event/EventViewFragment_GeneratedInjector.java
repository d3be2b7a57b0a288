/*
 * Declares the single method through which an EventViewFragment receives its injected members.
 */
package org.valnoria.ldstools.ux.event;

public interface EventViewFragment_GeneratedInjector {
  void injectEventViewFragment(EventViewFragment fragment);
}
