/*
 * Builds the NetworkConnectionManager by passing the ConnectivityManager from its provider to
 * AppModule's provider method, once per get() call. The module decides which object comes back;
 * this class only fetches the argument and rejects a null result with a NullPointerException.
 */
package org.valnoria.ldstools.dagger;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.ldsaccount.NetworkConnectionManager;

public final class AppModule_ProvideNetworkConnectionManager$ldstools_releaseFactory implements Factory<NetworkConnectionManager> {
  private final AppModule module;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public AppModule_ProvideNetworkConnectionManager$ldstools_releaseFactory(AppModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetworkConnectionManager get() {
    // The ConnectivityManager provider is asked first, so a failure there shows before the module
    // method runs.
    return Preconditions.checkNotNull(module.provideNetworkConnectionManager$ldstools_release(connectivityManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkConnectionManager> create(AppModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new AppModule_ProvideNetworkConnectionManager$ldstools_releaseFactory(module, connectivityManagerProvider);
  }
}
