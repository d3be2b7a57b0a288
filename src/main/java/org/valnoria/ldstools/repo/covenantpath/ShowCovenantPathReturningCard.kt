/*
 * Forwards the returning-card visibility choice to the data source.
 */
package org.valnoria.ldstools.repo.covenantpath

suspend fun CovenantPathRepository.showCovenantPathReturningCard(show: Boolean) {
    covenantPathDataSource.setShowCovenantPathReturningCard(show)
}
