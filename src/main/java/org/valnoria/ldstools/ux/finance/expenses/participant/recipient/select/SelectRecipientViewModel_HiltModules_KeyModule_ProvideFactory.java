/*
 * Supplies the SelectRecipientViewModel key string to Dagger as a Factory<String>. Both get() and
 * the static provide() delegate to KeyModule.provide(), and checkNotNullFromProvides rejects a
 * null result. create() returns one shared instance kept in a holder class.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.recipient.select;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectRecipientViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectRecipientViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SelectRecipientViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM loads this holder class on the first create() call. That gives a lazily built, single
   * shared instance through class initialisation.
   */
  private static final class InstanceHolder {
    private static final SelectRecipientViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectRecipientViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
