/*
 * Implements the worker assisted-factory contract by forwarding each create(context, parameters)
 * call straight to ActionsMessagesUpdateWorker_Factory, which adds the injected repository and
 * config.
 */
package org.valnoria.ldstools.repo.actionsmessages.work;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class ActionsMessagesUpdateWorker_AssistedFactory_Impl implements ActionsMessagesUpdateWorker_AssistedFactory {
  private final ActionsMessagesUpdateWorker_Factory delegateFactory;

  /**
   * Package-private, so only code in this package can construct it.
   */
  ActionsMessagesUpdateWorker_AssistedFactory_Impl(ActionsMessagesUpdateWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ActionsMessagesUpdateWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }
}
