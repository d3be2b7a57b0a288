package org.valnoria.mobile.about.adapter

import android.content.res.Resources
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import org.valnoria.mobile.about.Library
import org.valnoria.mobile.about.R

class LibrariesAdapter(private val resources: Resources,
                       private val libraries: List<Library>) : RecyclerView.Adapter<LibraryViewHolder>(), LibraryViewHolder.OnClickListener {

    private var onLibraryClickListener: OnLibraryClickListener? = null
    /**
     * Makes the first row take focus only on its first bind.
     */
    private var focused = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.library_card, parent, false)
        val holder = LibraryViewHolder(itemView)
        holder.setOnClickListener(this)
        return holder
    }

    override fun onBindViewHolder(holder: LibraryViewHolder, position: Int) {
        val library = libraries[position]
        holder.itemView.findViewById<TextView>(R.id.libraryName).text = library.name
        holder.itemView.findViewById<TextView>(R.id.copyright).text = library.copyright
        val license = library.license
        // A known License is shown through its localized string resource; otherwise the library's
        // own licenseName text is used.
        val licenseName = if (license != null) resources.getString(license.nameId) else library.licenseName
        holder.itemView.findViewById<TextView>(R.id.licenseName).text = licenseName
        if (position == 0 && !focused) {
            holder.itemView.requestFocus()
            focused = true
        }
    }

    override fun getItemCount(): Int = libraries.size

    override fun onClick(holder: LibraryViewHolder) {
        val position = holder.adapterPosition
        // A position of -1 means the holder is not bound to an item, so no library is reported.
        if (position != -1) onLibraryClickListener?.onLibraryClick(libraries[position])
    }

    fun setOnLibraryClickListener(onLibraryClickListener: OnLibraryClickListener) {
        this.onLibraryClickListener = onLibraryClickListener
    }

    interface OnLibraryClickListener {
        fun onLibraryClick(library: Library)
    }
}
