/*
 * Returns the display name ChurchUnit.getDisplayName gives for a raw unit name.
 */
package org.valnoria.ldstools.model.repository.churchunit

import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

private suspend inline fun unitNameFlow(unitName: String): String? = ChurchUnit.getDisplayName(unitName)
