/*
 * Groups twenty Long values, one per named category of data, into one immutable record with no
 * logic of its own.
 */
package org.valnoria.ldstools.model.sync

/**
 * As a data class, equals, hashCode and toString cover all twenty properties, and copy can change
 * one value while keeping the rest. No parameter has a default, so every caller must supply all
 * twenty.
 */
data class SyncTimes(val critical: Long,
                     val noncritical: Long,
                     val temples: Long,
                     val templeRecommend: Long,
                     val lists: Long,
                     val calendar: Long,
                     val missionary: Long,
                     val reportsAccess: Long,
                     val reports: Long,
                     val personalMinistering: Long,
                     val notifications: Long,
                     val personalCovenantPath: Long,
                     val finances: Long,
                     val financesExpenses: Long,
                     val recordAccess: Long,
                     val ordinanceRecommends: Long,
                     val missionLeaders: Long,
                     val missions: Long,
                     val returnedMissionaries: Long,
                     val countries: Long)
