package org.valnoria.ldstools.model.db.member.churchunit

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Pairs a unit with its child units; Room fills childUnits with rows whose parentUnitNumber equals
 * this unit's unitNumber.
 */
data class SubscriptionUnit(
    @Embedded val unit: ChurchUnit,
    @Relation(
        parentColumn = "unitNumber",
        entityColumn = "parentUnitNumber",
        entity = ChurchUnit::class,
    )
    val childUnits: List<ChurchUnit>,
)
