/*
 * Adds no members to WorkerAssistedFactory; it only names the tithing declaration worker factory
 * type.
 */
package org.valnoria.ldstools.repo.tithing.work;

import androidx.hilt.work.WorkerAssistedFactory;

public interface TithingDeclarationWorker_AssistedFactory extends WorkerAssistedFactory {
}
