/*
 * Pairs a possibly null church unit with its photos-enabled flag.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

internal suspend fun ChurchUnit?.toChurchUnitPair(photosEnabled: Boolean) = this to photosEnabled
