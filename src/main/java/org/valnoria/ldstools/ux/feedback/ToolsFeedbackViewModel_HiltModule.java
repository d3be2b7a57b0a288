/*
 * Registers ToolsFeedbackViewModel_AssistedFactory in Dagger's multibound map of ViewModel
 * assisted factories, keyed by the view model's fully qualified class name string.
 */
package org.valnoria.ldstools.ux.feedback;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ToolsFeedbackViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.feedback.ToolsFeedbackViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      ToolsFeedbackViewModel_AssistedFactory factory);
}
