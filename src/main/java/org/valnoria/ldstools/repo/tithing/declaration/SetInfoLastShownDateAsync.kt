/*
 * Forwards the given date to the finance preference data source as the tithing declaration info
 * last-shown date.
 */
package org.valnoria.ldstools.repo.tithing.declaration

import kotlinx.datetime.LocalDate

suspend fun TithingDeclarationRepository.setInfoLastShownDateAsyncBlock(date: LocalDate) {
    financePreferenceDataSource.setTithingDeclarationInfoLastShown(date)
}
