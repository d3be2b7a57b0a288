/*
 * Declares the hook the dependency graph calls to fill the injected members of
 * DigitalRecommendPhotoViewerFragment.
 */
package org.valnoria.ldstools.ux.digitalrecommend.photo;

public interface DigitalRecommendPhotoViewerFragment_GeneratedInjector {
  void injectDigitalRecommendPhotoViewerFragment(
      DigitalRecommendPhotoViewerFragment digitalRecommendPhotoViewerFragment);
}
