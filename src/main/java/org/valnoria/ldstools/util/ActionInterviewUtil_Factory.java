/*
 * Supplies ActionInterviewUtil objects through one shared, stateless factory. Its get method takes
 * no dependencies and builds a new object on every call.
 */
package org.valnoria.ldstools.util;

import dagger.internal.Factory;

public final class ActionInterviewUtil_Factory implements Factory<ActionInterviewUtil> {
  private static final ActionInterviewUtil_Factory INSTANCE = new ActionInterviewUtil_Factory();

  @Override
  public ActionInterviewUtil get() {
    return new ActionInterviewUtil();
  }

  public static Factory<ActionInterviewUtil> create() {
    return INSTANCE;
  }
}
