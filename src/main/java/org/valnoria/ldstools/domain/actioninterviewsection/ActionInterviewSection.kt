/*
 * Concrete section record; all of its fields and mapping come from the base record.
 */
package org.valnoria.ldstools.domain.actioninterviewsection

class ActionInterviewSection : ActionInterviewSectionBaseRecord()
