/*
 * Immutable value for one ordination recommendation of an individual, compared and copied by all
 * its fields.
 */
package org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance

import java.time.Instant

import kotlinx.datetime.LocalDate

import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordSource
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType

/**
 * Callers may omit only deleted, workerId and error, which default to not deleted, no worker and
 * no validation error.
 */
data class OrdinationRecommendation constructor(
    val unitNumber: Long,
    val individualUuid: String,
    val type: OrdinanceType,
    val individualId: Long,
    val displayName: String,
    val sortName: String,
    val interviewDate: LocalDate,
    val source: RecordSource,
    val timestamp: Instant,
    val online: Boolean,
    val deleted: Boolean = false,
    val workerId: String? = null,
    val error: RecordValidationType? = null,
)
