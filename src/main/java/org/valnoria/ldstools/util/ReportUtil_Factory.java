/*
 * Supplies ReportUtil objects, which need no dependencies: create returns one shared factory from
 * a lazily loaded holder, while get builds a new ReportUtil on each call.
 */
package org.valnoria.ldstools.util;

import dagger.internal.Factory;

public final class ReportUtil_Factory implements Factory<ReportUtil> {
  @Override
  public ReportUtil get() {
    return newInstance();
  }

  public static ReportUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReportUtil newInstance() {
    return new ReportUtil();
  }

  private static final class InstanceHolder {
    private static final ReportUtil_Factory INSTANCE = new ReportUtil_Factory();
  }
}
