/*
 * Declares no members and carries no code of its own.
 */
package org.valnoria.ldstools.repo.actionsmessages.work;

public interface ActionsMessagesUpdateWorker_HiltModule {
}
