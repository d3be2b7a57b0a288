/*
 * Measures wall-clock time between labelled points and writes the gaps to Kermit's debug log. Each
 * addSplit records a timestamp. VERBOSE logs the gap to the previous split right away, and
 * dumpToLog replays every gap plus the total since the first split. reset clears the list and
 * records an unlabelled starting split; without it, the first addSplit becomes the baseline. NONE
 * turns every method into a no-op.
 */
package org.valnoria.mobile.log

import co.touchlab.kermit.Logger
import java.util.Locale
import java.util.concurrent.TimeUnit

class LdsTimingLogger(
    private var tag: String,
    private var label: String,
    private var logLevel: LogLevel = LogLevel.BASIC
) {
    private class Split(val milliseconds: Long, val label: String)

    private val splits = mutableListOf<Split>()

    enum class LogLevel {
        NONE,
        BASIC,
        VERBOSE
    }

    /**
     * The fields change even when the new level is NONE, but reset() then returns without clearing
     * the old splits.
     */
    fun reset(tag: String, label: String, logLevel: LogLevel) {
        this.tag = tag
        this.label = label
        this.logLevel = logLevel
        reset()
    }

    fun reset() {
        if (this.logLevel == LogLevel.NONE) return
        splits.clear()
        addSplit(null)
    }

    fun addSplit(splitLabel: String?) {
        if (logLevel == LogLevel.NONE) return

        val nowMilliseconds = System.currentTimeMillis()
        // A null label is stored as an empty string.
        splits.add(Split(nowMilliseconds, splitLabel ?: ""))
        if (logLevel == LogLevel.VERBOSE && splits.size > 1) {
            val previousMilliseconds = splits[splits.size - 2].milliseconds
            Logger.d { "[$tag]$label: ${formatInterval(nowMilliseconds - previousMilliseconds)}, $splitLabel" }
        }
    }

    fun dumpToLog() {
        if (logLevel == LogLevel.NONE) return
        if (splits.isEmpty()) return

        Logger.d { "[$tag]$label: begin" }
        val begin = splits[0].milliseconds
        var last = begin
        for (i in 1 until splits.size) {
            val now = splits[i].milliseconds
            val splitLabel = splits[i].label
            val previousMilliseconds = splits[i - 1].milliseconds

            Logger.d { "[$tag]$label: ${formatInterval(now - previousMilliseconds)}, $splitLabel" }
            last = now
        }
        // last ends at the final split's time, so this is the total since the first split; with a
        // single split it prints 0ms.
        Logger.d { "[$tag]$label: ${formatInterval(last - begin)}" }
    }

    private fun formatInterval(length: Long): String {
        val hr = TimeUnit.MILLISECONDS.toHours(length)
        val min = TimeUnit.MILLISECONDS.toMinutes(length - TimeUnit.HOURS.toMillis(hr))
        val sec = TimeUnit.MILLISECONDS.toSeconds(
            length - TimeUnit.HOURS.toMillis(
                hr
            ) - TimeUnit.MINUTES.toMillis(min)
        )
        val ms = TimeUnit.MILLISECONDS.toMillis(
            length - TimeUnit.HOURS.toMillis(hr) - TimeUnit.MINUTES.toMillis(
                min
            ) - TimeUnit.SECONDS.toMillis(sec)
        )
        // Each unit is taken from what the larger units leave. For example, 3723456 ms gives 1h 2m
        // 3.456s, 1500 gives 1.500s and 250 gives 250ms.
        return when {
            hr > 0 -> {
                String.format(Locale.US, "%dh %dm %d.%03ds", hr, min, sec, ms)
            }

            min > 0 -> {
                String.format(Locale.US, "%dm %d.%03ds", min, sec, ms)
            }

            sec > 0 -> {
                String.format(Locale.US, "%d.%03ds", sec, ms)
            }

            else -> {
                "${ms}ms"
            }
        }
    }
}
