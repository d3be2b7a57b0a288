/*
 * Carries only the id of the newly chosen unit to its receivers.
 */
package org.valnoria.ldstools.event

class UnitChangedEvent(val unitId: Long)
