/*
 * Concrete calendar event asset row; all behavior comes from its base record.
 */
package org.valnoria.ldstools.domain.calendareventasset

class CalendarEventAsset : CalendarEventAssetBaseRecord() {
}
