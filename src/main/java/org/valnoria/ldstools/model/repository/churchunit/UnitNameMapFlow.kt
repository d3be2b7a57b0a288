/*
 * Maps each unit number to its display name; a later duplicate number overwrites earlier ones.
 */
package org.valnoria.ldstools.model.repository.churchunit

import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

private suspend fun List<ChurchUnit>.unitNameMapFlow() = associate { it.unitNumber to it.unitDisplayName }
