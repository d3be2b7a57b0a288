/*
 * Produces ActionInterviewSectionsUseCase from a single repository provider. get() reads the
 * provider each time and passes the repository to newInstance(), which calls the constructor.
 */
package org.valnoria.ldstools.ux.actioninterview;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.actioninterview.ActionInterviewRepository;

public final class ActionInterviewSectionsUseCase_Factory implements Factory<ActionInterviewSectionsUseCase> {
  private final Provider<ActionInterviewRepository> actionInterviewRepositoryProvider;

  public ActionInterviewSectionsUseCase_Factory(
      Provider<ActionInterviewRepository> actionInterviewRepositoryProvider) {
    this.actionInterviewRepositoryProvider = actionInterviewRepositoryProvider;
  }

  @Override
  public ActionInterviewSectionsUseCase get() {
    // Returns a new use case object on every call; this factory caches nothing.
    return newInstance(actionInterviewRepositoryProvider.get());
  }

  public static ActionInterviewSectionsUseCase_Factory create(
      Provider<ActionInterviewRepository> actionInterviewRepositoryProvider) {
    return new ActionInterviewSectionsUseCase_Factory(actionInterviewRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the use case without a Provider.
   */
  public static ActionInterviewSectionsUseCase newInstance(
      ActionInterviewRepository actionInterviewRepository) {
    return new ActionInterviewSectionsUseCase(actionInterviewRepository);
  }
}
