/*
 * No-op mailing second-text handler that ignores whatever string it receives.
 */
package org.valnoria.ldstools.ux.members.move.address

internal val NewAddressFormPreviewMailingSecondTextChanged = { _: String -> }
