/*
 * Supplies GeoCodeAutoCompleteAdapter objects that need no dependencies. create returns one shared
 * factory held in a lazily loaded nested holder class, while get and newInstance build a new
 * adapter on each call.
 */
package org.valnoria.ldstools.ui.adapter;

import dagger.internal.Factory;

public final class GeoCodeAutoCompleteAdapter_Factory implements Factory<GeoCodeAutoCompleteAdapter> {
  @Override
  public GeoCodeAutoCompleteAdapter get() {
    return newInstance();
  }

  public static GeoCodeAutoCompleteAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GeoCodeAutoCompleteAdapter newInstance() {
    return new GeoCodeAutoCompleteAdapter();
  }

  private static final class InstanceHolder {
    private static final GeoCodeAutoCompleteAdapter_Factory INSTANCE = new GeoCodeAutoCompleteAdapter_Factory();
  }
}
