/*
 * Fills the injectable fields of an already constructed PhotoUtil for Dagger. Nine providers are
 * stored by the constructor or by create. injectMembers then resolves eight of them and writes
 * each result into the matching PhotoUtil field through a static inject helper. The
 * ImageDeleteCacheTask provider is the exception: the provider itself is stored in PhotoUtil, so
 * that class obtains task instances later instead of receiving one at injection time.
 */
package org.valnoria.ldstools.util;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.imagemetainforecord.ImageMetaInfoRecordManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.missionary.MissionaryManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.task.ImageDeleteCacheTask;

/**
 * Performs field injection only and never creates the PhotoUtil. The caller must supply an
 * instance and call injectMembers before PhotoUtil uses any of these fields.
 */
public final class PhotoUtil_MembersInjector implements MembersInjector<PhotoUtil> {
  private final Provider<Application> applicationProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<HouseholdManager> householdManagerProvider;

  private final Provider<ImageMetaInfoRecordManager> imageMetaInfoRecordManagerProvider;

  private final Provider<MissionaryManager> missionaryManagerProvider;

  /**
   * Stored and handed over as a provider, not resolved, unlike the other eight dependencies.
   */
  private final Provider<ImageDeleteCacheTask> imageDeleteCacheTaskProvider;

  private final Provider<FileUtil> fileUtilProvider;

  public PhotoUtil_MembersInjector(Provider<Application> applicationProvider,
      Provider<Prefs> prefsProvider, Provider<LdsUnitManager> unitManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<ImageMetaInfoRecordManager> imageMetaInfoRecordManagerProvider,
      Provider<MissionaryManager> missionaryManagerProvider,
      Provider<ImageDeleteCacheTask> imageDeleteCacheTaskProvider,
      Provider<FileUtil> fileUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.prefsProvider = prefsProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.householdManagerProvider = householdManagerProvider;
    this.imageMetaInfoRecordManagerProvider = imageMetaInfoRecordManagerProvider;
    this.missionaryManagerProvider = missionaryManagerProvider;
    this.imageDeleteCacheTaskProvider = imageDeleteCacheTaskProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  /**
   * Wraps the providers in a new injector without resolving any of them. No null checks are made,
   * so a null provider fails only when injectMembers reaches it.
   */
  public static MembersInjector<PhotoUtil> create(Provider<Application> applicationProvider,
      Provider<Prefs> prefsProvider, Provider<LdsUnitManager> unitManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<ImageMetaInfoRecordManager> imageMetaInfoRecordManagerProvider,
      Provider<MissionaryManager> missionaryManagerProvider,
      Provider<ImageDeleteCacheTask> imageDeleteCacheTaskProvider,
      Provider<FileUtil> fileUtilProvider) {
    return new PhotoUtil_MembersInjector(applicationProvider, prefsProvider, unitManagerProvider, individualManagerProvider, householdManagerProvider, imageMetaInfoRecordManagerProvider, missionaryManagerProvider, imageDeleteCacheTaskProvider, fileUtilProvider);
  }

  @Override
  public void injectMembers(PhotoUtil instance) {
    // Fields are set one at a time in this order. If a provider throws partway through, the fields
    // before it stay assigned and the later ones keep whatever values they had.
    injectApplication(instance, applicationProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectUnitManager(instance, unitManagerProvider.get());
    injectIndividualManager(instance, individualManagerProvider.get());
    injectHouseholdManager(instance, householdManagerProvider.get());
    injectImageMetaInfoRecordManager(instance, imageMetaInfoRecordManagerProvider.get());
    injectMissionaryManager(instance, missionaryManagerProvider.get());
    // Passes the provider itself rather than calling get. Each later request PhotoUtil makes on it
    // goes back to the binding for an ImageDeleteCacheTask instead of reusing one captured at
    // injection time.
    injectImageDeleteCacheTaskProvider(instance, imageDeleteCacheTaskProvider);
    injectFileUtil(instance, fileUtilProvider.get());
  }

  /**
   * Each inject helper assigns straight to a PhotoUtil field, so those fields must stay accessible
   * from this package. Calling a helper again simply overwrites the earlier value.
   */
  public static void injectApplication(PhotoUtil instance, Application application) {
    instance.application = application;
  }

  public static void injectPrefs(PhotoUtil instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectUnitManager(PhotoUtil instance, LdsUnitManager unitManager) {
    instance.unitManager = unitManager;
  }

  public static void injectIndividualManager(PhotoUtil instance,
      IndividualManager individualManager) {
    instance.individualManager = individualManager;
  }

  public static void injectHouseholdManager(PhotoUtil instance, HouseholdManager householdManager) {
    instance.householdManager = householdManager;
  }

  public static void injectImageMetaInfoRecordManager(PhotoUtil instance,
      ImageMetaInfoRecordManager imageMetaInfoRecordManager) {
    instance.imageMetaInfoRecordManager = imageMetaInfoRecordManager;
  }

  public static void injectMissionaryManager(PhotoUtil instance,
      MissionaryManager missionaryManager) {
    instance.missionaryManager = missionaryManager;
  }

  /**
   * Unlike the other helpers, this one takes a Provider, which matches the type of the PhotoUtil
   * field it writes.
   */
  public static void injectImageDeleteCacheTaskProvider(PhotoUtil instance,
      Provider<ImageDeleteCacheTask> imageDeleteCacheTaskProvider) {
    instance.imageDeleteCacheTaskProvider = imageDeleteCacheTaskProvider;
  }

  public static void injectFileUtil(PhotoUtil instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }
}
