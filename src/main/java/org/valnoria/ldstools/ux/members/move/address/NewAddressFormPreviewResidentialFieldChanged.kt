/*
 * No-op residential field-change handler that discards both the field and its text.
 */
package org.valnoria.ldstools.ux.members.move.address

import org.valnoria.ldstools.database.form.entities.address.AddressField

internal val NewAddressFormPreviewResidentialFieldChanged = { _: AddressField, _: String -> }
