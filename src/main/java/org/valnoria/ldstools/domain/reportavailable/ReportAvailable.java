/*
 * Record for one REPORT_AVAILABLE row, built empty, from a query cursor, or from content values.
 */
package org.valnoria.ldstools.domain.reportavailable;

import android.content.ContentValues;
import android.database.Cursor;

public class ReportAvailable extends ReportAvailableBaseRecord {

	public ReportAvailable(Cursor cursor) {
		setContent(cursor);
	}

	public ReportAvailable(ContentValues contentValues) {
		setContent(contentValues);
	}

	public ReportAvailable() {
	}
}
