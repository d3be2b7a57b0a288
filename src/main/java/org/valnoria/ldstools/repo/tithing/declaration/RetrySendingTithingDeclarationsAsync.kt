package org.valnoria.ldstools.repo.tithing.declaration

suspend fun TithingDeclarationRepository.retrySendingTithingDeclarationsAsyncBlock() {
    // Only one retry may run at a time
    if (!rescheduleTithingDeclarations.compareAndSet(false, true)) return

    try {
        retrySendingTithingDeclarations()
    } finally {
        // Cleared even when the retry throws, so a failed run never blocks later retries.
        rescheduleTithingDeclarations.set(false)
    }
}
