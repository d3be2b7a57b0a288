/*
 * Carries the chosen interview section type to whoever receives this event.
 */
package org.valnoria.ldstools.event

import org.valnoria.ldstools.domain.types.ActionInterviewSectionType

class ActionInterviewSectionClickedEvent(val selectedSectionType: ActionInterviewSectionType)
