/*
 * Handler for a selected household that ignores its argument and does nothing.
 */
package org.valnoria.ldstools.ux.ministering.assigned

private val PreviewOnHouseholdSelected: (DisplayMinisteringHousehold) -> Unit = {}
