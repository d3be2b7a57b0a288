/*
 * Adds no members to WorkerAssistedFactory; it only names the covenant path worker factory type.
 */
package org.valnoria.ldstools.repo.covenantpath.work;

import androidx.hilt.work.WorkerAssistedFactory;

public interface CovenantPathWorker_AssistedFactory extends WorkerAssistedFactory {
}
