/*
 * Fills the injected fields of an EditPhotosFragment from eleven Dagger Providers passed in at
 * construction. injectMembers first sets the three fields that belong to the LDSToolsFragment base
 * through that class's injector, then sets the fragment's own fields. Each field is written by a
 * public static setter. Every dependency is fetched from its Provider at injection time, except
 * the ImageDownloadTask Provider, which is stored as the Provider itself.
 */
package org.valnoria.ldstools.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.task.ImageDownloadTask;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Bus;

public final class EditPhotosFragment_MembersInjector implements MembersInjector<EditPhotosFragment> {
  /**
   * The first three providers feed fields of the LDSToolsFragment base class, not fields declared
   * in EditPhotosFragment.
   */
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<EditProfileUtil> editProfileUtilProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<StringUtil> stringUtilProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  /**
   * This Provider is passed through unchanged, so the fragment obtains a task by calling get at
   * each photo refresh.
   */
  private final Provider<ImageDownloadTask> imageDownloadTaskProvider;

  private final Provider<AsyncUtil<Boolean>> asyncUtilBooleanProvider;

  /**
   * Each Provider is stored without being called, so no dependency is obtained until injectMembers
   * runs.
   */
  public EditPhotosFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<EditProfileUtil> editProfileUtilProvider, Provider<Prefs> prefsProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<StringUtil> stringUtilProvider,
      Provider<PhotoUtil> photoUtilProvider,
      Provider<ImageDownloadTask> imageDownloadTaskProvider,
      Provider<AsyncUtil<Boolean>> asyncUtilBooleanProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.editProfileUtilProvider = editProfileUtilProvider;
    this.prefsProvider = prefsProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.stringUtilProvider = stringUtilProvider;
    this.photoUtilProvider = photoUtilProvider;
    this.imageDownloadTaskProvider = imageDownloadTaskProvider;
    this.asyncUtilBooleanProvider = asyncUtilBooleanProvider;
  }

  /**
   * This static factory does the same as the constructor but returns the MembersInjector interface
   * type.
   */
  public static MembersInjector<EditPhotosFragment> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<EditProfileUtil> editProfileUtilProvider, Provider<Prefs> prefsProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<StringUtil> stringUtilProvider,
      Provider<PhotoUtil> photoUtilProvider,
      Provider<ImageDownloadTask> imageDownloadTaskProvider,
      Provider<AsyncUtil<Boolean>> asyncUtilBooleanProvider) {
    return new EditPhotosFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, editProfileUtilProvider, prefsProvider, individualManagerProvider, internalIntentsProvider, stringUtilProvider, photoUtilProvider, imageDownloadTaskProvider, asyncUtilBooleanProvider);
  }

  @Override
  public void injectMembers(EditPhotosFragment instance) {
    // The three base-class fields are set through LDSToolsFragment_MembersInjector's static
    // setters, in the same way the fragment's own fields are set below.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    injectEditProfileUtil(instance, editProfileUtilProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectIndividualManager(instance, individualManagerProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectStringUtil(instance, stringUtilProvider.get());
    injectPhotoUtil(instance, photoUtilProvider.get());
    // Unlike the other lines, get is not called here, because the fragment's field holds a
    // Provider<ImageDownloadTask>.
    injectImageDownloadTaskProvider(instance, imageDownloadTaskProvider);
    injectAsyncUtilBoolean(instance, asyncUtilBooleanProvider.get());
  }

  /**
   * The static setters write the fragment's package-private fields directly, which works only
   * because this class shares the fragment's package.
   */
  public static void injectEditProfileUtil(EditPhotosFragment instance,
      EditProfileUtil editProfileUtil) {
    instance.editProfileUtil = editProfileUtil;
  }

  public static void injectPrefs(EditPhotosFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectIndividualManager(EditPhotosFragment instance,
      IndividualManager individualManager) {
    instance.individualManager = individualManager;
  }

  public static void injectInternalIntents(EditPhotosFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectStringUtil(EditPhotosFragment instance, StringUtil stringUtil) {
    instance.stringUtil = stringUtil;
  }

  public static void injectPhotoUtil(EditPhotosFragment instance, PhotoUtil photoUtil) {
    instance.photoUtil = photoUtil;
  }

  /**
   * This setter receives the Provider itself rather than a task, so each get happens later inside
   * the fragment.
   */
  public static void injectImageDownloadTaskProvider(EditPhotosFragment instance,
      Provider<ImageDownloadTask> imageDownloadTaskProvider) {
    instance.imageDownloadTaskProvider = imageDownloadTaskProvider;
  }

  public static void injectAsyncUtilBoolean(EditPhotosFragment instance,
      AsyncUtil<Boolean> asyncUtilBoolean) {
    instance.asyncUtilBoolean = asyncUtilBoolean;
  }
}
