/*
 * Dagger provider whose get builds a new DateUtil from the Context supplied by contextProvider,
 * creating a fresh instance on every call.
 */
package org.valnoria.ldstools.core.common;

import android.content.Context;

import dagger.internal.Provider;

public final class DateUtil_Factory implements Provider {
  private javax.inject.Provider<Context> contextProvider;

  public DateUtil_Factory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    return new DateUtil(context);
  }

}
