/*
 * Names of error codes kept on individual rows after failed update posts.
 */
package org.valnoria.ldstools.model.repository.individual

enum class IndividualUpdateError {
    NO_PERMISSION,
    NO_TOKEN,
    RETRIES_EXCEEDED,
    UPGRADE_REQUIRED,
    OTHER
}
