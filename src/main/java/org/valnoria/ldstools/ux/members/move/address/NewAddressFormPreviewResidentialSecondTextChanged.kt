/*
 * No-op residential second-text handler that ignores whatever string it receives.
 */
package org.valnoria.ldstools.ux.members.move.address

internal val NewAddressFormPreviewResidentialSecondTextChanged = { _: String -> }
