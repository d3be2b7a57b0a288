/*
 * Fills the Application and FileUtil fields of an IndividualThumbnailImageView from two providers.
 * On each call, injectMembers fetches one value from each provider and assigns them in order,
 * application first. The static inject methods set a single field directly, which requires both
 * fields to be non-private. create builds the same injector as the constructor.
 */
package org.valnoria.ldstools.ui.widgets;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.FileUtil;

public final class IndividualThumbnailImageView_MembersInjector implements MembersInjector<IndividualThumbnailImageView> {

  private final Provider<Application> applicationProvider;
  private final Provider<FileUtil> fileUtilProvider;

  public IndividualThumbnailImageView_MembersInjector(Provider<Application> applicationProvider,
      Provider<FileUtil> fileUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  public static MembersInjector<IndividualThumbnailImageView> create(Provider<Application> applicationProvider,
      Provider<FileUtil> fileUtilProvider) {
    return new IndividualThumbnailImageView_MembersInjector(applicationProvider, fileUtilProvider);
  }

  @Override
  public void injectMembers(IndividualThumbnailImageView instance) {
    injectApplication(instance, applicationProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
  }

  public static void injectApplication(IndividualThumbnailImageView instance, Application application) {
    instance.application = application;
  }

  public static void injectFileUtil(IndividualThumbnailImageView instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }
}
