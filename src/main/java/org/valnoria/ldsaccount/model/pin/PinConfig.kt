package org.valnoria.ldsaccount.model.pin

object PinConfig {

    // Lock timeout per failed attempt count; the last entry applies to all higher counts
    private val lockTimeoutsSeconds: List<Long> = listOf(
        -1,
        30,
        60,
        60 * 2,
        60 * 5,
        60 * 10,
        60 * 30,
        60 * 60
    )

    const val minPinLength: Int = 4

    const val biometricLockTimeout: Long = 30

    const val pinLockCount: Int = 5

    /**
     * Out-of-range counts are clamped: negative gives -1, 9 gives 3600 (the last entry).
     */
    fun getLockTimeout(failCount: Int): Long {
        return lockTimeoutsSeconds[failCount.coerceIn(lockTimeoutsSeconds.indices)]
    }
}
