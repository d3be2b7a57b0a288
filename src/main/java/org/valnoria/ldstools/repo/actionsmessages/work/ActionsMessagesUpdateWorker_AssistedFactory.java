/*
 * Ties the WorkerAssistedFactory contract to ActionsMessagesUpdateWorker and declares no methods
 * of its own.
 */
package org.valnoria.ldstools.repo.actionsmessages.work;

import androidx.hilt.work.WorkerAssistedFactory;

public interface ActionsMessagesUpdateWorker_AssistedFactory extends WorkerAssistedFactory<ActionsMessagesUpdateWorker> {
}
