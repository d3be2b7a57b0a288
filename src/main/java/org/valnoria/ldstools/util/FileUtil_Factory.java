/*
 * Builds a FileUtil from an Application, Prefs and Gson, each drawn from its own provider. get
 * asks all three providers and passes the values in that order to newInstance, which calls the
 * constructor, so every call yields a new FileUtil. create just wraps the providers, and
 * newInstance lets a caller that already holds the values skip the providers.
 */
package org.valnoria.ldstools.util;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.prefs.Prefs;

public final class FileUtil_Factory implements Factory<FileUtil> {
  private final Provider<Application> applicationProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<Gson> gsonProvider;

  public FileUtil_Factory(Provider<Application> applicationProvider, Provider<Prefs> prefsProvider,
      Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.prefsProvider = prefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FileUtil get() {
    return newInstance(applicationProvider.get(), prefsProvider.get(), gsonProvider.get());
  }

  public static FileUtil_Factory create(Provider<Application> applicationProvider,
      Provider<Prefs> prefsProvider, Provider<Gson> gsonProvider) {
    return new FileUtil_Factory(applicationProvider, prefsProvider, gsonProvider);
  }

  public static FileUtil newInstance(Application application, Prefs prefs, Gson gson) {
    return new FileUtil(application, prefs, gson);
  }
}
