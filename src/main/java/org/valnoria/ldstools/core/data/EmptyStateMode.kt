/*
 * Three modes for an empty state: disabled, no network, or no content.
 */
package org.valnoria.ldstools.core.data

enum class EmptyStateMode {
    DISABLED,
    NO_NETWORK,
    NO_CONTENT
}
