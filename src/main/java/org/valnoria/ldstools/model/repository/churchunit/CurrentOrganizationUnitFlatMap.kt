/*
 * Gives the repository's ecclesiastical unit flow for the current organization unit number.
 */
package org.valnoria.ldstools.model.repository.churchunit

internal fun BackdropUnitRepository.currentOrganizationUnitFlatMap(currentOrgUnit: Long) =
    getEcclesiasticalUnit(currentOrgUnit)
