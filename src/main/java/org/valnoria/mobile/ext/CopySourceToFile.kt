/*
 * Calls the FileSystem extension copySourceToFile with the file system passed as an argument.
 */
package org.valnoria.mobile.ext

import okio.FileSystem
import okio.Path
import okio.Source

fun copySourceToFile(fileSystem: FileSystem, source: Source, outputFile: Path) = fileSystem.copySourceToFile(source, outputFile)
