/*
 * Registers the YouthRecommendStatusListViewModel assisted factory in a Dagger map of ViewModel
 * factories keyed by string.
 */
package org.valnoria.ldstools.ux.youthrecommend;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface YouthRecommendStatusListViewModel_HiltModule {
  /**
   * The key is the ViewModel's fully qualified class name, so renaming or moving that class means
   * updating this string.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.youthrecommend.YouthRecommendStatusListViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      YouthRecommendStatusListViewModel_AssistedFactory factory);
}
