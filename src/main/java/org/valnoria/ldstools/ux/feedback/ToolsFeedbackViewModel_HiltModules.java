/*
 * Registers ToolsFeedbackViewModel for Hilt view model lookup. BindsModule places the instance
 * into a ViewModel map under its class name, and KeyModule adds the same name to a string set.
 */
package org.valnoria.ldstools.ux.feedback;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ToolsFeedbackViewModel_HiltModules {
  private ToolsFeedbackViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.feedback.ToolsFeedbackViewModel")
    public abstract ViewModel binds(ToolsFeedbackViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey in BindsModule character for character, or the set and the map
      // fall out of step.
      return "org.valnoria.ldstools.ux.feedback.ToolsFeedbackViewModel";
    }
  }
}
