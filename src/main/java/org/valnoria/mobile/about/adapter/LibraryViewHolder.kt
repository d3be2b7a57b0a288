/*
 * Holds a library card row. Only a tap on the CardView with id libraryCard, found when the holder
 * is built, reaches the listener, which receives this holder.
 */
package org.valnoria.mobile.about.adapter

import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.View

import org.valnoria.mobile.about.R

class LibraryViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

    private var onClickListener: OnClickListener? = null

    init {
        itemView.findViewById<CardView>(R.id.libraryCard).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        onClickListener?.onClick(this)
    }

    fun setOnClickListener(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }

    interface OnClickListener {
        fun onClick(holder: LibraryViewHolder)
    }
}
