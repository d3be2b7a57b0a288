/*
 * Builds a new CustomListsPresenter on each get() from six providers that are stored at
 * construction. No provider is resolved until get(), and no presenter is cached, so every call
 * yields a distinct instance. create() is a static shortcut for the constructor.
 */
package org.valnoria.ldstools.ux.customlist;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.domain.customlistview.CustomListViewManager;
import org.valnoria.ldstools.job.Scheduler;
import org.valnoria.ldstools.webservice.annotation.LDSCustomListSync;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class CustomListsPresenter_Factory implements Factory<CustomListsPresenter> {
 private final Provider<Bus> busProvider;
 private final Provider<CustomListViewManager> customListViewManagerProvider;
 private final Provider<CustomListManager> customListManagerProvider;
 private final Provider<LDSCustomListSync> customListServicesProvider;
 private final Provider<Scheduler> schedulerProvider;
 private final Provider<CoroutineContextProvider> ccProvider;

 /**
  * Assignment only, so building the factory resolves nothing and cannot fail on a missing
  * dependency.
  */
 public CustomListsPresenter_Factory(Provider<Bus> busProvider, Provider<CustomListViewManager> customListViewManagerProvider, Provider<CustomListManager> customListManagerProvider, Provider<LDSCustomListSync> customListServicesProvider, Provider<Scheduler> schedulerProvider, Provider<CoroutineContextProvider> ccProvider) {  
  this.busProvider = busProvider;
  this.customListViewManagerProvider = customListViewManagerProvider;
  this.customListManagerProvider = customListManagerProvider;
  this.customListServicesProvider = customListServicesProvider;
  this.schedulerProvider = schedulerProvider;
  this.ccProvider = ccProvider;
 }

 /**
  * Resolves all six providers on every call. The six parameter types are distinct, so an
  * argument-order mistake fails to compile rather than passing the wrong object. A new presenter
  * dependency needs matching changes here, in the constructor and in create().
  */
 @Override public CustomListsPresenter get() {  
  return new CustomListsPresenter(busProvider.get(), customListViewManagerProvider.get(), customListManagerProvider.get(), customListServicesProvider.get(), schedulerProvider.get(), ccProvider.get());
 }

 /**
  * Static equivalent of the constructor, returning the factory typed as Dagger's Factory
  * interface.
  */
 public static Factory<CustomListsPresenter> create(Provider<Bus> busProvider, Provider<CustomListViewManager> customListViewManagerProvider, Provider<CustomListManager> customListManagerProvider, Provider<LDSCustomListSync> customListServicesProvider, Provider<Scheduler> schedulerProvider, Provider<CoroutineContextProvider> ccProvider) {  
  return new CustomListsPresenter_Factory(busProvider, customListViewManagerProvider, customListManagerProvider, customListServicesProvider, schedulerProvider, ccProvider);
 }
}
