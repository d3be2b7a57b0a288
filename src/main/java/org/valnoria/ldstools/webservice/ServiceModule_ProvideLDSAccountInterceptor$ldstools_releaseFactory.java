/*
 * Supplies an LDSAccountInterceptor to a Dagger object graph by delegating to ServiceModule. The
 * constructor or the static create method stores the module and three providers. On each call, get
 * pulls a logger, a util and an auth object from those providers, passes them to the module's
 * provide method, and rejects a null result.
 */
package org.valnoria.ldstools.webservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.ldsaccount.LDSAccountAuth;
import org.valnoria.ldsaccount.LDSAccountInterceptor;
import org.valnoria.ldsaccount.LDSAccountLogger;
import org.valnoria.ldsaccount.LDSAccountUtil;

public final class ServiceModule_ProvideLDSAccountInterceptor$ldstools_releaseFactory implements Factory<LDSAccountInterceptor> {
  /**
   * Module whose provide method builds the interceptor. get calls it on every request and keeps no
   * instance here.
   */
  private final ServiceModule module;

  private final Provider<LDSAccountLogger> ldsAccountLoggerProvider;

  private final Provider<LDSAccountUtil> ldsAccountUtilProvider;

  private final Provider<LDSAccountAuth> ldsAccountAuthProvider;

  public ServiceModule_ProvideLDSAccountInterceptor$ldstools_releaseFactory(ServiceModule module,
      Provider<LDSAccountLogger> ldsAccountLoggerProvider,
      Provider<LDSAccountUtil> ldsAccountUtilProvider,
      Provider<LDSAccountAuth> ldsAccountAuthProvider) {
    this.module = module;
    this.ldsAccountLoggerProvider = ldsAccountLoggerProvider;
    this.ldsAccountUtilProvider = ldsAccountUtilProvider;
    this.ldsAccountAuthProvider = ldsAccountAuthProvider;
  }

  @Override
  public LDSAccountInterceptor get() {
    // Providers are resolved at each call, in argument order: logger, util, then auth. If the
    // module returns null, a NullPointerException carrying the message below is raised.
    return Preconditions.checkNotNull(
        module.provideLDSAccountInterceptor$ldstools_release(
            ldsAccountLoggerProvider.get(), ldsAccountUtilProvider.get(), ldsAccountAuthProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor that returns the instance typed as Factory.
   */
  public static Factory<LDSAccountInterceptor> create(ServiceModule module,
      Provider<LDSAccountLogger> ldsAccountLoggerProvider,
      Provider<LDSAccountUtil> ldsAccountUtilProvider,
      Provider<LDSAccountAuth> ldsAccountAuthProvider) {
    return new ServiceModule_ProvideLDSAccountInterceptor$ldstools_releaseFactory(module, ldsAccountLoggerProvider, ldsAccountUtilProvider, ldsAccountAuthProvider);
  }
}
