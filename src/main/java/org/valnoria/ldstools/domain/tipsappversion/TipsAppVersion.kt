/*
 * Record type for one row of the version table in the tips database.
 */
package org.valnoria.ldstools.domain.tipsappversion

class TipsAppVersion : TipsAppVersionBaseRecord()
