/*
 * Builds ImageDeleteTask objects whose seven dependency fields are already filled. Each get() call
 * makes a task with its no-argument constructor. It then takes one value from every stored
 * provider and passes it to the matching static setter in ImageDeleteTask_MembersInjector. A task
 * from get() still needs init before it is started, because type, row id and listener are not
 * injected. newImageDeleteTask returns a task with none of the fields set.
 */
package org.valnoria.ldstools.task;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.ldstools.webservice.photo.LDSPhotoService;
import org.valnoria.mobile.util.LdsNetworkUtil;

/**
 * Stores providers rather than values, so every task gets whatever the providers return when get()
 * runs.
 */
public final class ImageDeleteTask_Factory implements Factory<ImageDeleteTask> {
  /**
   * All seven provider fields are fixed by the constructor and read only in get(). A null provider
   * fails with NullPointerException on the first get().
   */
  private final Provider<LDSToolsConfig> ldsToolsConfigProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<HouseholdManager> householdManagerProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<LDSPhotoService> ldsPhotoServiceProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  public ImageDeleteTask_Factory(Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<PhotoUtil> photoUtilProvider, Provider<LDSPhotoService> ldsPhotoServiceProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<WebserviceUtil> webserviceUtilProvider) {
    this.ldsToolsConfigProvider = ldsToolsConfigProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.householdManagerProvider = householdManagerProvider;
    this.photoUtilProvider = photoUtilProvider;
    this.ldsPhotoServiceProvider = ldsPhotoServiceProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
  }

  @Override
  public ImageDeleteTask get() {
    ImageDeleteTask instance = new ImageDeleteTask();
    ImageDeleteTask_MembersInjector.injectLdsToolsConfig(instance, ldsToolsConfigProvider.get());
    ImageDeleteTask_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    ImageDeleteTask_MembersInjector.injectHouseholdManager(instance, householdManagerProvider.get());
    ImageDeleteTask_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    ImageDeleteTask_MembersInjector.injectLdsPhotoService(instance, ldsPhotoServiceProvider.get());
    ImageDeleteTask_MembersInjector.injectNetworkUtil(instance, networkUtilProvider.get());
    ImageDeleteTask_MembersInjector.injectWebserviceUtil(instance, webserviceUtilProvider.get());
    return instance;
  }

  /**
   * Gives the same result as the constructor, typed as the Factory interface. The parameter order
   * matches the constructor.
   */
  public static Factory<ImageDeleteTask> create(Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<PhotoUtil> photoUtilProvider, Provider<LDSPhotoService> ldsPhotoServiceProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<WebserviceUtil> webserviceUtilProvider) {
    return new ImageDeleteTask_Factory(ldsToolsConfigProvider, individualManagerProvider, householdManagerProvider, photoUtilProvider, ldsPhotoServiceProvider, networkUtilProvider, webserviceUtilProvider);
  }

  /**
   * The returned task has no dependencies set. Running it before they are injected fails with
   * NullPointerException at the first use of networkUtil, which the catch in doInBackground does
   * not cover.
   */
  public static ImageDeleteTask newImageDeleteTask() {
    return new ImageDeleteTask();
  }
}
