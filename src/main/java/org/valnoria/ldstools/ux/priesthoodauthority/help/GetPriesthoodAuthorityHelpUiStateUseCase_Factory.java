/*
 * Creates a new GetPriesthoodAuthorityHelpUiStateUseCase with no dependencies on each get() call.
 * InstanceHolder keeps one shared instance of the factory itself.
 */
package org.valnoria.ldstools.ux.priesthoodauthority.help;

import dagger.internal.Provider;

public final class GetPriesthoodAuthorityHelpUiStateUseCase_Factory implements Provider {
  @Override
  public final Object get() {
    return new GetPriesthoodAuthorityHelpUiStateUseCase();
  }

  public static final class InstanceHolder {
    private static final GetPriesthoodAuthorityHelpUiStateUseCase_Factory INSTANCE = new GetPriesthoodAuthorityHelpUiStateUseCase_Factory();
  }
}
