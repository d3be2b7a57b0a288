/*
 * Concrete row type for the view, adding nothing to the generated base record.
 */
package org.valnoria.ldstools.domain.htvtcompanionshipview

class HtvtCompanionshipView : HtvtCompanionshipViewBaseRecord()
