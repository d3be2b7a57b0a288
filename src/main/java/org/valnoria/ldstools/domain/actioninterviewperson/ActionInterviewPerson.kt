/*
 * Concrete record type for ACTION_INTERVIEW_PERSON rows; all behavior comes from its base record.
 */
package org.valnoria.ldstools.domain.actioninterviewperson

class ActionInterviewPerson: ActionInterviewPersonBaseRecord()
