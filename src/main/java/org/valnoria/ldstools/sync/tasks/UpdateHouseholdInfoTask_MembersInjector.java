/*
 * Fills the eight dependency fields of an UpdateHouseholdInfoTask in one of two ways: all at once
 * through injectMembers, using the eight Providers stored at construction, or one at a time
 * through the static inject methods, which take a ready value. The constructor and create only
 * store the Providers, so no Provider is asked for a value until injectMembers runs. Each
 * injectMembers call then asks every Provider once, in the order the fields are declared. The
 * task's fields are written directly, so they must be reachable from this package.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.basic.LDSAuthenticatedService;
import org.valnoria.ldstools.webservice.directory.LDSDirectoryService;

public final class UpdateHouseholdInfoTask_MembersInjector implements MembersInjector<UpdateHouseholdInfoTask> {
  /**
   * Each Provider field pairs with one task field of the same type, so that injectMembers leaves
   * none of the task's fields unset.
   */
  private final Provider<LDSDirectoryService> directoryServiceProvider;

  private final Provider<LDSAuthenticatedService> ldsAuthenticatedServiceProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<HouseholdManager> householdManagerProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<FileUtil> fileUtilProvider;

  /**
   * Stores the Providers as given without checking them; a null Provider only fails later, when
   * injectMembers calls get on it.
   */
  public UpdateHouseholdInfoTask_MembersInjector(Provider<LDSDirectoryService> directoryServiceProvider, Provider<LDSAuthenticatedService> ldsAuthenticatedServiceProvider, Provider<WebserviceUtil> webserviceUtilProvider, Provider<Prefs> prefsProvider, Provider<IndividualManager> individualManagerProvider, Provider<HouseholdManager> householdManagerProvider, Provider<PhotoUtil> photoUtilProvider, Provider<FileUtil> fileUtilProvider) {  
    this.directoryServiceProvider = directoryServiceProvider;
    this.ldsAuthenticatedServiceProvider = ldsAuthenticatedServiceProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.prefsProvider = prefsProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.householdManagerProvider = householdManagerProvider;
    this.photoUtilProvider = photoUtilProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  /**
   * Returns a new injector on each call, holding the same Providers that were passed in; no
   * injector instance is shared.
   */
  public static MembersInjector<UpdateHouseholdInfoTask> create(Provider<LDSDirectoryService> directoryServiceProvider, Provider<LDSAuthenticatedService> ldsAuthenticatedServiceProvider, Provider<WebserviceUtil> webserviceUtilProvider, Provider<Prefs> prefsProvider, Provider<IndividualManager> individualManagerProvider, Provider<HouseholdManager> householdManagerProvider, Provider<PhotoUtil> photoUtilProvider, Provider<FileUtil> fileUtilProvider) {  
      return new UpdateHouseholdInfoTask_MembersInjector(directoryServiceProvider, ldsAuthenticatedServiceProvider, webserviceUtilProvider, prefsProvider, individualManagerProvider, householdManagerProvider, photoUtilProvider, fileUtilProvider);
  }

  /**
   * Overwrites all eight fields on the given task, including any already set, with fresh results
   * from the Providers. Calling it twice asks every Provider twice. Whether those results are new
   * objects or shared ones depends on the Providers.
   */
  @Override
  public void injectMembers(UpdateHouseholdInfoTask instance) {  
    instance.directoryService = directoryServiceProvider.get();
    instance.ldsAuthenticatedService = ldsAuthenticatedServiceProvider.get();
    instance.webserviceUtil = webserviceUtilProvider.get();
    instance.prefs = prefsProvider.get();
    instance.individualManager = individualManagerProvider.get();
    instance.householdManager = householdManagerProvider.get();
    instance.photoUtil = photoUtilProvider.get();
    instance.fileUtil = fileUtilProvider.get();
  }

  /**
   * Each static inject method sets exactly one field to the value given and reads no Provider, so
   * a caller holding ready values can fill the task field by field; a null value is stored as is.
   */
  public static void injectDirectoryService(UpdateHouseholdInfoTask instance, LDSDirectoryService directoryService) {  
    instance.directoryService = directoryService;
  }

  public static void injectLdsAuthenticatedService(UpdateHouseholdInfoTask instance, LDSAuthenticatedService ldsAuthenticatedService) {  
    instance.ldsAuthenticatedService = ldsAuthenticatedService;
  }

  public static void injectWebserviceUtil(UpdateHouseholdInfoTask instance, WebserviceUtil webserviceUtil) {  
    instance.webserviceUtil = webserviceUtil;
  }

  public static void injectPrefs(UpdateHouseholdInfoTask instance, Prefs prefs) {  
    instance.prefs = prefs;
  }

  public static void injectIndividualManager(UpdateHouseholdInfoTask instance, IndividualManager individualManager) {  
    instance.individualManager = individualManager;
  }

  public static void injectHouseholdManager(UpdateHouseholdInfoTask instance, HouseholdManager householdManager) {  
    instance.householdManager = householdManager;
  }

  public static void injectPhotoUtil(UpdateHouseholdInfoTask instance, PhotoUtil photoUtil) {  
    instance.photoUtil = photoUtil;
  }

  public static void injectFileUtil(UpdateHouseholdInfoTask instance, FileUtil fileUtil) {  
    instance.fileUtil = fileUtil;
  }
}
