/*
 * Fills the three injected fields of a ServingMissionaryListAdapter from Dagger providers. The
 * constructor or create stores one provider per dependency. injectMembers, called on an existing
 * adapter, then writes the thumbnail helper, the image download task provider and the Play
 * Services helper, in that order. Each static inject method sets one field and can also be used on
 * its own.
 */
package org.valnoria.ldstools.ui.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.task.AsyncThumbnailUtil;
import org.valnoria.ldstools.task.MissionaryImageDownloadTask;
import org.valnoria.ldstools.util.PlayServicesUtil;

@SuppressWarnings("ALL")
public final class ServingMissionaryListAdapter_MembersInjector implements MembersInjector<ServingMissionaryListAdapter> {
  private final Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider;

  private final Provider<MissionaryImageDownloadTask> missionaryImageDownloadTaskProvider;

  private final Provider<PlayServicesUtil> playServicesUtilProvider;

  public ServingMissionaryListAdapter_MembersInjector(Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider, Provider<MissionaryImageDownloadTask> missionaryImageDownloadTaskProvider, Provider<PlayServicesUtil> playServicesUtilProvider) {  
    this.asyncThumbnailUtilProvider = asyncThumbnailUtilProvider;
    this.missionaryImageDownloadTaskProvider = missionaryImageDownloadTaskProvider;
    this.playServicesUtilProvider = playServicesUtilProvider;
  }

  public static MembersInjector<ServingMissionaryListAdapter> create(Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider, Provider<MissionaryImageDownloadTask> missionaryImageDownloadTaskProvider, Provider<PlayServicesUtil> playServicesUtilProvider) {  
      return new ServingMissionaryListAdapter_MembersInjector(asyncThumbnailUtilProvider, missionaryImageDownloadTaskProvider, playServicesUtilProvider);
  }

  @Override
  public void injectMembers(ServingMissionaryListAdapter instance) {  
    // Two fields receive a value from get(), taken once per injectMembers call. The download task
    // field receives the provider itself, so the adapter can ask it for a task whenever it needs
    // one instead of holding one fixed instance.
    injectAsyncThumbnailUtil(instance, asyncThumbnailUtilProvider.get());
    injectMissionaryImageDownloadTaskProvider(instance, missionaryImageDownloadTaskProvider);
    injectPlayServicesUtil(instance, playServicesUtilProvider.get());
  }

  public static void injectAsyncThumbnailUtil(ServingMissionaryListAdapter instance, AsyncThumbnailUtil<Boolean> asyncThumbnailUtil) {
    // Assigns the field directly, so the adapter's field must stay visible to this package and not
    // be private.
    instance.asyncThumbnailUtil = asyncThumbnailUtil;
  }

  public static void injectMissionaryImageDownloadTaskProvider(ServingMissionaryListAdapter instance, Provider<MissionaryImageDownloadTask> missionaryImageDownloadTaskProvider) {
    instance.missionaryImageDownloadTaskProvider = missionaryImageDownloadTaskProvider;
  }

  public static void injectPlayServicesUtil(ServingMissionaryListAdapter instance, PlayServicesUtil playServicesUtil) {
    instance.playServicesUtil = playServicesUtil;
  }

}
