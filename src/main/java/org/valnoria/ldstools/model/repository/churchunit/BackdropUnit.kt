/*
 * Models the kinds of unit a selection can target: a calendar choice (all, or one church unit), an
 * ecclesiastical church unit, or a mission assignment or all missions. Because the hierarchy is
 * sealed, when-expressions over it can be checked for exhaustiveness.
 */
package org.valnoria.ldstools.model.repository.churchunit

import org.valnoria.ldstools.core.missionary.MissionEraUuid
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.missionary.entities.mission.MissionEra

sealed class BackdropUnit {
    sealed class Calendar : BackdropUnit() {
        object All : Calendar()
        data class Unit(val churchUnit: ChurchUnit) : Calendar(), UnitDisplayNameProvider {
            /**
             * Copied from churchUnit when the object is built. As a body property, it is left out
             * of equals and hashCode, which compare churchUnit only.
             */
            val unitNumber: Long = churchUnit.unitNumber
            override val unitDisplayName: String
                get() = churchUnit.unitDisplayName
        }
    }

    data class Ecclesiastical(val churchUnit: ChurchUnit) : BackdropUnit(), UnitDisplayNameProvider {
        val unitNumber: Long = churchUnit.unitNumber
        override val unitDisplayName: String
            get() = churchUnit.unitDisplayName
    }

    sealed class Mission(val id: MissionEraUuid) : BackdropUnit() {
        data class Assignment(val mission: MissionEra) : Mission(mission.uuid)
        data object AllMissions : Mission(MissionEra.ALL_MISSION_ERAS_ID)
    }
}
