/*
 * Supplies PhotoUtil objects, which need no dependencies: create returns one shared factory from a
 * lazily loaded holder, while get builds a new PhotoUtil on each call.
 */
package org.valnoria.ldstools.util;

import dagger.internal.Factory;

public final class PhotoUtil_Factory implements Factory<PhotoUtil> {
  @Override
  public PhotoUtil get() {
    return newInstance();
  }

  public static PhotoUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhotoUtil newInstance() {
    return new PhotoUtil();
  }

  private static final class InstanceHolder {
    private static final PhotoUtil_Factory INSTANCE = new PhotoUtil_Factory();
  }
}
