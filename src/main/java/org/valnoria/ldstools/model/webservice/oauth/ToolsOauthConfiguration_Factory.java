/*
 * Builds ToolsOauthConfiguration objects for Dagger from two providers, one for the Android
 * Application and one for NetworkUtil. Both are held unresolved until get(), which resolves them
 * and passes them to newInstance in constructor order.
 */
package org.valnoria.ldstools.model.webservice.oauth;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.mobile.network.NetworkUtil;

public final class ToolsOauthConfiguration_Factory implements Factory<ToolsOauthConfiguration> {
  private final Provider<Application> applicationProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  public ToolsOauthConfiguration_Factory(Provider<Application> applicationProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  @Override
  public ToolsOauthConfiguration get() {
    // Application is resolved before NetworkUtil, and the arguments must follow the constructor's
    // parameter order; since the two types differ, a swap would fail to compile.
    return newInstance(applicationProvider.get(), networkUtilProvider.get());
  }

  public static ToolsOauthConfiguration_Factory create(
      Provider<Application> applicationProvider, Provider<NetworkUtil> networkUtilProvider) {
    return new ToolsOauthConfiguration_Factory(applicationProvider, networkUtilProvider);
  }

  public static ToolsOauthConfiguration newInstance(Application application,
      NetworkUtil networkUtil) {
    return new ToolsOauthConfiguration(application, networkUtil);
  }
}
