/*
 * Gates the edit flags of interview permissions on proxy status, returning a copy with every other
 * field unchanged.
 */
package org.valnoria.ldstools.model.repository.ministering

import org.valnoria.ldstools.database.member.entities.ministering.MinisteringInterviewPermissions

// Proxy permissions only allow editing when the boolean flag is set
internal class MinisteringRepositoryGetMinisteringPermissionsFlow() : suspend (MinisteringInterviewPermissions?, Boolean) -> MinisteringInterviewPermissions? {
    override suspend fun invoke(
        permissions: MinisteringInterviewPermissions?,
        allowProxyEdit: Boolean,
    ): MinisteringInterviewPermissions? = permissions?.let { permissions ->
        val editing = (allowProxyEdit || !permissions.isProxy)
        // Non-proxy permissions keep both flags. For a proxy, allowProxyEdit = false turns both
        // canEdit flags false and allowProxyEdit = true keeps them, while a null input yields
        // null.
        permissions.copy(
            canEditBrother = permissions.canEditBrother && editing,
            canEditSister = permissions.canEditSister && editing
        )
    }
}
