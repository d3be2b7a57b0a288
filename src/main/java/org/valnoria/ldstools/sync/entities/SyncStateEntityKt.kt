/*
 * True when a PartialDate matches SyncStateEntity's missing-date sentinel: the same year, with no
 * month and no day.
 */
@file:JvmName("SyncStateEntityKt")

package org.valnoria.ldstools.sync.entities

import org.valroro.membertools.shared.sync.data.date.PartialDate

internal fun PartialDate.isNullDate(): Boolean =
    year == SyncStateEntity.NULL_PARTIAL_DATE.year && month == null && day == null
