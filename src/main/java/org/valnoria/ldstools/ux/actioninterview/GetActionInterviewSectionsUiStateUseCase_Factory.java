/*
 * Creates a GetActionInterviewSectionsUiStateUseCase on every get() call, pulling the
 * ActionInterviewRepository from its provider right then.
 */
package org.valnoria.ldstools.ux.actioninterview;

import dagger.internal.Provider;

import org.valnoria.ldstools.model.repository.actioninterview.ActionInterviewRepository;

public final class GetActionInterviewSectionsUiStateUseCase_Factory implements Provider {
  private javax.inject.Provider<ActionInterviewRepository> actionInterviewRepositoryProvider;

  public GetActionInterviewSectionsUiStateUseCase_Factory(
      javax.inject.Provider<ActionInterviewRepository> actionInterviewRepositoryProvider) {
    this.actionInterviewRepositoryProvider = actionInterviewRepositoryProvider;
  }

  @Override
  public final Object get() {
    // Nothing is cached here, so two calls give two separate use case instances that share a
    // repository only if the provider hands back the same one.
    return new GetActionInterviewSectionsUiStateUseCase(actionInterviewRepositoryProvider.get());
  }
}
