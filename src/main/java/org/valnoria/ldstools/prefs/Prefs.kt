/*
 * Keeps the app's settings in one injected SharedPreferences file, with a typed getter and setter
 * for each key that converts to and from the stored Int, Float, Long, String or Boolean form and
 * falls back to a default when a key is absent. Some settings are also mirrored into StateFlows,
 * and the map type into LiveData as well, so screens can observe changes. Each mirror is filled
 * from storage in the init block and again after reset(), and the matching setter writes the
 * preference and then pushes the new value. Map position, layer, zoom and type are written
 * together by saveMapLastState and read back through separate getters.
 */
package org.valnoria.ldstools.prefs

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.time.Instant
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.model.data.map.MapItemType
import org.valnoria.ldstools.model.db.additionalunits.additionalunit.SortOrder
import org.valnoria.ldstools.model.prefs.DirectoryListPref

/**
 * Exposed as a singleton so every injected user shares the same observable flows; a second
 * instance would hold its own flows and miss the other's setter updates.
 */
@Singleton
class Prefs @Inject constructor(@Named(NAME) private val sharedPrefs: SharedPreferences) :
    PrefsBase() {

    /**
     * Starts at DATE only until initializeLiveData replaces it with the stored value during
     * construction.
     */
    private val _memberMovedInSortTypeFlow = MutableStateFlow(MemberMovedInSortTypePref.DATE)
    val memberMovedInSortTypeFlow: StateFlow<MemberMovedInSortTypePref> =
        _memberMovedInSortTypeFlow

    private val _recentAdditionalUnitSortOrderFlow = MutableStateFlow(SortOrder.NEWEST)
    val recentAdditionalUnitSortOrderFlow: StateFlow<SortOrder>
        get() = _recentAdditionalUnitSortOrderFlow

    private val _directoryListPrefStateFlow = MutableStateFlow(DirectoryListPref.HOUSEHOLDS)
    val directoryListPrefStateFlow: StateFlow<DirectoryListPref> =
        _directoryListPrefStateFlow

    /**
     * Created empty; its first value is posted from the init block, so observers attached
     * immediately may see no value until the main thread runs the posted update.
     */
    private val _mapTypePrefLiveData = MutableLiveData<MapTypePref>()
    val mapTypePrefLiveData: LiveData<MapTypePref>
        get() = _mapTypePrefLiveData
    private val _mapTypePrefFlow = MutableStateFlow(MapTypePref.ROAD)
    val mapTypePrefFlow: StateFlow<MapTypePref> = _mapTypePrefFlow

    private val _showHouseholdsOnMapFlow = MutableStateFlow(false)
    val showHouseholdsOnMapFlow: StateFlow<Boolean>
        get() = _showHouseholdsOnMapFlow

    override val preferences: SharedPreferences
        get() = sharedPrefs

    /**
     * Must stay below the flow and LiveData declarations: property initializers run in source
     * order, and initializeLiveData would otherwise write into fields that are still null.
     */
    init {
        initializeLiveData()
    }

    /**
     * commit writes synchronously, so the clear is finished before initializeLiveData reads every
     * mirrored key back; each flow then resets to its default. lastMapSearchText is held in memory
     * only and is not touched here.
     */
    fun reset() {
        preferences.edit().apply {
            clear()
            commit()
        }
        initializeLiveData()
    }

    /**
     * Writes all five values through one editor and one apply, so the stored position, zoom, layer
     * and type always come from the same call. The type is stored here as a raw Int without
     * updating mapTypePrefLiveData or mapTypePrefFlow, so their observers keep the old value until
     * lastMapTypePref is set or reset() runs.
     */
    fun saveMapLastState(
        mapItemLayerType: MapItemType,
        bounds: LatLng,
        zoom: Double,
        mapType: Int
    ) {
        preferences.edit().apply {
            putInt(PREF_MAP_LAST_LAYER, mapItemLayerType.prefsValue)
            // Coordinates and zoom are narrowed to Float, which keeps about seven significant
            // digits: a latitude of 40.712776 reads back as roughly 40.71278.
            putFloat(PREF_MAP_LAST_LAT, bounds.latitude.toFloat())
            putFloat(PREF_MAP_LAST_LNG, bounds.longitude.toFloat())
            putFloat(PREF_MAP_LAST_ZOOM, zoom.toFloat())
            putInt(PREF_MAP_LAST_TYPE, mapType)
            apply()
        }
    }

    var lastMapTypePref: MapTypePref
        get() {
            // Shares PREF_MAP_LAST_TYPE with saveMapLastState; an absent key yields ROAD.
            val prefValue = preferences.getInt(PREF_MAP_LAST_TYPE, MapTypePref.ROAD.prefsValue)
            return MapTypePref.findByPrefsValue(prefValue)
        }
        set(mapType) {
            saveInt(PREF_MAP_LAST_TYPE, mapType.prefsValue)
            // Assigning LiveData.value must happen on the main thread, so this setter has that
            // requirement too; the StateFlow assignment has none.
            _mapTypePrefLiveData.value = mapType
            _mapTypePrefFlow.value = mapType
        }

    var showHouseholdsOnMap: Boolean
        get() = preferences.getBoolean(PREF_MAP_SHOW_HOUSEHOLDS, false)
        set(showHouseholds) {
            saveBoolean(PREF_MAP_SHOW_HOUSEHOLDS, showHouseholds)
            _showHouseholdsOnMapFlow.value = showHouseholds
        }

    // maps - true if both latitude and longitude are non-zero
    // This is pretty simple validation, not 100% valid for returning true
    val isHasMapLastLatLng: Boolean
        get() {
            // A missing key and a stored 0f both read as 0f, so they cannot be told apart here.
            val lat = preferences.getFloat(PREF_MAP_LAST_LAT, 0f)
            val lng = preferences.getFloat(PREF_MAP_LAST_LNG, 0f)
            return lat != 0f && lng != 0f
        }

    // maps - last saved position
    val mapLastLatLng: LatLng
        get() = LatLng(
            preferences.getFloat(PREF_MAP_LAST_LAT, 0f).toDouble(),
            preferences.getFloat(PREF_MAP_LAST_LNG, 0f).toDouble()
        )

    // maps - last saved position including zoom
    val mapLastCameraPosition: CameraPosition
        get() = CameraPosition.builder()
            .target(mapLastLatLng)
            .zoom(preferences.getFloat(PREF_MAP_LAST_ZOOM, 0f))
            .build()

    /**
     * Not persisted: the value lives only as long as this singleton and starts empty on each
     * process start.
     */
    var lastMapSearchText: String? = ""

    /**
     * Copies each stored value into its flow. A StateFlow skips emission when the new value equals
     * the current one, so observers only see changes.
     */
    private fun initializeLiveData() {
        _memberMovedInSortTypeFlow.value = memberMovedInSortType
        _recentAdditionalUnitSortOrderFlow.value = recentAdditionalUnitSortOrder
        _directoryListPrefStateFlow.value = directoryListPref
        // postValue is used rather than setValue, so this can run off the main thread during
        // construction; the value lands on a later main-thread pass.
        _mapTypePrefLiveData.postValue(lastMapTypePref)
        _mapTypePrefFlow.value = lastMapTypePref
        _showHouseholdsOnMapFlow.value = showHouseholdsOnMap
    }

    val mapLastLayer: MapItemType
        get() {
            // A missing key defaults to MEETINGHOUSE.
            val prefValue =
                preferences.getInt(PREF_MAP_LAST_LAYER, MapItemType.MEETINGHOUSE.prefsValue)
            var mapItemLayerType = MapItemType.findByPrefsValue(prefValue)
            // Only three layers are accepted back from storage. If the stored value maps to any
            // other MapItemType, for example one saved by saveMapLastState, the getter returns
            // MEETINGHOUSE instead.
            when (mapItemLayerType) {
                MapItemType.HOUSEHOLD, MapItemType.MEETINGHOUSE, MapItemType.TEMPLE -> {}
                else -> mapItemLayerType = MapItemType.MEETINGHOUSE
            }
            return mapItemLayerType
        }

    var memberMovedInSortType: MemberMovedInSortTypePref
        get() {
            val prefValue = preferences.getString(
                PREF_MEMBER_MOVED_IN_SORT_TYPE,
                MemberMovedInSortTypePref.DATE.prefsValue
            )
            // getString returns a platform type that may be null even with a default, so the elvis
            // repeats the DATE fallback.
            val stringValue = prefValue ?: MemberMovedInSortTypePref.DATE.prefsValue
            return MemberMovedInSortTypePref.findByPrefsValue(stringValue)
        }
        set(sortType) {
            saveString(PREF_MEMBER_MOVED_IN_SORT_TYPE, sortType.prefsValue)
            _memberMovedInSortTypeFlow.value = sortType
        }

    var recentAdditionalUnitSortOrder: SortOrder
        get() {
            val prefValue =
                preferences.getInt(PREF_ADDITIONAL_UNIT_SORT_ORDER, SortOrder.NEWEST.prefsValue)
            return SortOrder.findByPrefsValue(prefValue)
        }
        set(sortOrder) {
            saveInt(PREF_ADDITIONAL_UNIT_SORT_ORDER, sortOrder.prefsValue)
            _recentAdditionalUnitSortOrderFlow.value = sortOrder
        }

    var directoryListPref: DirectoryListPref
        get() {
            // Stored by enum name via toString; valueOf throws IllegalArgumentException if the
            // stored text matches no DirectoryListPref constant.
            val prefValue =
                preferences.getString(PREF_DEFAULT_DIRECTORY_LIST, null)
                    ?: DirectoryListPref.HOUSEHOLDS.toString()
            return DirectoryListPref.valueOf(prefValue)
        }
        set(preference) {
            saveString(PREF_DEFAULT_DIRECTORY_LIST, preference.toString())
            _directoryListPrefStateFlow.value = preference
        }

    var lastViewedWelcomeTipsAppVersion: String
        get() = preferences.getString(PREF_LAST_VIEWED_WELCOME_TIPS_APP_VERSION, "") ?: ""
        set(version) {
            saveString(PREF_LAST_VIEWED_WELCOME_TIPS_APP_VERSION, version)
        }

    // check for updates

    var lastUpdateCheckTime: Long
        get() = preferences.getLong(PREF_LAST_UPDATE_CHECK_TS, 0)
        set(lastSyncDate) {
            saveLong(PREF_LAST_UPDATE_CHECK_TS, lastSyncDate)
        }

    var isDownloadThumbnails: Boolean
        get() = preferences.getBoolean(PREF_DOWNLOAD_THUMBNAILS, true)
        set(b) {
            saveBoolean(PREF_DOWNLOAD_THUMBNAILS, b)
        }

    var isUserAwareOfMissionaryReferrals: Boolean
        get() = preferences.getBoolean(PREF_USER_AWARE_OF_MISSIONARY_REFERRALS, false)
        set(userIsAware) {
            saveBoolean(PREF_USER_AWARE_OF_MISSIONARY_REFERRALS, userIsAware)
        }

    var isUserAwareOfQuarterlyReport: Boolean
        get() = preferences.getBoolean(PREF_USER_AWARE_OF_QUARTERLY_REPORT, false)
        set(userIsAware) {
            saveBoolean(PREF_USER_AWARE_OF_QUARTERLY_REPORT, userIsAware)
        }

    /**
     * Reading also marks the prompt as shown: the first call returns false and stores true, and
     * every later call returns true until reset() clears the key.
     */
    fun isHasBeenPromptedForOptionTwo(): Boolean {
        val hasBeenPrompted = preferences.getBoolean(PREF_HAS_BEEN_PROMPTED_FOR_OPTION_TWO, false)
        if (!hasBeenPrompted) {
            saveBoolean(PREF_HAS_BEEN_PROMPTED_FOR_OPTION_TWO, true)
        }
        return hasBeenPrompted
    }

    var isNeedsOptionTwoPrompt: Boolean
        get() = preferences.getBoolean(PREF_NEEDS_OPTION_TWO_PROMPT, false)
        set(needsOptionTwoPrompt) {
            saveBoolean(PREF_NEEDS_OPTION_TWO_PROMPT, needsOptionTwoPrompt)
        }

    var previousTempleRecommendExpirationDate: Instant?
        get() {
            // Zero or negative values read as null, matching the setter, which removes the key for
            // null, so a null written here reads back as null.
            val prevExp = preferences.getLong(PREF_PREVIOUS_TEMPLE_RECOMMEND_EXPIRATION, 0L)
            return if (prevExp <= 0L) null else Instant.ofEpochMilli(prevExp)
        }
        set(dateTime) {
            if (dateTime == null) {
                remove(PREF_PREVIOUS_TEMPLE_RECOMMEND_EXPIRATION)
            } else {
                saveLong(PREF_PREVIOUS_TEMPLE_RECOMMEND_EXPIRATION, dateTime.toEpochMilli())
            }
        }

    /**
     * When set to true, user has been made aware of [PREF_ENABLE_TEMPLE_RECOMMEND_EXPIRATION_REMINDER]
     */
    var isUserAwareOfTempleRecommendReminder: Boolean
        get() = preferences.getBoolean(PREF_IS_USER_AWARE_OF_TEMPLE_RECOMMEND_EXPIRATION_REMINDER, false)
        set(value) {
            saveBoolean(PREF_IS_USER_AWARE_OF_TEMPLE_RECOMMEND_EXPIRATION_REMINDER, value)
        }

    var isTempleRecommendReminderEnabled: Boolean
        get() = preferences.getBoolean(PREF_ENABLE_TEMPLE_RECOMMEND_EXPIRATION_REMINDER, false)
        set(enable) {
            saveBoolean(PREF_ENABLE_TEMPLE_RECOMMEND_EXPIRATION_REMINDER, enable)
        }

    var templeRecommendSnoozeExpiration: Instant?
        get() {
            // Zero or negative values, including an absent key, read as no snooze.
            val snoozeEx = preferences.getLong(PREF_TEMPLE_RECOMMEND_SNOOZE_EXPIRATION, 0L)
            return if (snoozeEx <= 0L) null else Instant.ofEpochMilli(snoozeEx)
        }
        set(dateTime) {
            // A null argument writes nothing, so an earlier snooze stays in storage and keeps
            // being returned by the getter.
            if (dateTime != null) {
                saveLong(PREF_TEMPLE_RECOMMEND_SNOOZE_EXPIRATION, dateTime.toEpochMilli())
            }
        }

    val templeRecommendWeeksReminder: TempleRecommendWeekReminderPref
        get() {
            // grab from prefs and default it if needed
            val weeksValue =
                preferences.getString(PREF_TEMPLE_RECOMMEND_REMIND_ME_WEEKS, null)
                    ?: TempleRecommendWeekReminderPref.WEEK_4.prefsValue.toString()

            // return default if needed
            return when (val weekReminder =
                TempleRecommendWeekReminderPref.findByPrefsValue(Integer.parseInt(weeksValue))) {
                // An unrecognised number falls back to WEEK_4, the same default used when the key
                // is absent.
                TempleRecommendWeekReminderPref.UNKNOWN -> TempleRecommendWeekReminderPref.WEEK_4
                else -> weekReminder
            }
        }

    /**
     * 0 means never recorded.
     */
    var timeOfLastProfileUpdateSuppression: Long
        get() = preferences.getLong(PREF_LAST_PROFILE_UPDATE_OR_SUPPRESSION, 0)
        set(value) {
            saveLong(PREF_LAST_PROFILE_UPDATE_OR_SUPPRESSION, value)
        }

    /**
     * Stored as text: an absent key or non-numeric text such as "abc" makes toLongOrNull yield
     * null, and the default is returned.
     */
    val minutesBetweenUpdateProfilePrompts: Long
        get() = preferences.getString(PREF_MINUTES_BETWEEN_UPDATE_PROFILE_PROMPTS, null)
            ?.toLongOrNull()
            ?: DEFAULT_MINUTES_BETWEEN_UPDATE_PROFILE_PROMPTS

    /**
     * Returns 0 when nothing has been stored; the key is private, so these two methods are the
     * only access to it.
     */
    fun getLastInstalledVersionCode(): Int {
        return preferences.getInt(PREF_LAST_INSTALLED_APP_VERSION, 0)
    }

    fun setLastInstalledVersionCode(value: Int) {
        saveInt(PREF_LAST_INSTALLED_APP_VERSION, value)
    }

    var isShouldCheckDefaultDeviceLanguage: Boolean
        get() = preferences.getBoolean(PREF_CHECK_DEFAULT_DEVICE_LANGUAGE, true)
        set(check) {
            saveBoolean(PREF_CHECK_DEFAULT_DEVICE_LANGUAGE, check)
        }

    var showCallerIdAlternative: Boolean
        get() = preferences.getBoolean(PREF_SHOW_ALTERNATIVE_CALLER_ID, true)
        set(show) {
            saveBoolean(PREF_SHOW_ALTERNATIVE_CALLER_ID, show)
        }

    var googlePlayReminderTimestamp: Instant
        get() {
            // An absent key gives 0, so the getter returns Instant.EPOCH rather than null.
            val googlePlayReminderEpochMilli =
                preferences.getLong(PREF_GOOGLE_PLAY_REMINDER_TIMESTAMP, 0L)
            return Instant.ofEpochMilli(googlePlayReminderEpochMilli)
        }
        set(dateTime) {
            saveLong(PREF_GOOGLE_PLAY_REMINDER_TIMESTAMP, dateTime.toEpochMilli())
        }

    // dev only - log analytics
    val isLogAnalytics: Boolean
        get() = preferences.getBoolean(PREF_LOG_ANALYTICS, false)

    val isIncreaseAnalyticsPopupTime: Boolean
        get() = preferences.getBoolean(PREF_LOG_ANALYTICS_INCREASE_DISPLAY_TIME, false)

    // dev only - ignore whats new
    var ignoreWhatsNew: Boolean
        get() = preferences.getBoolean(PREF_DEV_IGNORE_WHATS_NEW, false)
        set(value) {
            saveBoolean(PREF_DEV_IGNORE_WHATS_NEW, value)
        }

    /**
     * Stays null until first set; the setter passes a nullable String to saveString unchanged.
     */
    var appInstanceId: String?
        get() = preferences.getString(PREF_APP_INSTANCE_ID, null)
        set(appInstanceId) {
            saveString(PREF_APP_INSTANCE_ID, appInstanceId)
        }

    val calendarNumDaysBeforeToday: Int
        get() = preferences.getInt(PREF_CALENDAR_DAYS_PRIOR, DEFAULT_CALENDAR_DAYS_PRIOR_TO_TODAY)

    /**
     * Derived from calendarMonths rather than stored directly, so changing the months setting also
     * changes this value.
     */
    val calendarNumDaysAfterToday: Int
        get() = calendarMonths.days

    // default 3 months
    val calendarMonths: CalendarMonthsPref
        get() {
            // Stored by enum constant name; valueOf throws IllegalArgumentException if the stored
            // text matches no CalendarMonthsPref constant.
            val prefValue = preferences.getString(PREF_CALENDAR_MONTHS_LIST, null)
                ?: "MONTHS_3"
            return CalendarMonthsPref.valueOf(prefValue)
        }

    var isUserLearnedDrawer: Boolean
        get() = preferences.getBoolean(PREF_USER_LEARNED_DRAWER, false)
        set(userLearnedDrawer) {
            // Writes through its own editor instead of saveBoolean; apply updates memory at once
            // and writes to disk in the background.
            preferences.edit().putBoolean(PREF_USER_LEARNED_DRAWER, userLearnedDrawer).apply()
        }

    // call id - true if enabled
    val isCallerIDEnabled: Boolean
        get() = preferences.getBoolean(PREF_CALLER_ID_ENABLED, true)

    // call id - true if notifications are enabled
    val isCallerIdNofiticaitonsEnabled: Boolean
        get() = preferences.getBoolean(PREF_CALLER_ID_NOTIFICATIONS_ENABLED, true)

    // call id - true if personal contacts are ignored
    val isIgnorePersonalContacts: Boolean
        get() = preferences.getBoolean(PREF_CALLER_ID_IGNORE_CONTACTS, true)

    /**
     * Returns the fixed constant and reads no preference: 1024 * 1024 * 15 = 15,728,640 bytes.
     */
    fun getMinFreeSpace(): Long {
        return DEFAULT_MIN_FREE_SPACE
    }

    companion object {
        const val NAME = "default"

        const val DEFAULT_FACILITY_ZOOM = 17.0f
        /**
         * Same value as the facility zoom, 17.0f.
         */
        const val DEFAULT_HOUSEHOLD_ZOOM = DEFAULT_FACILITY_ZOOM
        const val DEFAULT_MAP_LOCATION_ZOOM = 15.5f
        /**
         * Used only when PREF_MINUTES_BETWEEN_UPDATE_PROFILE_PROMPTS is absent or not numeric.
         */
        const val DEFAULT_MINUTES_BETWEEN_UPDATE_PROFILE_PROMPTS = 259200L
        const val DEFAULT_CALENDAR_DAYS_PRIOR_TO_TODAY = 7
        const val DEFAULT_DAYS_PER_MONTH = 30 // monthly, so ~30 days
        const val DEFAULT_CHECK_FOR_UPDATES_DAYS = 7     // check each week
        /**
         * Not const because it comes from a function call; it evaluates to 3,600,000 milliseconds.
         */
        val DEFAULT_APP_EXPIRED_TS: Long = TimeUnit.HOURS.toMillis(1)

        const val PREF_CHECK_DEFAULT_DEVICE_LANGUAGE = "check_default_device_language"
        const val PREF_ADDITIONAL_UNIT_SORT_ORDER = "additional_unit_sort_order"
        const val PREF_LAST_PROFILE_UPDATE_OR_SUPPRESSION = "last_profile_update_prompt"
        const val PREF_MEMBER_MOVED_IN_SORT_TYPE = "member_moved_in_sort_type"
        const val PREF_MINUTES_BETWEEN_UPDATE_PROFILE_PROMPTS =
            "minutes_between_update_profile_prompts"
        const val PREF_DEV_IGNORE_WHATS_NEW = "dev_ignore_whats_new"
        const val PREF_APP_INSTANCE_ID = "pref_app_instance_id"
        const val PREF_CALENDAR_DAYS_PRIOR = "calendar_days_prior"
        const val PREF_CALENDAR_MONTHS_LIST = "calendar_months_list"
        const val PREF_CALLER_ID_ENABLED = "enable_caller_id"
        const val PREF_CALLER_ID_IGNORE_CONTACTS = "caller_id_ignore_contacts"
        const val PREF_CALLER_ID_NOTIFICATIONS_ENABLED = "enable_caller_id_notifications"
        const val PREF_DEFAULT_DIRECTORY_LIST = "default_directory_list"
        const val PREF_DOWNLOAD_THUMBNAILS = "download_thumbnails"
        const val PREF_GOOGLE_PLAY_REMINDER_TIMESTAMP = "google_play_reminder_timestamp"
        const val PREF_HAS_BEEN_PROMPTED_FOR_OPTION_TWO = "has_been_prompted_for_option_two"
        const val PREF_LAST_UPDATE_CHECK_TS = "last_update_check"
        const val PREF_LAST_VIEWED_WELCOME_TIPS_APP_VERSION =
            "pref_last_viewed_welcome_tips_app_version"
        const val PREF_LOG_ANALYTICS = "dev_log_analytics_2"
        const val PREF_LOG_ANALYTICS_INCREASE_DISPLAY_TIME =
            "dev_log_analytics_increase_display_time"
        const val PREF_MAP_LAST_LAT = "map_last_lat"
        /**
         * The map getters and saveMapLastState all read and write these keys, so renaming one
         * leaves existing stored values unread.
         */
        const val PREF_MAP_LAST_LAYER = "map_last_layer_1"
        const val PREF_MAP_LAST_LNG = "map_last_lng"
        const val PREF_MAP_LAST_TYPE = "map_last_type"
        const val PREF_MAP_LAST_ZOOM = "map_last_zoom"
        const val PREF_MAP_SHOW_HOUSEHOLDS = "map_show_households"
        const val PREF_NEEDS_OPTION_TWO_PROMPT = "needs_option_two_prompt"
        const val PREF_PREVIOUS_TEMPLE_RECOMMEND_EXPIRATION =
            "previous_temple_recommend_expiration"
        const val PREF_IS_USER_AWARE_OF_TEMPLE_RECOMMEND_EXPIRATION_REMINDER =
            "is_user_aware_of_temple_recommend_expiration_reminder"
        const val PREF_ENABLE_TEMPLE_RECOMMEND_EXPIRATION_REMINDER =
            "enable_temple_recommend_expiration_reminder"
        const val PREF_TEMPLE_RECOMMEND_REMIND_ME_WEEKS =
            "temple_recommend_remind_me_weeks"
        const val PREF_TEMPLE_RECOMMEND_SNOOZE_EXPIRATION =
            "temple_recommend_snooze_expiration"
        const val PREF_USER_AWARE_OF_MISSIONARY_REFERRALS =
            "user_aware_of_missionary_referrals"
        const val PREF_USER_AWARE_OF_QUARTERLY_REPORT = "user_aware_of_quarterly_report"
        const val PREF_SHOW_ALTERNATIVE_CALLER_ID = "pref_show_caller_id_alternative"
        /**
         * Private, unlike the other keys, so only getLastInstalledVersionCode and
         * setLastInstalledVersionCode can reach it.
         */
        private const val PREF_LAST_INSTALLED_APP_VERSION = "PREF_LAST_INSTALLED_APP_VERSION"
        const val PREF_USER_LEARNED_DRAWER = "PREF_USER_LEARNED_DRAWER"
        const val DEFAULT_MIN_FREE_SPACE = 1024L * 1024 * 15 // 15MB
    }

}
