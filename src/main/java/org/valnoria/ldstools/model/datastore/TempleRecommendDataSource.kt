/*
 * Stores temple recommend reminder state, the digital recommend's signed state and developer
 * override values in one Preferences DataStore, with a one-time import from shared preferences.
 * Each read property or function builds a new flow from the store's data stream and picks one
 * value or a group of values. Each setter is a suspend function that runs a single edit
 * transaction, passing the work to a Preferences extension function. Missing booleans read as
 * false, and missing or unparsable dates and enum names read as null.
 */
package org.valnoria.ldstools.model.datastore

import android.app.Application
import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valroro.membertools.shared.sync.data.TempleRecommendType
import org.valroro.membertools.shared.sync.dto.DtoDigitalTempleRecommend
import org.valnoria.ldstools.model.datastore.migration.TempleSharedPreferenceMigration
import org.valnoria.ldstools.util.toLocalDateOrNull
import org.valnoria.mobile.datastore.PreferenceMigrations

/**
 * Keep this class a singleton. The dataStore delegate is an instance member, so two instances
 * would open two DataStores on the same file, which DataStore rejects at runtime.
 */
@Singleton
class TempleRecommendDataSource @Inject constructor(
    private val application: Application,
) {

    /**
     * Passed to the second PreferenceMigrations entry below, not to the shared preferences
     * migration, which has its own literal 1.
     */
    private val version = 1

    /**
     * A corrupt file is replaced with empty preferences, so every getter falls back to its default
     * rather than failing. DataStore runs the migrations in list order before the first read or
     * edit completes. The first one copies the listed keys from "<packageName>.UserPrefs" through
     * the transform.
     */
    private val Context.dataStore by preferencesDataStore(
        name = "templeRecommend",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        produceMigrations = {
            val sharedPreferencesName = "${it.packageName}.UserPrefs"
            listOf(
                PreferenceMigrations.sharedPreferenceMigration(
                    context = it,
                    version = 1,
                    sharedPreferencesKeys = TempleSharedPreferenceMigration.KEYS,
                    sharedPreferencesName = sharedPreferencesName,
                    transform = { sharedPrefs, currentData -> TempleSharedPreferenceMigration.migrateSharedPreferences(sharedPrefs, currentData) },
                ),
                PreferenceMigrations(version, emptyList())
            )
        }
    )

    /**
     * An absent key counts as false, so a fresh install starts with the reminder off.
     */
    internal fun Preferences.getReminderEnabled(): Boolean = get(Key.REMINDER_ENABLED) ?: false
    internal fun Preferences.getUserAware(): Boolean = get(Key.USER_AWARE_OF_REMINDER) ?: false
    private fun Preferences.getDevExpiration(): LocalDate? = get(Key.DEV_EXPIRATION)?.toLocalDateOrNull()
    /**
     * Enum values are stored by constant name. A stored name that is no longer a constant makes
     * valueOf throw, and this returns null instead of crashing the reader.
     */
    private fun Preferences.getDevStatus(): TempleRecommendStatus? =
        get(Key.DEV_STATUS)?.let { try { TempleRecommendStatus.valueOf(it) } catch (ignored: Exception) { null} }
    private fun Preferences.getDevType(): TempleRecommendType? =
        get(Key.DEV_TYPE)?.let { try { TempleRecommendType.valueOf(it) } catch (ignored: Exception) { null} }
    /**
     * Unlike the other booleans, an absent key stays null here, so "never set" can be told apart
     * from false.
     */
    private fun Preferences.getDevSigned(): Boolean? = get(Key.DEV_SIGNED)
    /**
     * Groups the four developer overrides, any of which may be null, into one value so that
     * observers get them together.
     */
    internal fun Preferences.getDevSettings() = RecommendDevSettings(
        expiration = getDevExpiration(),
        status = getDevStatus(),
        type = getDevType(),
        signed = getDevSigned(),
    )

    /**
     * A getter, so each access creates a new flow; collecting it twice reads the store twice.
     */
    val devSettingsFlow get() =
        application.dataStore.data.mapDistinct { it.getDevSettings() }

    val userAwareOfReminderFlow get() =
        application.dataStore.data.mapDistinct { it.getUserAware() }

    val digitalRecommendSighedAndSeedFlow get() =
        DigitalRecommendSeedFlow(application.dataStore.data).distinctUntilChanged()

    val recommendSignedFlow get() =
        application.dataStore.data.mapDistinct {
            it[Key.DIGITAL_RECOMMEND_SIGNED] ?: false
        }

    fun getSignedDirtyFlow() =
        application.dataStore.data.mapDistinct {
            it[Key.DIGITAL_RECOMMEND_SIGNED_DIRTY] ?: false
        }

    val reminderEnabledFlow: Flow<Boolean> get() =
        application.dataStore.data.mapDistinct {
            it[Key.REMINDER_ENABLED] ?: false
        }

    /**
     * The reminderEnabledFlow getter already has the JVM name getReminderEnabledFlow. This
     * function needs a different JVM name, or the two signatures would clash.
     */
    @JvmName("reminderEnabledFlowOf") fun getReminderEnabledFlow() = reminderEnabledFlow

    /**
     * The date when the recommend reminder was last processed.
     */
    fun getReminderProcessDateFlow(): Flow<LocalDate?> =
        application.dataStore.data.mapDistinct {
            it[Key.RECOMMEND_REMINDER_PROCESS_DATE]?.toLocalDateOrNull()
        }

    /**
     * The date of the most recent recommend reminder.
     */
    fun getLastReminderDateFlow(): Flow<LocalDate?> =
        application.dataStore.data.mapDistinct {
            it[Key.LAST_REMINDER_DATE]?.toLocalDateOrNull()
        }

    suspend fun setDevType(type: TempleRecommendType?) { application.dataStore.edit { it.setDevTypeEdit(type) } }
    suspend fun setDevStatus(status: TempleRecommendStatus?) { application.dataStore.edit { it.setDevStatusEdit(status) } }
    suspend fun resetDevSettings() { application.dataStore.edit { it.resetDevSettingsEdit() } }
    suspend fun resetRecommendExpiringNotification() { application.dataStore.edit { it.resetRecommendExpiringNotificationEdit() } }
    suspend fun setDevExpiration(expiration: LocalDate?) { application.dataStore.edit { it.setDevExpirationEdit(expiration) } }
    suspend fun clear() { application.dataStore.edit { it.clear() } }

    /**
     * Reads the current value, then writes its inverse in a separate edit. For example, with the
     * key absent, enabled is false, true is written and true is returned.
     */
    suspend fun toggleReminderEnabled(): Boolean {
        val enabled = application.dataStore.data.mapDistinct { it.getReminderEnabled() }
            .first()
        setReminderEnabled(!enabled)
        return !enabled
    }

    suspend fun setReminderEnabled(enabled: Boolean) {
        application.dataStore.edit { it.setReminderEnabledEdit(enabled) }
    }

    suspend fun saveDigitalRecommend(data: DtoDigitalTempleRecommend) {
        application.dataStore.edit { it.saveDigitalRecommendEdit(data) }
    }

    /**
     * With no argument this stores true; passing false or null lets callers record another state
     * through the same edit.
     */
    suspend fun signDigitalRecommend(signed: Boolean? = true) {
        application.dataStore.edit { it.signDigitalRecommendEdit(signed) }
    }

    suspend fun setReminderProcessDate(date: LocalDate) {
        application.dataStore.edit { it.setReminderProcessDateEdit(date) }
    }

    suspend fun setLastReminderDate(date: LocalDate) {
        application.dataStore.edit { it.setLastReminderDateEdit(date) }
    }

    suspend fun toggleDevSigned() { application.dataStore.edit { it.toggleDevSignedEdit() } }
    suspend fun clearSignedDirtyFlag() { application.dataStore.edit { it.clearSignedDirtyFlagEdit() } }
    /**
     * Suspends until the store emits its first value, then stops collecting.
     */
    suspend fun getSignedDirty() = getSignedDirtyFlow().first()
    suspend fun resetSignedIfDirty() { application.dataStore.edit { it.resetSignedIfDirtyEdit() } }
    suspend fun removeData() { application.dataStore.edit { it.removeDataEdit() } }

    /**
     * These string names are the keys on disk, and the migration copies data into them. Renaming
     * one makes data already stored under the old name unreachable.
     */
    object Key {
        val REMINDER_ENABLED = booleanPreferencesKey("reminderEnabled")
        val USER_AWARE_OF_REMINDER = booleanPreferencesKey("userAwareOfReminder")
        val DEV_EXPIRATION = stringPreferencesKey("devExpiration")
        val DEV_STATUS = stringPreferencesKey("devStatus")
        val DEV_TYPE = stringPreferencesKey("devType")
        val DEV_SIGNED = booleanPreferencesKey("devSigned")
        /**
         * Stored as a long, unlike the dates, which are kept as strings and parsed on read.
         */
        val DIGITAL_RECOMMEND_SEED = longPreferencesKey("seed")
        val DIGITAL_RECOMMEND_SIGNED = booleanPreferencesKey("signed")
        val DIGITAL_RECOMMEND_SIGNED_DIRTY = booleanPreferencesKey("signed_dirty")
        val RECOMMEND_REMINDER_PROCESS_DATE = stringPreferencesKey("recommendReminderProcessDate")
        val LAST_REMINDER_DATE = stringPreferencesKey("lastReminderDate")
    }

    companion object {
        /**
         * Formats a four-digit year, a hyphen and a two-digit month, with no day.
         */
        val YEAR_MONTH_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM")
    }
}
