/*
 * Carries the new map type as a plain Int, with no range check.
 */
package org.valnoria.ldstools.event

class MapTypePreferenceChangedEvent(val newMapType: Int)
