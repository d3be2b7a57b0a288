/*
 * Builds fully injected UpdateHouseholdInfoTask instances. get constructs a new task with the
 * no-argument constructor and then fills its eight dependency fields, each from its own provider,
 * through the task's member-injector setters. A new task is needed for each get call because an
 * Android AsyncTask can be executed only once.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.basic.LDSAuthenticatedService;
import org.valnoria.ldstools.webservice.directory.LDSDirectoryService;

public final class UpdateHouseholdInfoTask_Factory implements Factory<UpdateHouseholdInfoTask> {
  /**
   * Providers are kept instead of values, so each get asks them again, and the bindings' scopes
   * decide which instances are shared.
   */
  private final Provider<LDSDirectoryService> directoryServiceProvider;

  private final Provider<LDSAuthenticatedService> ldsAuthenticatedServiceProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<HouseholdManager> householdManagerProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<FileUtil> fileUtilProvider;

  public UpdateHouseholdInfoTask_Factory(
      Provider<LDSDirectoryService> directoryServiceProvider,
      Provider<LDSAuthenticatedService> ldsAuthenticatedServiceProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<Prefs> prefsProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<PhotoUtil> photoUtilProvider,
      Provider<FileUtil> fileUtilProvider) {
    // Each provider is stored unchanged and without null checks; a null one fails only when get
    // runs.
    this.directoryServiceProvider = directoryServiceProvider;
    this.ldsAuthenticatedServiceProvider = ldsAuthenticatedServiceProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.prefsProvider = prefsProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.householdManagerProvider = householdManagerProvider;
    this.photoUtilProvider = photoUtilProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public UpdateHouseholdInfoTask get() {
    UpdateHouseholdInfoTask instance = newUpdateHouseholdInfoTask();
    // The injection order follows the constructor's parameter order and has no effect on the
    // result, because each setter writes a different field.
    UpdateHouseholdInfoTask_MembersInjector.injectDirectoryService(instance, directoryServiceProvider.get());
    UpdateHouseholdInfoTask_MembersInjector.injectLdsAuthenticatedService(instance, ldsAuthenticatedServiceProvider.get());
    UpdateHouseholdInfoTask_MembersInjector.injectWebserviceUtil(instance, webserviceUtilProvider.get());
    UpdateHouseholdInfoTask_MembersInjector.injectPrefs(instance, prefsProvider.get());
    UpdateHouseholdInfoTask_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    UpdateHouseholdInfoTask_MembersInjector.injectHouseholdManager(instance, householdManagerProvider.get());
    UpdateHouseholdInfoTask_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    UpdateHouseholdInfoTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    // The returned task still needs init with an individual id before it is executed.
    return instance;
  }

  /**
   * Static factory with the same positional parameters as the constructor; every parameter type
   * differs, so a swapped argument does not compile.
   */
  public static Factory<UpdateHouseholdInfoTask> create(
      Provider<LDSDirectoryService> directoryServiceProvider,
      Provider<LDSAuthenticatedService> ldsAuthenticatedServiceProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<Prefs> prefsProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<PhotoUtil> photoUtilProvider,
      Provider<FileUtil> fileUtilProvider) {
    return new UpdateHouseholdInfoTask_Factory(directoryServiceProvider, ldsAuthenticatedServiceProvider, webserviceUtilProvider, prefsProvider, individualManagerProvider, householdManagerProvider, photoUtilProvider, fileUtilProvider);
  }

  /**
   * Plain construction with no injection; callers that use this directly must set the fields
   * themselves.
   */
  public static UpdateHouseholdInfoTask newUpdateHouseholdInfoTask() {
    return new UpdateHouseholdInfoTask();
  }
}
