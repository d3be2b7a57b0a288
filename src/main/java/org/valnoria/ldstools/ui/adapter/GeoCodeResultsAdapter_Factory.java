/*
 * Supplies GeoCodeResultsAdapter objects with no dependencies: one factory lives in
 * InstanceHolder, which the JVM initializes only when create first reads it, and every get builds
 * a new adapter.
 */
package org.valnoria.ldstools.ui.adapter;

import dagger.internal.Factory;

public final class GeoCodeResultsAdapter_Factory implements Factory<GeoCodeResultsAdapter> {
  @Override
  public GeoCodeResultsAdapter get() {
    return newInstance();
  }

  public static GeoCodeResultsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GeoCodeResultsAdapter newInstance() {
    return new GeoCodeResultsAdapter();
  }

  private static final class InstanceHolder {
    private static final GeoCodeResultsAdapter_Factory INSTANCE = new GeoCodeResultsAdapter_Factory();
  }
}
