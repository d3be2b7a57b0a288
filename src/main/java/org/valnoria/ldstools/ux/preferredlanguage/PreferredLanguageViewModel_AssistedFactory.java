/*
 * Builds PreferredLanguageViewModel instances when asked. It holds an Application provider and an
 * Analytics provider and resolves both only inside create; the SavedStateHandle passed to create
 * is not forwarded.
 */
package org.valnoria.ldstools.ux.preferredlanguage;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;

public final class PreferredLanguageViewModel_AssistedFactory implements ViewModelAssistedFactory<PreferredLanguageViewModel> {
  private final Provider<Application> application;

  private final Provider<Analytics> analytics;

  @Inject
  PreferredLanguageViewModel_AssistedFactory(Provider<Application> application,
      Provider<Analytics> analytics) {
    this.application = application;
    this.analytics = analytics;
  }

  @Override
  public PreferredLanguageViewModel create(SavedStateHandle arg0) {
    // Each call asks both providers for a value, so every ViewModel gets whatever the providers
    // return at that moment.
    return new PreferredLanguageViewModel(application.get(), analytics.get());
  }
}
