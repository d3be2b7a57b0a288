/*
 * Gives the repository's ecclesiastical unit flow for the current record unit number.
 */
package org.valnoria.ldstools.model.repository.churchunit

internal fun BackdropUnitRepository.currentRecordUnitFlatMap(currentRecordUnit: Long) =
    getEcclesiasticalUnit(currentRecordUnit)
