/*
 * Collects named timing samples and prints a count, average and total for each key through Timber.
 * Durations come in through startMarker/endMarker pairs or through logTime with a start time the
 * caller holds. Both paths feed logTimeTotalTime, which appends a sample and bumps the count for
 * the key. Averages are derived only when calculateAverages runs, which showStats does before
 * printing the lines sorted by key name.
 */
package org.valnoria.ldstools.util

import java.util.TreeMap
import timber.log.Timber

class PerformanceLog {

    inner class StatItem(val id: Long, val time: Long)

    private val statNameMap = HashMap<Long, String>()
    private val statItemMap = HashMap<Long, MutableList<StatItem>>()
    private val counts = HashMap<Long, Long>()
    private val averages = HashMap<Long, Long>()
    private val markerStarts = HashMap<String, Long>()

    fun getCurrentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    private fun getStatResultsItems(): Map<String, String> {
        calculateAverages()

        val statResults = TreeMap<String, String>()

        for (id in averages.keys) {
            val av = averages[id] ?: 0L
            val ct = counts[id] ?: 0L
            // The total is rebuilt from the truncated average, so samples of 100 and 101 ms show
            // an average of 100 and a total of 200.
            val total = av * ct
            val name = statNameMap[id] ?: continue
            statResults[name] = "${statNameMap[id]} (${ct}): ${av}ms (Total: ${total}ms)"

        }

        return statResults

    }


    fun startMarker(markerKey: String) {
        val markerTimeStamp = getCurrentTimeMillis()
        // Restarting an open marker logs an error and overwrites its start time.
        if (markerStarts.containsKey(markerKey)) {
            Timber.e("Marker [%s] ALREADY started", markerKey)
        }
        markerStarts[markerKey] = markerTimeStamp
    }

    fun endMarker(markerKey: String) {
        val endTimeStamp = getCurrentTimeMillis()

        // An end without a matching start records nothing.
        if (!markerStarts.containsKey(markerKey)) {
            Timber.e("Cannot end marker [%s] as start marker for this key does not exist", markerKey)
            return
        }
        val startTimeStamp = markerStarts[markerKey] ?: 0
        val timeTook = endTimeStamp - startTimeStamp

        logTimeTotalTime(markerKey, timeTook)
        markerStarts.remove(markerKey)
    }

    fun logTime(key: String, startMs: Long) {
        val endMs = getCurrentTimeMillis()
        logTimeTotalTime(key, endMs - startMs)
    }

    private fun logTimeTotalTime(key: String, totalMs: Long) {
        // Samples are grouped by the key's hash code, and statNameMap keeps the last key logged
        // under that id for display.
        val id = key.hashCode().toLong()

        var sl: MutableList<StatItem>? = statItemMap[id]
        if (sl == null) {
            sl = ArrayList()
        } else {
            sl = ArrayList(sl)
        }
        statItemMap[id] = sl

        statNameMap[id] = key
        sl.add(StatItem(id, totalMs))

        if (counts.containsKey(id)) {
            counts[id] = counts[id]!! + 1
        } else {
            counts[id] = 1L
        }
    }

    fun calculateAverages() {

        for (sl in statItemMap.values) {
            var count = 0
            var total: Long = 0
            var id: Long = 0
            for (item in sl) {
                count++
                id = item.id
                total += item.time
            }
            // count is at least 1, because a list is stored only just before a sample is appended
            // to it. Integer division truncates, so 250 ms over 3 samples gives 83.
            val ave = total / count
            averages[id] = ave
        }

    }

    /**
     * Open markers in markerStarts survive a reset.
     */
    fun reset() {
        statItemMap.clear()
        statNameMap.clear()
        averages.clear()
        counts.clear()
    }

    fun getAverage(key: String): Long {
        val id = key.hashCode().toLong()

        // Returns -1 when no average is stored for the key. Averages change only when
        // calculateAverages runs, so they can lag behind newer samples.
        return averages[id] ?: -1L
    }

    fun getCount(key: String): Long {
        val id = key.hashCode().toLong()

        return counts[id] ?: -1L
    }

    @JvmOverloads
    fun showStats(title: String = "PERFORMANCE LOG RESULTS") {
        Timber.i("========= %s =========", title)

        for (`val` in getStatResultsItems().values) {
            Timber.i(`val`)
        }

        Timber.i("==================")
    }


}
