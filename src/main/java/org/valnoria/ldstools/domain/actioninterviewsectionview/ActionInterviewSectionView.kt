/*
 * Concrete view row; fields and column mapping come from the base record.
 */
package org.valnoria.ldstools.domain.actioninterviewsectionview

class ActionInterviewSectionView : ActionInterviewSectionViewBaseRecord()
