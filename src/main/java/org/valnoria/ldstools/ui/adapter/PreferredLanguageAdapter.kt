/*
 * Lists languages under section headers, each entry being a language row (type 1) or a header
 * (type 2). ListAdapter diffs submitted lists with DIFF_CALLBACK, getItemViewType routes each
 * entry to a row or header holder, and a row displays the language's name string resource. Tapping
 * a row hands that language to the view model. As a sectioned fast-scroll adapter it also supplies
 * a section letter for any position, taken from the language name resolved through the Context it
 * holds.
 */
package org.valnoria.ldstools.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import java.util.Locale
import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.databinding.ListItemDefaultAlphaHeaderStickyBinding
import org.valnoria.ldstools.databinding.ListItemTextBinding
import org.valnoria.ldstools.ui.ext.setOnClickListener
import org.valnoria.ldstools.ux.preferredlanguage.PreferredLanguageViewModel
import org.valnoria.mobile.ui.ext.inflater
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader
import org.valnoria.mobile.ui.recyclerview.ViewBindingViewHolder

class PreferredLanguageAdapter(
    private val context: Context,
    private val viewModel: PreferredLanguageViewModel
) :
    ListAdapter<ListItemWithHeader<LDSLanguage?, CharSequence>, RecyclerView.ViewHolder>(DIFF_CALLBACK),
    FastScrollRecyclerView.SectionedAdapter {

    override fun getItemViewType(position: Int): Int {
        // The type stored on each entry selects the holder: 1 a language row, 2 a header, anything
        // else throws.
        return getItem(position).type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // language row
            1 -> {
                ViewHolder(parent).apply {
                    // The listener supplies the tapped position, and that entry's language, which
                    // may be null, is passed to the view model.
                    setOnClickListener { viewModel.onLanguageClicked(getItem(it).item) }
                }
            }

            // section header
            2 -> HeaderViewHolder(parent)
            else -> throw IllegalStateException("Invalid ViewType [$viewType].  Make sure you have implemented getItemViewType() correctly.")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItem = getItem(position)
        when (holder) {
            is HeaderViewHolder -> {
                holder.binding.headerTextView.text = listItem.header
            }

            is ViewHolder -> {
                holder.binding.text1.setText(listItem.item?.languageCodeStringRes ?: 0)
            }
        }
    }

    class ViewHolder constructor(parent: ViewGroup) :
        ViewBindingViewHolder<ListItemTextBinding>(ListItemTextBinding.inflate(parent.inflater(), parent, false))

    class HeaderViewHolder constructor(parent: ViewGroup) :
        ViewBindingViewHolder<ListItemDefaultAlphaHeaderStickyBinding>(ListItemDefaultAlphaHeaderStickyBinding.inflate(parent.inflater(), parent, false))

    /**
     * The fast-scroll view asks for a name per position; a header entry has no language, so it
     * yields an empty name.
     */
    override fun getSectionName(position: Int): String =
        getHeaderChar(getItem(position).item)

    private fun getHeaderChar(language: LDSLanguage?): String {
        return if (language != null) {
            // The first character of the resolved name is uppercased with the default locale, so a
            // name such as "español" gives "E", while an empty name gives an empty section name.
            val c = context.getString(language.languageCodeStringRes)
            if (c.isNotEmpty()) c[0].toString().uppercase(Locale.getDefault()) else ""
        } else {
            ""
        }
    }

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<ListItemWithHeader<LDSLanguage?, CharSequence>>() {
                override fun areItemsTheSame(
                    oldItem: ListItemWithHeader<LDSLanguage?, CharSequence>,
                    newItem: ListItemWithHeader<LDSLanguage?, CharSequence>
                ): Boolean {
                    return if (oldItem.type != newItem.type)
                        false
                    else when (oldItem.type) {
                        // Entries of different types never match; rows match on language code
                        // number and headers on equal text, and a null old header never matches.
                        1 -> oldItem.item?.languageCodeInt == newItem.item?.languageCodeInt
                        2 -> oldItem.header?.equals(newItem.header) == true
                        else -> false
                    }
                }

                override fun areContentsTheSame(
                    oldItem: ListItemWithHeader<LDSLanguage?, CharSequence>,
                    newItem: ListItemWithHeader<LDSLanguage?, CharSequence>
                ): Boolean {
                    return when (oldItem.type) {
                        // The string resource id is the only value a row displays, so equal ids
                        // mean the row needs no rebind.
                        1 -> oldItem.item?.languageCodeStringRes == newItem.item?.languageCodeStringRes
                        2 -> oldItem.header?.equals(newItem.header) == true
                        else -> false
                    }
                }
            }
    }
}
