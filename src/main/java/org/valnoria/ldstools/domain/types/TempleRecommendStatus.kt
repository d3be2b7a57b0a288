package org.valnoria.ldstools.domain.types

/**
 * No codes or lookup are attached here, so mapping into these constants relies on their names or
 * ordinals, and reordering or renaming can change results.
 */
enum class TempleRecommendStatus {

    /**
     * <code>UNKNOWN</code> for unknown.
     */
    UNKNOWN,

    /**
     * <code>ACTIVE</code> for Active recommend.
     */
    ACTIVE,

    /**
     * <code>LOST_OR_STOLEN</code> for Lost Or Stolen recommend.
     */
    LOST_OR_STOLEN,

    /**
     * <code>CANCELED</code> for Canceled recommend.
     */
    CANCELED,

    /**
     * <code>EXPIRED</code> for Expired recommend.
     */
    EXPIRED

}
