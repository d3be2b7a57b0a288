/*
 * Specializes the shared unit selection use case for tithing declarations, holding the backdrop
 * unit repository passed in.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.model.repository.churchunit.BackdropUnitRepository
import org.valnoria.ldstools.model.repository.unit.UnitSelectionUseCase

class TithingDeclarationUnitSelectionUseCase(private val backdropUnitRepository: BackdropUnitRepository) :
    UnitSelectionUseCase()
