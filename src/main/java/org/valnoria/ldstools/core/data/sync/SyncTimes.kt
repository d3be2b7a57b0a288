/*
 * Holds one Long value per sync category, twenty in all, of which only critical and calendar can
 * be read from outside. The other eighteen are private but still take part in equals, hashCode and
 * toString, so two instances that differ in any category are unequal. @Immutable tells Compose
 * that the values never change after construction, and the all-val constructor upholds that.
 */
package org.valnoria.ldstools.core.data.sync

import androidx.compose.runtime.Immutable

@Immutable
class SyncTimes(
    val critical: Long,
    private val noncritical: Long,
    private val temples: Long,
    private val templeRecommend: Long,
    private val lists: Long,
    val calendar: Long,
    private val missionary: Long,
    private val reportsAccess: Long,
    private val reports: Long,
    private val personalMinistering: Long,
    private val notifications: Long,
    private val personalCovenantPath: Long,
    private val finances: Long,
    private val financesExpenses: Long,
    private val recordAccess: Long,
    private val ordinanceRecommends: Long,
    private val missionLeaders: Long,
    private val missions: Long,
    private val returnedMissionaries: Long,
    private val countries: Long,
) {
    /**
     * Compares all twenty fields in constructor order and returns at the first mismatch. Any field
     * added to the constructor must also be added here and in hashCode, so that equal objects keep
     * hashing equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyncTimes) return false

        if (critical != other.critical) return false
        if (noncritical != other.noncritical) return false
        if (temples != other.temples) return false
        if (templeRecommend != other.templeRecommend) return false
        if (lists != other.lists) return false
        if (calendar != other.calendar) return false
        if (missionary != other.missionary) return false
        if (reportsAccess != other.reportsAccess) return false
        if (reports != other.reports) return false
        if (personalMinistering != other.personalMinistering) return false
        if (notifications != other.notifications) return false
        if (personalCovenantPath != other.personalCovenantPath) return false
        if (finances != other.finances) return false
        if (financesExpenses != other.financesExpenses) return false
        if (recordAccess != other.recordAccess) return false
        if (ordinanceRecommends != other.ordinanceRecommends) return false
        if (missionLeaders != other.missionLeaders) return false
        if (missions != other.missions) return false
        if (returnedMissionaries != other.returnedMissionaries) return false
        if (countries != other.countries) return false

        return true
    }

    /**
     * Folds each field's Long hash into a 31-multiplier accumulator, in the same order as equals.
     * Long.hashCode xors the high and low 32 bits, so critical=1 and noncritical=2 give 31*1+2=33.
     * Each later zero field then multiplies the running total by 31, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = critical.hashCode()
        result = 31 * result + noncritical.hashCode()
        result = 31 * result + temples.hashCode()
        result = 31 * result + templeRecommend.hashCode()
        result = 31 * result + lists.hashCode()
        result = 31 * result + calendar.hashCode()
        result = 31 * result + missionary.hashCode()
        result = 31 * result + reportsAccess.hashCode()
        result = 31 * result + reports.hashCode()
        result = 31 * result + personalMinistering.hashCode()
        result = 31 * result + notifications.hashCode()
        result = 31 * result + personalCovenantPath.hashCode()
        result = 31 * result + finances.hashCode()
        result = 31 * result + financesExpenses.hashCode()
        result = 31 * result + recordAccess.hashCode()
        result = 31 * result + ordinanceRecommends.hashCode()
        result = 31 * result + missionLeaders.hashCode()
        result = 31 * result + missions.hashCode()
        result = 31 * result + returnedMissionaries.hashCode()
        result = 31 * result + countries.hashCode()
        return result
    }

    /**
     * Prints every field, private ones included, so the string shows values that have no public
     * getter.
     */
    override fun toString(): String {
        return "SyncTimes(critical=$critical, noncritical=$noncritical, temples=$temples, templeRecommend=$templeRecommend, lists=$lists, calendar=$calendar, missionary=$missionary, reportsAccess=$reportsAccess, reports=$reports, personalMinistering=$personalMinistering, notifications=$notifications, personalCovenantPath=$personalCovenantPath, finances=$finances, financesExpenses=$financesExpenses, recordAccess=$recordAccess, ordinanceRecommends=$ordinanceRecommends, missionLeaders=$missionLeaders, missions=$missions, returnedMissionaries=$returnedMissionaries, countries=$countries)"
    }

}
