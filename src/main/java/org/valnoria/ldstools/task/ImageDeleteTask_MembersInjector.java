/*
 * Fills the seven dependency fields of an ImageDeleteTask that already exists. injectMembers draws
 * one value from each stored provider and passes it to a static setter.
 * ImageDeleteTask_Factory.get() calls the same static setters one by one, so both paths assign the
 * same fields in the same order. Each setter writes directly to a package-visible field of the
 * task, and none of them touches imageType, id or listener, which only init sets.
 */
package org.valnoria.ldstools.task;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.ldstools.webservice.photo.LDSPhotoService;
import org.valnoria.mobile.util.LdsNetworkUtil;

/**
 * Holds providers, not values, so each injectMembers call fetches fresh values instead of reusing
 * earlier ones.
 */
public final class ImageDeleteTask_MembersInjector implements MembersInjector<ImageDeleteTask> {
  /**
   * The seven provider fields are set once by the constructor and read only in injectMembers. A
   * null provider fails when its turn comes, after the fields before it are already assigned.
   */
  private final Provider<LDSToolsConfig> ldsToolsConfigProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<HouseholdManager> householdManagerProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<LDSPhotoService> ldsPhotoServiceProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  public ImageDeleteTask_MembersInjector(Provider<LDSToolsConfig> ldsToolsConfigProvider,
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

  /**
   * Does the same as the constructor but returns the MembersInjector interface type, with the
   * parameters in the same order.
   */
  public static MembersInjector<ImageDeleteTask> create(
      Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<PhotoUtil> photoUtilProvider, Provider<LDSPhotoService> ldsPhotoServiceProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<WebserviceUtil> webserviceUtilProvider) {
    return new ImageDeleteTask_MembersInjector(ldsToolsConfigProvider, individualManagerProvider, householdManagerProvider, photoUtilProvider, ldsPhotoServiceProvider, networkUtilProvider, webserviceUtilProvider);
  }

  @Override
  public void injectMembers(ImageDeleteTask instance) {
    injectLdsToolsConfig(instance, ldsToolsConfigProvider.get());
    injectIndividualManager(instance, individualManagerProvider.get());
    injectHouseholdManager(instance, householdManagerProvider.get());
    injectPhotoUtil(instance, photoUtilProvider.get());
    injectLdsPhotoService(instance, ldsPhotoServiceProvider.get());
    injectNetworkUtil(instance, networkUtilProvider.get());
    injectWebserviceUtil(instance, webserviceUtilProvider.get());
  }

  /**
   * Plain assignment with no null check: a null config makes doInBackground throw
   * NullPointerException outside its try block, right after the network check passes.
   */
  public static void injectLdsToolsConfig(ImageDeleteTask instance, LDSToolsConfig ldsToolsConfig) {
    instance.ldsToolsConfig = ldsToolsConfig;
  }

  public static void injectIndividualManager(ImageDeleteTask instance,
      IndividualManager individualManager) {
    instance.individualManager = individualManager;
  }

  public static void injectHouseholdManager(ImageDeleteTask instance,
      HouseholdManager householdManager) {
    instance.householdManager = householdManager;
  }

  /**
   * Replaces only the photo helper, which deleteFile uses to find the local image file.
   */
  public static void injectPhotoUtil(ImageDeleteTask instance, PhotoUtil photoUtil) {
    instance.photoUtil = photoUtil;
  }

  public static void injectLdsPhotoService(ImageDeleteTask instance,
      LDSPhotoService ldsPhotoService) {
    instance.ldsPhotoService = ldsPhotoService;
  }

  public static void injectNetworkUtil(ImageDeleteTask instance, LdsNetworkUtil networkUtil) {
    instance.networkUtil = networkUtil;
  }

  /**
   * Last of the seven setters called by injectMembers and by ImageDeleteTask_Factory.get(). A task
   * is fully wired only after this runs.
   */
  public static void injectWebserviceUtil(ImageDeleteTask instance, WebserviceUtil webserviceUtil) {
    instance.webserviceUtil = webserviceUtil;
  }
}
