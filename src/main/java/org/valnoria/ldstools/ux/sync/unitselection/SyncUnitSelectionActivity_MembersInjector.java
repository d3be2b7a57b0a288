/*
 * Sets the view-model factory field on a SyncUnitSelectionActivity: injectMembers pulls one
 * ViewModelProvider.Factory from the held Provider and passes it to the static
 * injectViewModelFactory, which writes the activity's field directly.
 */
package org.valnoria.ldstools.ux.sync.unitselection;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncUnitSelectionActivity_MembersInjector implements MembersInjector<SyncUnitSelectionActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SyncUnitSelectionActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SyncUnitSelectionActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SyncUnitSelectionActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SyncUnitSelectionActivity instance) {
    // The provider is asked again on every call, so whether activities share one factory or each
    // get a fresh one depends on how that provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SyncUnitSelectionActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so viewModelFactory cannot be private in
    // SyncUnitSelectionActivity, and any earlier value is overwritten.
    instance.viewModelFactory = viewModelFactory;
  }
}
