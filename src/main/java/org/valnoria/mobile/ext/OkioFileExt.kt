/*
 * Copies a Source into a file through a buffered sink, creating the file's parent directories
 * first.
 */
package org.valnoria.mobile.ext

import okio.FileSystem
import okio.Path
import okio.Source
import okio.buffer

/**
 * Writes everything source gives into outputFile (replacing it), creating its parent folders; the
 * source is closed at the end.
 */
fun FileSystem.copySourceToFile(source: Source, outputFile: Path) {
    // A path with no parent, such as a root, needs no directories.
    outputFile.parent?.let { createDirectories(it) }
    // The output is closed before the input, because its use block is nested inside.
    source.use { input ->
        sink(outputFile).buffer().use { output ->
            output.writeAll(input)
        }
    }
}
