/*
 * Fills a printf-style pattern with the record's date, source, logger name, localized level,
 * message and stack-trace text, passed as arguments 1 to 6.
 */
package org.valnoria.mobile.log

import java.io.PrintWriter
import java.io.StringWriter
import java.util.Date
import java.util.logging.Formatter
import java.util.logging.LogRecord

/**
 * Formats log records like SimpleFormatter, using the logger name as the source
 * when the record has no source class name.
 */
class MobileFormatter(
    val format: String = "%1\$tY-%1\$tm-%1\$td %1\$tH:%1\$tM:%1\$tS.%1\$tL %4\$-7s [%3\$s] %5\$s %6\$s%n",
) : Formatter() {

    /**
     * One Date object is overwritten with each record's time instead of creating a new one per
     * call.
     */
    private val date = Date()

    override fun format(record: LogRecord?): String {
        if (record == null) {
            return ""
        }

        date.time = record.millis
        // The source is argument 2, which the default pattern does not print; only a pattern using
        // %2$s shows it.
        val source: String = if (record.sourceClassName != null) {
            var source = record.sourceClassName
            if (record.sourceMethodName != null) {
                source += " " + record.sourceMethodName
            }
            source
        } else {
            record.loggerName
        }
        val message = formatMessage(record)
        var throwable = ""
        if (record.thrown != null) {
            // The trace text starts with a newline so it begins on its own line after the message.
            // Without a throwable, argument 6 is empty.
            StringWriter().use { stringWriter ->
                PrintWriter(stringWriter).use { printWriter ->
                    printWriter.println()
                    record.thrown.printStackTrace(printWriter)
                }
                throwable = stringWriter.toString()
            }
        }
        return String.format(
            format,
            date,
            source,
            record.loggerName,
            record.level.localizedName,
            message,
            throwable
        )
    }
}
