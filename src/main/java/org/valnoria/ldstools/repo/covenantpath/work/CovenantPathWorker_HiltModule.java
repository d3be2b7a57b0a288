/*
 * Empty interface with no members; nothing is declared for the covenant path work package.
 */
package org.valnoria.ldstools.repo.covenantpath.work;

public interface CovenantPathWorker_HiltModule {
}
