/*
 * Passes the chosen tithing declaration sort straight to the finance preference data source, with
 * no other work.
 */
package org.valnoria.ldstools.repo.tithing.declaration

import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationSort

suspend fun TithingDeclarationRepository.setTithingDeclarationSortAsyncBlock(sort: TithingDeclarationSort) {
    financePreferenceDataSource.setTithingDeclarationSort(sort)
}
