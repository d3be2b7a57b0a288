/*
 * Concrete row type; all fields and mapping come from the base record.
 */
package org.valnoria.ldstools.domain.templescheduleinfo

class TempleScheduleInfo : TempleScheduleInfoBaseRecord() {
}
