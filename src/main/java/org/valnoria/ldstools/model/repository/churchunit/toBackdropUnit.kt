/*
 * Wraps each church unit as an ecclesiastical backdrop unit and keeps list order.
 */
package org.valnoria.ldstools.model.repository.churchunit

import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

internal fun List<ChurchUnit>.toBackdropUnit() =
    map { BackdropUnit.Ecclesiastical(it) }
