/*
 * Supplies AsyncThumbnailUtil instances for injection. One shared factory object serves every type
 * argument through an unchecked cast, and each get call builds a new AsyncThumbnailUtil.
 */
package org.valnoria.ldstools.task;

import dagger.internal.Factory;

public final class AsyncThumbnailUtil_Factory<T> implements Factory<AsyncThumbnailUtil<T>> {
  private static final AsyncThumbnailUtil_Factory INSTANCE = new AsyncThumbnailUtil_Factory();

  @SuppressWarnings("unchecked")
  @Override
  public AsyncThumbnailUtil<T> get() {  
    return new AsyncThumbnailUtil<T>();
  }

  @SuppressWarnings("unchecked")
  public static <T> Factory<AsyncThumbnailUtil<T>> create() {  
    return (Factory) INSTANCE;
  }
}
