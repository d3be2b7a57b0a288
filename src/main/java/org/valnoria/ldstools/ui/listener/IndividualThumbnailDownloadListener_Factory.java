/*
 * Builds IndividualThumbnailDownloadListener instances for Dagger. Each get() constructs a new
 * listener and fills its PhotoUtil and Application fields from the two providers, through the
 * members injector's static setters. The thumbnail view is not set here, so callers still need
 * init before the listener receives callbacks.
 */
package org.valnoria.ldstools.ui.listener;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.util.PhotoUtil;

public final class IndividualThumbnailDownloadListener_Factory implements Factory<IndividualThumbnailDownloadListener> {
  /**
   * Queried on every get(), so the PhotoUtil a listener receives follows that provider's scope.
   */
  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<Application> applicationProvider;

  public IndividualThumbnailDownloadListener_Factory(Provider<PhotoUtil> photoUtilProvider,
      Provider<Application> applicationProvider) {
    this.photoUtilProvider = photoUtilProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IndividualThumbnailDownloadListener get() {
    // A fresh listener on every call. Two views share a listener only if the caller hands the same
    // one to both.
    IndividualThumbnailDownloadListener instance = new IndividualThumbnailDownloadListener();
    IndividualThumbnailDownloadListener_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    IndividualThumbnailDownloadListener_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static Factory<IndividualThumbnailDownloadListener> create(
      Provider<PhotoUtil> photoUtilProvider, Provider<Application> applicationProvider) {
    return new IndividualThumbnailDownloadListener_Factory(photoUtilProvider, applicationProvider);
  }

  /**
   * Constructs a listener without injecting it, so photoUtil and application stay null until
   * someone sets them.
   */
  public static IndividualThumbnailDownloadListener newIndividualThumbnailDownloadListener() {
    return new IndividualThumbnailDownloadListener();
  }
}
