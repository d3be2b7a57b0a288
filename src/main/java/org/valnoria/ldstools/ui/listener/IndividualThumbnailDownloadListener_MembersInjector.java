/*
 * Writes the package-private @Inject fields of an existing IndividualThumbnailDownloadListener.
 * injectMembers pulls one value from each provider, PhotoUtil first and then Application, and
 * passes them to the static setters. The factory calls those same setters directly when it builds
 * a listener.
 */
package org.valnoria.ldstools.ui.listener;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.PhotoUtil;

public final class IndividualThumbnailDownloadListener_MembersInjector implements MembersInjector<IndividualThumbnailDownloadListener> {
  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<Application> applicationProvider;

  public IndividualThumbnailDownloadListener_MembersInjector(Provider<PhotoUtil> photoUtilProvider,
      Provider<Application> applicationProvider) {
    this.photoUtilProvider = photoUtilProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<IndividualThumbnailDownloadListener> create(
      Provider<PhotoUtil> photoUtilProvider, Provider<Application> applicationProvider) {
    return new IndividualThumbnailDownloadListener_MembersInjector(photoUtilProvider, applicationProvider);}

  @Override
  public void injectMembers(IndividualThumbnailDownloadListener instance) {
    // Provider.get() runs on each injection, so whether listeners share a PhotoUtil depends on how
    // its provider is scoped.
    injectPhotoUtil(instance, photoUtilProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectPhotoUtil(IndividualThumbnailDownloadListener instance, PhotoUtil photoUtil) {
    // A plain field write. It only compiles because this class is in the listener's package and
    // the field is package-private.
    instance.photoUtil = photoUtil;
  }

  public static void injectApplication(IndividualThumbnailDownloadListener instance, Application application) {
    // Glide later uses this Application as the load context, so it must be set before the first
    // download callback.
    instance.application = application;
  }
}
