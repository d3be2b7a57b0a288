/*
 * Empty interface with no members; nothing is declared for the tithing work package.
 */
package org.valnoria.ldstools.repo.tithing.work;

public interface TithingDeclarationWorker_HiltModule {
}
