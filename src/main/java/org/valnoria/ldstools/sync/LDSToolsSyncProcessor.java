/*
 * Turns clerk resource date strings laid out as year, month and day digits into Joda DateTime
 * values at midnight. Null, empty or unparseable input yields null, and only the unparseable case
 * is logged.
 */
package org.valnoria.ldstools.sync;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.DateTime;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.mobile.log.LDSMobileLogger;

@Singleton
public class LDSToolsSyncProcessor {

    public static final int CR_DATE_YEAR_END_POS = 4;
    public static final int CR_DATE_MONTH_START_POS = CR_DATE_YEAR_END_POS;
    public static final int CR_DATE_MONTH_END_POS = 6;
    public static final int CR_DATE_DAY_START_POS = CR_DATE_MONTH_END_POS;
    private static final String TAG = LDSTools.createTag(LDSToolsSyncProcessor.class);

    @Inject
    LDSMobileLogger log;

    @SuppressWarnings("deprecation")
    public DateTime parseClerkResourceDate(String dateStr) {
        try {
            if (dateStr != null && dateStr.length() > 0) {
                // Characters 0-3 are the year, 4-5 the month, and everything from index 6 on is
                // the day; for "20140300" this gives 2014, 3 and 0, which becomes 2014-03-01
                // 00:00.
                int dateY = Integer.parseInt(dateStr.substring(0, CR_DATE_YEAR_END_POS));
                int dateM = Integer.parseInt(dateStr.substring(CR_DATE_MONTH_START_POS, CR_DATE_MONTH_END_POS));
                int dateD = Integer.parseInt(dateStr.substring(CR_DATE_DAY_START_POS));
                //A zero day makes an invalid date, change it to 1
                if (dateD == 0) {
                    dateD = 1;
                }
                return new DateTime(dateY, dateM, dateD, 0, 0);
            }
        } catch (Exception e) {
            // Short strings, non-digits and out-of-range fields such as month 13 all end here, so
            // callers get null instead of an exception.
            log.e(TAG, "Unable to parse clerk resource date string [" + dateStr + "]", e);
        }
        return null;
    }
}
