/*
 * Row holder that sends clicks on its whole item view to an optional listener, passing itself so
 * the listener can read its position.
 */
package org.valnoria.mobile.about.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

class DefaultViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

    private var onClicksListener: OnClicksListener? = null

    init {
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        onClicksListener?.onClick(this)
    }

    fun setOnClicksListener(onClicksListener: OnClicksListener?) {
        this.onClicksListener = onClicksListener
    }

    interface OnClicksListener {
        fun onClick(holder: DefaultViewHolder)
    }
}
