// Stand-in for the Adobe Experience Platform mobile SDK (com.adobe.marketing.mobile: MobileCore,
// Analytics, Identity, Lifecycle, Signal, UserProfile, Assurance), which the Maven registry does not
// serve. Nothing is sent: tracked actions and states wait in the Analytics queue, as the SDK keeps
// its hits, until sendQueuedHits empties it.
package com.adobe.marketing.mobile

import android.app.Application
import android.content.Context

enum class LoggingMode { ERROR, WARNING, DEBUG, VERBOSE }

fun interface AdobeCallback<T> {
    fun call(value: T)
}

abstract class Extension

/** One tracked action or state with its context data. */
class Hit(val name: String, val isAction: Boolean, val contextData: Map<String, String>)

object MobileCore {
    var application: Application? = null
        private set
    var logLevel: LoggingMode = LoggingMode.ERROR
        private set
    var appId: String? = null
        private set
    val extensions = mutableListOf<Class<out Extension>>()

    @JvmStatic
    fun setApplication(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun setLogLevel(mode: LoggingMode) {
        // The mode is only stored. The SDK filters its own log output by it, and nothing here
        // logs.
        logLevel = mode
    }

    @JvmStatic
    fun configureWithAppID(appId: String) {
        // The id is only stored. The SDK uses it to fetch the app's remote configuration.
        this.appId = appId
    }

    @JvmStatic
    fun registerExtensions(extensions: List<Class<out Extension>>, completionCallback: AdobeCallback<Any?>?) {
        this.extensions.addAll(extensions)
        // The callback runs at once, before this returns, whereas the SDK calls it only after the
        // extensions have registered.
        completionCallback?.call(null)
    }

    @JvmStatic
    fun trackAction(action: String, contextData: Map<String, String>?) {
        Analytics.queue.add(Hit(action, true, contextData.orEmpty()))
    }

    @JvmStatic
    fun trackState(state: String, contextData: Map<String, String>?) {
        Analytics.queue.add(Hit(state, false, contextData.orEmpty()))
    }
}

class Analytics private constructor() : Extension() {
    companion object {
        @JvmField
        val EXTENSION: Class<out Extension> = Analytics::class.java
        internal val queue = java.util.concurrent.CopyOnWriteArrayList<Hit>()

        @JvmStatic
        fun sendQueuedHits() = queue.clear()

        @JvmStatic
        fun getQueueSize(callback: AdobeCallback<Long>) = callback.call(queue.size.toLong())
    }
}

class Identity private constructor() : Extension() {
    companion object {
        @JvmField
        val EXTENSION: Class<out Extension> = Identity::class.java
    }
}

class Lifecycle private constructor() : Extension() {
    companion object {
        @JvmField
        val EXTENSION: Class<out Extension> = Lifecycle::class.java
        const val INTENT_URI = "intentUri"
    }
}

class Signal private constructor() : Extension() {
    companion object {
        @JvmField
        val EXTENSION: Class<out Extension> = Signal::class.java
        /** The last dimensions dispatched. */
        var lastSignal: Map<String, String> = emptyMap()
            private set

        @JvmStatic
        fun dispatchSignal(context: Context, data: Map<String, String>, errorCallback: (Throwable) -> Unit) {
            lastSignal = data.toMap()
        }
    }
}

class UserProfile private constructor() : Extension() {
    companion object {
        @JvmField
        val EXTENSION: Class<out Extension> = UserProfile::class.java
    }
}

class Assurance private constructor() : Extension() {
    companion object {
        @JvmField
        val EXTENSION: Class<out Extension> = Assurance::class.java
    }
}
