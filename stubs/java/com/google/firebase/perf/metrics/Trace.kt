// Stand-in for com.google.firebase:firebase-perf (Trace), which the Maven registry does not serve:
// records its start and stop times and attributes, nothing is sent.
package com.google.firebase.perf.metrics

class Trace(val name: String) {
    private val attributes = LinkedHashMap<String, String>()
    var startTimeMillis: Long? = null
        private set
    var stopTimeMillis: Long? = null
        private set

    fun start() {
        startTimeMillis = System.currentTimeMillis()
    }

    fun stop() {
        stopTimeMillis = System.currentTimeMillis()
    }

    /**
     * No checks here, unlike Firebase Performance, which keeps at most five attributes per trace
     * and bounds the lengths of their names and values.
     */
    fun putAttribute(attribute: String, value: String) {
        attributes[attribute] = value
    }

    fun getAttribute(attribute: String): String? = attributes[attribute]
}
