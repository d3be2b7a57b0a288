/*
 * Builds one sorted list of Library entries from common libraries, each turned into a Library
 * through the application, plus the custom libraries as given.
 */
package org.valnoria.mobile.about.util

import android.app.Application

import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet

import org.valnoria.mobile.about.CommonLibrary
import org.valnoria.mobile.about.Library

class LibraryUtil(private val application: Application) {

    fun getLibraries(commonLibraries: List<CommonLibrary>, customLibraries: List<Library>): List<Library> {
        val libraries = ArrayList<org.valnoria.mobile.about.Library>()
        // The LinkedHashSet drops repeated common libraries by their equals and keeps first-seen
        // order; custom libraries get no such deduplication.
        val newCommonLibraries = LinkedHashSet<CommonLibrary>()
        newCommonLibraries.addAll(commonLibraries)
        for (commonLibrary in newCommonLibraries) {
            libraries.add(commonLibrary.getLibrary(application))
        }
        libraries.addAll(customLibraries)
        // Sorting uses Library's natural ordering; equal entries keep insertion order because
        // Collections.sort is stable.
        Collections.sort(libraries)
        return libraries
    }

}
