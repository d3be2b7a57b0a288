/*
 * Gives a church unit's display name, or null when the unit itself is null.
 */
package org.valnoria.ldstools.model.repository.churchunit

import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

internal fun flatMapUnitNameLambda(unit: ChurchUnit?) = unit?.unitDisplayName
