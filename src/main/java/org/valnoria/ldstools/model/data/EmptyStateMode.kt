package org.valnoria.ldstools.model.data

/**
 * Defines the mode of the empty state placeholder screen.
 */
enum class EmptyStateMode {

    /**
     * Don't show any empty state layout
     */
    DISABLED,

    /**
     * Show the empty state layout explaining that network is required.
     */
    NO_NETWORK,

    /**
     * Show the empty state layout explaining that no content is available.
     */
    NO_CONTENT
}
