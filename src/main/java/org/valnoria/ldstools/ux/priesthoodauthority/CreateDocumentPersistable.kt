/*
 * Extends the create-document contract so its intent also carries the persistable-URI flag,
 * letting the receiver keep access to the chosen document.
 */
package org.valnoria.ldstools.ux.priesthoodauthority

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts

class CreateDocumentPersistable : ActivityResultContracts.CreateDocument() {
    override fun createIntent(context: Context, input: String) =
        super.createIntent(context, input)
            .addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
}
