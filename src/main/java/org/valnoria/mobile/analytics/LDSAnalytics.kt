/*
 * Fans analytics calls out to the registered strategies, in registration order. Registration and
 * snapshotting lock the object, while dispatch iterates a copy outside the lock, so a strategy
 * registered during a dispatch sees only later calls. The last log level set is kept and handed to
 * strategies registered afterwards.
 */
package org.valnoria.mobile.analytics

/**
 * Sends analytics events and screens to every registered strategy (one per analytics provider);
 * each strategy drops what is beyond its scope level.
 */
object LDSAnalytics {
    /**
     * How much a strategy writes to the console: NONE writes nothing, VERBOSE everything.
     */
    enum class LogLevel {
        NONE,
        UPLOAD,
        EVENT,
        VERBOSE,
    }

    /**
     * BUSINESS events are the ones a business reports on; DEV events are for developers only.
     */
    enum class ScopeLevel {
        BUSINESS,
        DEV,
    }

    interface Strategy {
        fun logEvent(eventId: String, parameterMap: Map<String, String>, scopeLevel: ScopeLevel)
        fun logScreen(screenTitle: String, parameterMap: Map<String, String>, scopeLevel: ScopeLevel)
        fun logError(errorMessage: String, errorClass: String, scopeLevel: ScopeLevel)
        fun setLogLevel(logLevel: LogLevel, enableProviderLogging: Boolean)
    }

    /**
     * Both defaults are BUSINESS; logError also takes the event default.
     */
    val DEFAULT_EVENT_SCOPE_LEVEL = ScopeLevel.BUSINESS
    val DEFAULT_SCREEN_SCOPE_LEVEL = ScopeLevel.BUSINESS

    private val strategies = mutableListOf<Strategy>()
    private var logLevel = LogLevel.NONE
    private var enableProviderLogging = false

    @Synchronized
    fun register(strategy: Strategy) {
        // The level is set before the strategy is added, so a strategy registered late starts at
        // the current level.
        strategy.setLogLevel(logLevel, enableProviderLogging)
        strategies.add(strategy)
    }

    @Synchronized
    fun getRegistered(): List<Strategy> = strategies.toList()

    /**
     * Stores the level for future registrations, then pushes it to every strategy already
     * registered.
     */
    fun setLogLevel(logLevel: LogLevel, enableProviderLogging: Boolean = false) {
        this.logLevel = logLevel
        this.enableProviderLogging = enableProviderLogging
        getRegistered().forEach { it.setLogLevel(logLevel, enableProviderLogging) }
    }

    /**
     * Parameters default to an empty map and scope to BUSINESS when not given.
     */
    fun logEvent(eventId: String, parameterMap: Map<String, String> = emptyMap(), scopeLevel: ScopeLevel = DEFAULT_EVENT_SCOPE_LEVEL) {
        getRegistered().forEach { it.logEvent(eventId, parameterMap, scopeLevel) }
    }

    fun logScreen(screenTitle: String, parameterMap: Map<String, String> = emptyMap(), scopeLevel: ScopeLevel = DEFAULT_SCREEN_SCOPE_LEVEL) {
        getRegistered().forEach { it.logScreen(screenTitle, parameterMap, scopeLevel) }
    }

    fun logError(errorMessage: String, errorClass: String, scopeLevel: ScopeLevel = DEFAULT_EVENT_SCOPE_LEVEL) {
        getRegistered().forEach { it.logError(errorMessage, errorClass, scopeLevel) }
    }
}
