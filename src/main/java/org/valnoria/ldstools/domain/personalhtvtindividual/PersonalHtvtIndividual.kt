/*
 * Concrete row type; its fields and mapping all come from the base record.
 */
package org.valnoria.ldstools.domain.personalhtvtindividual

class PersonalHtvtIndividual : PersonalHtvtIndividualBaseRecord()
