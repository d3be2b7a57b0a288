/*
 * Streams the church unit row for a finance unit number from the member database DAO.
 */
package org.valnoria.ldstools.model.repository.churchunit

internal fun BackdropUnitRepository.currentFinanceUnitFlatMap(financeUnitNumber: Long) =
    memberDatabaseWrapper.database.churchUnitDao().findByUnitNumberFlow(financeUnitNumber)
