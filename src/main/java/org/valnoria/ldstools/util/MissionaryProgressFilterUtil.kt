/*
 * Holds the current missionary progress filter selections as one shared instance, counts how many
 * are active and builds a multi-line label for them from string resources. Every selection
 * property uses versionedProperty, so each real change increments an atomic counter and publishes
 * the new number through filterVersionFlow; collectors can watch that flow instead of each field.
 * initialize sets all defaults and then bumps the version once more, and clearAllFilters reuses
 * it. The Week, Sunday and Fellowshipper enums supply the choices, their display order and their
 * localized labels.
 */
package org.valnoria.ldstools.util

import android.content.res.Resources
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.ext.StringBuilderExt

@Singleton
class MissionaryProgressFilterUtil @Inject constructor(
    private val resources: Resources
) {
    /**
     * incrementAndGet gives each change its own number even when several properties change at the
     * same time.
     */
    private val filterVersion = AtomicInteger(0)
    /**
     * Starts at 0, but construction moves it on: initialize changes visited, attendedSacrament and
     * fellowshippers from null to ALL (versions 1, 2, 3), the booleans stay false and are vetoed,
     * and the final explicit bump leaves 4.
     */
    private val _filterVersionFlow = MutableStateFlow(filterVersion.get())
    val filterVersionFlow: StateFlow<Int> = _filterVersionFlow

    var isInvestigatorsWithBaptismDate by versionedProperty(false)
    var isNewInvestigators by versionedProperty(false)
    var isPotentialInvestigators by versionedProperty(false)
    var isRecentConverts by versionedProperty(false)
    var isMembersBeingTaught by versionedProperty(false)

    /**
     * These start as null until init assigns ALL. getFilterCount and hasActiveFilters count any
     * value other than ALL as active, and that includes null.
     */
    var visited by versionedProperty<Week?>(null)
    var attendedSacrament by versionedProperty<Sunday?>(null)
    var fellowshippers by versionedProperty<Fellowshipper?>(null)

    init {
        initialize()
    }

    /**
     * Each non-ALL choice or true flag adds one. For example, LAST_WEEK, NONE and isRecentConverts
     * give 3. The result is above zero exactly when hasActiveFilters is true.
     */
    fun getFilterCount(): Int =
        0 + (if (visited == Week.ALL) 0 else 1) +
                (if (attendedSacrament == Sunday.ALL) 0 else 1) +
                (if (fellowshippers == Fellowshipper.ALL) 0 else 1) +
                (if (isInvestigatorsWithBaptismDate) 1 else 0) +
                (if (isNewInvestigators) 1 else 0) +
                (if (isPotentialInvestigators) 1 else 0) +
                (if (isRecentConverts) 1 else 0) +
                (if (isMembersBeingTaught) 1 else 0)

    /**
     * The five flag labels come first and the three choice labels after them. Each helper returns
     * null when its filter is inactive.
     */
    fun getFilterText(): String =
        buildString {
            StringBuilderExt.appendWithPrefix(this, LINE_FEED, getInvestigatorsWithBaptismDateText())
            StringBuilderExt.appendWithPrefix(this, LINE_FEED, getNewInvestigatorsText())
            StringBuilderExt.appendWithPrefix(this, LINE_FEED, getPotentialInvestigatorsText())
            StringBuilderExt.appendWithPrefix(this, LINE_FEED, getRecentConvertsText())
            StringBuilderExt.appendWithPrefix(this, LINE_FEED, getMembersBeingTaughtText())
            StringBuilderExt.appendWithPrefix(this, LINE_FEED, getVisitedFilterText())
            StringBuilderExt.appendWithPrefix(this, LINE_FEED, getSacramentFilterText())
            StringBuilderExt.appendWithPrefix(this, LINE_FEED, getFellowshipperFilterText())
        }

    private fun initialize() {
        isInvestigatorsWithBaptismDate = false
        isNewInvestigators = false
        isPotentialInvestigators = false
        isRecentConverts = false
        isMembersBeingTaught = false
        visited = Week.ALL
        attendedSacrament = Sunday.ALL
        fellowshippers = Fellowshipper.ALL
        // This explicit bump changes the version even when every value was already at its default,
        // so a call to clearAllFilters always emits.
        _filterVersionFlow.value = filterVersion.incrementAndGet()
    }

    fun hasActiveFilters() = visited != Week.ALL
            || attendedSacrament != Sunday.ALL
            || fellowshippers != Fellowshipper.ALL
            || isInvestigatorsWithBaptismDate
            || isNewInvestigators
            || isPotentialInvestigators
            || isRecentConverts
            || isMembersBeingTaught


    fun clearAllFilters() {
        initialize()
    }


    /**
     * Produces "label: choice". The safe call is needed because the property type is nullable.
     */
    private fun getVisitedFilterText(): String? =
        when (visited) {
            Week.ALL -> null
            else -> {
                "${resources.getString(R.string.filter_received_a_visit)}: ${visited?.getString(resources)}"
            }
        }

    private fun getSacramentFilterText(): String? =
        when (attendedSacrament) {
            Sunday.ALL -> null
            else -> {
                "${resources.getString(R.string.filter_attended_sacrament)}: ${attendedSacrament?.getString(resources)}"
            }
        }

    private fun getFellowshipperFilterText(): String? =
        when (fellowshippers) {
            Fellowshipper.ALL -> null
            else -> {
                "${resources.getString(R.string.section_fellowshippers)}: ${fellowshippers?.getString(resources)}"
            }
        }

    private fun getMembersBeingTaughtText() =
        if (isMembersBeingTaught) resources.getString(R.string.filter_members_being_taught) else null

    private fun getRecentConvertsText() =
        if (isRecentConverts) resources.getString(R.string.filter_recent_converts) else null

    private fun getPotentialInvestigatorsText() =
        if (isPotentialInvestigators) resources.getString(R.string.filter_potential_investigators) else null

    private fun getNewInvestigatorsText() =
        if (isNewInvestigators) resources.getString(R.string.filter_new_investigators) else null

    private fun getInvestigatorsWithBaptismDateText() =
        if (isInvestigatorsWithBaptismDate) resources.getString(R.string.filter_investigators_with_baptism_date) else null

    /**
     * listOrder reverses the declaration order for display, so LAST_FIVE_WEEKS (0) comes first and
     * ALL (5) comes last. weeks is the format argument for the plural label.
     */
    enum class Week(
        val listOrder: Int,
        private val title: Int,
        val weeks: Long,
    ) {
        ALL(5, R.string.all, 0),
        LAST_WEEK(4, R.string.last_week, 1),
        LAST_TWO_WEEKS(3, R.string.last_x_weeks, 2),
        LAST_THREE_WEEKS(2, R.string.last_x_weeks, 3),
        LAST_FOUR_WEEKS(1, R.string.last_x_weeks, 4),
        LAST_FIVE_WEEKS(0, R.string.last_x_weeks, 5);

        fun getString(resources: Resources) =
            when (this) {
                ALL,
                LAST_WEEK,
                -> resources.getString(title)

                // These share one format string. For example, LAST_THREE_WEEKS formats
                // last_x_weeks with 3. ALL and LAST_WEEK use fixed strings with no argument.
                LAST_TWO_WEEKS,
                LAST_THREE_WEEKS,
                LAST_FOUR_WEEKS,
                LAST_FIVE_WEEKS,
                -> resources.getString(title, weeks)
            }

        companion object {

            /**
             * Returns null for any order outside 0..5.
             */
            fun findByOrder(order: Int): Week? {
                val value = values().find { it.listOrder == order }
                return value
            }

            /**
             * Sorts into a new list on every access.
             */
            val valuesInOrder
                get() = values().sortedBy { it.listOrder }
        }
    }

    /**
     * Follows the same ordering and formatting scheme as Week, except that the one-week entry uses
     * the last_sunday label.
     */
    enum class Sunday(
        val listOrder: Int,
        private val title: Int,
        val weeks: Long,
    ) {
        ALL(5, R.string.all, 0),
        LAST_SUNDAY(4, R.string.last_sunday, 1),
        LAST_TWO_WEEKS(3, R.string.last_x_weeks, 2),
        LAST_THREE_WEEKS(2, R.string.last_x_weeks, 3),
        LAST_FOUR_WEEKS(1, R.string.last_x_weeks, 4),
        LAST_FIVE_WEEKS(0, R.string.last_x_weeks, 5);

        fun getString(resources: Resources) =
            when (this) {
                ALL,
                LAST_SUNDAY,
                -> resources.getString(title)

                LAST_TWO_WEEKS,
                LAST_THREE_WEEKS,
                LAST_FOUR_WEEKS,
                LAST_FIVE_WEEKS,
                -> resources.getString(title, weeks)
            }

        companion object {
            fun findByOrder(order: Int): Sunday? {
                val value = values().find { it.listOrder == order }
                return value
            }

            val valuesInOrder: List<Sunday>
                get() {
                    val value = values().sortedBy { it.listOrder }
                    return value
                }
        }
    }

    /**
     * Here listOrder matches the declaration order, and ALL is the value treated as no filter.
     */
    enum class Fellowshipper(
        val listOrder: Int,
        private val title: Int,
    ) {
        NONE(0, R.string.none),
        AT_LEAST_ONE(1, R.string.at_least_1),
        ALL(2, R.string.all);

        fun getString(resources: Resources) = resources.getString(title)

        companion object {

            // Returns null for any order outside 0..2.
            fun findByOrder(order: Int): Fellowshipper? {
                val value = values().find { it.listOrder == order }
                return value
            }

            val valuesInOrder
                get() = values().sortedBy { it.listOrder }
        }
    }

    companion object {
        private const val LINE_FEED = "\n"
    }

    // Bumps the filter version whenever the value actually changes
    private fun <T : Any?> versionedProperty(initialValue: T): ReadWriteProperty<Any?, T> =
        object : ObservableProperty<T>(initialValue) {
            // Returning false vetoes the assignment when the new value equals the old one. The
            // field then keeps its value, afterChange is skipped and the version stays the same.
            override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean {
                return (oldValue != newValue)
            }

            // The lock is this delegate object, and each property has its own. It therefore
            // serializes changes to one property only, while the atomic counter keeps versions
            // distinct across properties.
            @Synchronized
            override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
                _filterVersionFlow.value = filterVersion.incrementAndGet()
            }
        }
}
