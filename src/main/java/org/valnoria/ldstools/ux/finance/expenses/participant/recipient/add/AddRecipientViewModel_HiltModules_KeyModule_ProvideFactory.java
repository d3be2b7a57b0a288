/*
 * Provides KeyModule's key string to Dagger as a Factory, and create hands back one shared
 * instance. provide delegates to KeyModule.provide and rejects a null result.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.recipient.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddRecipientViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddRecipientViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddRecipientViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Defers creating the shared instance until create first runs.
   */
  private static final class InstanceHolder {
    private static final AddRecipientViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddRecipientViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
