/*
 * Shows the paged member directory as a RecyclerView list of alphabetic header rows, household
 * rows (with or without a subtitle line), individual rows with a photo thumbnail, and placeholder
 * rows for items Paging has not loaded yet. Each UiModel subtype maps to one view type in
 * getItemViewType, onCreateViewHolder builds a matching holder with click listeners attached, and
 * onBindViewHolder sends it to the bind method for that type. Click callbacks are public lambdas
 * the owner assigns. DIFF_CALLBACK decides which rows are kept and which are rebound when a new
 * page list is submitted. The fast-scroll popup reads its text from each row's headerText.
 */
package org.valnoria.ldstools.ux.directory.directorylist

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import me.zhanghai.android.fastscroll.PopupTextProvider
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.DirectoryHouseholdNameAndAdditionalInfoBinding
import org.valnoria.ldstools.databinding.DirectoryHouseholdNameBinding
import org.valnoria.ldstools.databinding.IndividualThumbnailWithNameAndAdditionalInfoBinding
import org.valnoria.ldstools.databinding.ListItemDefaultAlphaHeaderStickyBinding
import org.valnoria.ldstools.model.db.member.directory.DirectoryIndividual
import org.valnoria.ldstools.model.db.member.directory.DirectoryItem
import org.valnoria.ldstools.model.db.member.directory.DirectorySearchIndividual
import org.valnoria.ldstools.ui.ext.ViewBindingViewHolder
import org.valnoria.ldstools.ui.ext.setPrivate
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.ldstools.ux.directory.directorylist.DirectoryListViewModel.UiModel
import org.valnoria.mobile.ui.ext.inflate
import org.valnoria.mobile.ui.ext.inflater
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.ext.setOnLongClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

/**
 * Paging adapter whose item type is nullable, because getItem returns null for positions that are
 * not loaded yet.
 */
class DirectoryListAdapter : PagingDataAdapter<DirectoryListViewModel.UiModel, RecyclerView.ViewHolder>(DIFF_CALLBACK), PopupTextProvider {

    /**
     * Cached lock icon, loaded once from the first context passed to getPrivacyDrawable and then
     * reused for every row.
     */
    private var privacyDrawable: Drawable? = null
    var onHouseholdClick: (DirectoryItem) -> Unit = {}
    /**
     * Also receives the row's thumbnail view, so the caller can work with that view (for example,
     * to start a transition from it).
     */
    var onIndividualClick: (DirectoryItem, IndividualThumbnailImageView) -> Unit = { _, _ -> }
    /**
     * Long-click callbacks return whether the event was consumed; the default of false lets the
     * system carry on with its normal handling.
     */
    var onHouseholdLongClick: (DirectoryItem) -> Boolean = { false }
    var onIndividualLongClick: (DirectoryItem) -> Boolean = { false }

    init {
        // Holds back restoring the saved scroll position until the adapter has items, so a
        // restored position is applied after the first page arrives instead of to an empty list.
        setStateRestorationPolicy(StateRestorationPolicy.PREVENT_WHEN_EMPTY)
    }

    /**
     * Lazy getter: the first call loads the drawable, and later calls return the cached instance
     * whatever context they pass.
     */
    private fun getPrivacyDrawable(context: Context): Drawable? {
        if (privacyDrawable == null) {
            privacyDrawable = ContextCompat.getDrawable(context, R.drawable.ic_baseline_lock_16)
        }
        return privacyDrawable
    }

    override fun getItemViewType(position: Int): Int {
        // A null item is a placeholder that Paging has not loaded yet; calling getItem here also
        // lets Paging see which positions are being accessed.
        return when (getItem(position)) {
            is UiModel.Header -> HEADER
            is UiModel.Individual -> INDIVIDUAL_VIEW_WITH_INFO
            is UiModel.Household -> HOUSEHOLD
            is UiModel.HouseholdWithInfo -> HOUSEHOLD_WITH_INFO
            null -> PLACEHOLDER
        }
    }

    /**
     * The view type constants are layout resource ids, apart from PLACEHOLDER, and this method
     * maps each one back to a holder; any other value is a programming error and throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER -> HeaderViewHolder(parent)
            HOUSEHOLD -> HouseholdViewHolder(parent).apply {
                // Each listener is set once, when the holder is created, and looks up the item by
                // the position it is handed at click time, so a recycled holder always reports its
                // current row. The safe cast and null checks mean a click on an unloaded or
                // mismatched row does nothing.
                setOnClickListener {
                    (getItem(it) as? UiModel.Household)?.directoryItem?.let { item ->
                        onHouseholdClick(item)
                    }
                }
                // The Elvis operator returns false when there is no matching item, so the long
                // click is not consumed.
                setOnLongClickListener {
                    ((getItem(it) as? UiModel.Household)?.directoryItem?.let { item ->
                        onHouseholdLongClick(item)
                    }) ?: false
                }
            }
            HOUSEHOLD_WITH_INFO -> HouseholdWithAdditionalInfoViewHolder(parent).apply {
                setOnClickListener {
                    (getItem(it) as? UiModel.HouseholdWithInfo)?.directoryItem?.let { item ->
                        onHouseholdClick(item)
                    }
                }
                setOnLongClickListener {
                    ((getItem(it) as? UiModel.HouseholdWithInfo)?.directoryItem?.let { item ->
                        onHouseholdLongClick(item)
                    }) ?: false
                }
            }
            INDIVIDUAL_VIEW_WITH_INFO -> ThumbnailWithAdditionalInfoViewHolder(parent).apply {
                // Passes the holder's own thumbnail view along with the item, so the callback gets
                // the exact view the user tapped.
                setOnClickListener {
                    (getItem(it) as? UiModel.Individual)?.directoryItem?.let { item ->
                        onIndividualClick(item, binding.individualThumbnailImageView)
                    }
                }
                setOnLongClickListener {
                    ((getItem(it) as? UiModel.Individual)?.directoryItem?.let { item ->
                        onIndividualLongClick(item)
                    }) ?: false
                }
            }
            PLACEHOLDER -> PlaceHolderViewHolder(parent)
            else -> throw IllegalStateException("INVALID VIEW TYPE: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder holders match no branch and are left unbound. The getItem calls here still
        // tell Paging which positions are in view.
        when (holder) {
            is HeaderViewHolder -> {
                bindHeader(holder, getItem(position))
            }
            is ThumbnailWithAdditionalInfoViewHolder -> {
                bindIndividualWithAdditionalInfoViewHolder(holder, getItem(position) as? UiModel.Individual)
            }
            is HouseholdViewHolder -> {
                bindHouseholdViewHolder(holder, getItem(position) as? UiModel.Household)
            }
            is HouseholdWithAdditionalInfoViewHolder -> {
                bindHouseholdWithAdditionalInfoViewHolder(holder, getItem(position) as? UiModel.HouseholdWithInfo)
            }
        }
    }

    private fun bindHeader(holder: HeaderViewHolder, uiModel: UiModel?) {
        // headerText comes from UiModel itself, so this accepts any subtype; a null model sets
        // null text.
        holder.binding.headerTextView.text = uiModel?.headerText
    }

    /**
     * Text shown in the fast-scroll popup for a position, or an empty string when the item is
     * unloaded or has no header text.
     */
    override fun getPopupText(position: Int): String {
        return getItem(position)?.headerText ?: ""
    }

    private fun bindIndividualWithAdditionalInfoViewHolder(holder: ThumbnailWithAdditionalInfoViewHolder, uiModel: UiModel.Individual?) {
        // Binding is skipped entirely for a null model, so a recycled view keeps the values of its
        // previous row until a loaded model arrives.
        uiModel?.directoryItem?.let { directoryItem ->
            val individualIds = getIndividualIds(directoryItem)
            val photoIds = getPhotoIds(directoryItem)

            // Only DirectoryIndividual and DirectorySearchIndividual carry these ids; for any
            // other item type both pairs are nulls, and they fall back to empty strings and 0L.
            holder.binding.individualThumbnailImageView.individualUuid = individualIds.first ?: ""
            holder.binding.individualThumbnailImageView.householdUuid = individualIds.second ?: ""
            // Takes the unit number first and the individual id second, the reverse of the pair's
            // order. For example, individualId 42 with unitNumber 1234 becomes loadPhoto(1234L,
            // "42").
            holder.binding.individualThumbnailImageView.loadPhoto(photoIds.second ?: 0L, photoIds.first ?: "")

            holder.binding.name.text = StringUtil.getHighlightedLastName(directoryItem.displayName)

            holder.binding.additionalInfo.apply {
                // The text is always set, even when the view ends up hidden.
                text = directoryItem.subtitle
                val hasText = !directoryItem.subtitle.isNullOrBlank()
                val shouldShowText = hasText && uiModel.showAdditionalInfo
                // The subtitle shows only when it has non-blank text and the model enables extra
                // info; a subtitle of spaces, or showAdditionalInfo false, gives GONE.
                visibility = if (shouldShowText) View.VISIBLE else View.GONE
            }

            holder.binding.name.setPrivate(directoryItem.isPrivate, getPrivacyDrawable(holder.itemView.context))
        }
    }

    /**
     * Reads the same two fields from the two individual item types, which have no shared type here
     * that exposes them.
     */
    private fun getIndividualIds(directoryItem: DirectoryItem?): Pair<String?, String?> {
        return when (directoryItem) {
            is DirectoryIndividual ->
                directoryItem.uuid to directoryItem.householdUuid
            is DirectorySearchIndividual ->
                directoryItem.uuid to directoryItem.householdUuid
            else -> null to null
        }
    }

    /**
     * individualId is turned into a String; unitNumber passes through as the Long for the photo
     * load.
     */
    private fun getPhotoIds(directoryItem: DirectoryItem?): Pair<String?, Long?> {
        return when (directoryItem) {
            is DirectoryIndividual ->
                directoryItem.individualId.toString() to directoryItem.unitNumber
            is DirectorySearchIndividual ->
                directoryItem.individualId.toString() to directoryItem.unitNumber
            else -> null to null
        }
    }

    private fun bindHouseholdViewHolder(holder: HouseholdViewHolder, uiModel: UiModel.Household?) {
        // Plain household rows show only the name and privacy marker; subtitle is not displayed
        // here.
        uiModel?.directoryItem?.let { directoryItem ->
            holder.binding.name.apply {
                text = StringUtil.getHighlightedLastName(directoryItem.displayName)
                setPrivate(directoryItem.isPrivate, getPrivacyDrawable(holder.itemView.context))
            }
        }
    }

    private fun bindHouseholdWithAdditionalInfoViewHolder(holder: HouseholdWithAdditionalInfoViewHolder, uiModel: UiModel.HouseholdWithInfo?) {
        uiModel?.directoryItem?.let { directoryItem ->
            holder.binding.name.apply {
                text = StringUtil.getHighlightedLastName(directoryItem.displayName)
                setPrivate(directoryItem.isPrivate, getPrivacyDrawable(holder.itemView.context))
            }
            holder.binding.additionalInfo.apply {
                text = directoryItem.subtitle
                val hasText = !directoryItem.subtitle.isNullOrBlank()
                // Unlike the individual row, there is no extra-info flag here: any non-blank
                // subtitle is shown.
                visibility = if (hasText) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * This holder and ThumbnailWithAdditionalInfoViewHolder hand their view type constant, which
     * is also their layout id, to BindingViewHolder.
     */
    class HeaderViewHolder(parent: ViewGroup) : BindingViewHolder<ListItemDefaultAlphaHeaderStickyBinding>(HEADER, parent)

    class ThumbnailWithAdditionalInfoViewHolder(parent: ViewGroup) : BindingViewHolder<IndividualThumbnailWithNameAndAdditionalInfoBinding>(
        INDIVIDUAL_VIEW_WITH_INFO, parent
    )

    /**
     * These household holders inflate their binding directly, with attachToParent false, since
     * RecyclerView attaches the view itself.
     */
    class HouseholdViewHolder(parent: ViewGroup) : ViewBindingViewHolder<DirectoryHouseholdNameBinding>(
        DirectoryHouseholdNameBinding.inflate(parent.inflater(), parent, false)
    )

    class HouseholdWithAdditionalInfoViewHolder(parent: ViewGroup) : ViewBindingViewHolder<DirectoryHouseholdNameAndAdditionalInfoBinding>(
        DirectoryHouseholdNameAndAdditionalInfoBinding.inflate(parent.inflater(), parent, false)
    )

    /**
     * Inflates an empty-state row so unloaded positions take up space until their item arrives.
     */
    class PlaceHolderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.directory_placeholder, false))

    companion object {
        /**
         * Using layout ids as view types means each type value also names the layout its holder
         * uses.
         */
        const val HEADER = R.layout.list_item_default_alpha_header_sticky

        const val HOUSEHOLD = R.layout.directory_household_name

        const val HOUSEHOLD_WITH_INFO = R.layout.directory_household_name_and_additional_info

        const val INDIVIDUAL_VIEW_WITH_INFO = R.layout.individual_thumbnail_with_name_and_additional_info

        // View type for items that are not loaded yet
        const val PLACEHOLDER = 7

        /**
         * Rows are identified by their header text or directory uuid, and only within the same
         * UiModel subtype, so an item that changes subtype is treated as removed and re-added.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UiModel>() {
            override fun areItemsTheSame(oldItem: UiModel, newItem: UiModel): Boolean {
                // For example, an Individual and a Household with the same uuid are not the same
                // item, because the newItem type check fails first.
                return when (oldItem) {
                    is UiModel.Header ->
                        newItem is UiModel.Header &&
                            oldItem.text == newItem.text
                    is UiModel.Individual ->
                        newItem is UiModel.Individual &&
                            oldItem.directoryItem.uuid == newItem.directoryItem.uuid
                    is UiModel.Household ->
                        newItem is UiModel.Household &&
                            oldItem.directoryItem.uuid == newItem.directoryItem.uuid
                    is UiModel.HouseholdWithInfo ->
                        newItem is UiModel.HouseholdWithInfo &&
                            oldItem.directoryItem.uuid == newItem.directoryItem.uuid
                }
            }

            // A row is rebound when its displayed name, subtitle, privacy flag or extra-info
            // setting differs. Any other field change keeps the existing bound view.
            override fun areContentsTheSame(oldItem: UiModel, newItem: UiModel): Boolean {
                // Headers compare equal by text alone, so a header that passes areItemsTheSame is
                // never rebound. The household-with-info branch also compares uuid, which
                // areItemsTheSame has already matched.
                return when (oldItem) {
                    is UiModel.Header ->
                        newItem is UiModel.Header &&
                            oldItem.text == newItem.text
                    is UiModel.Individual ->
                        newItem is UiModel.Individual &&
                            oldItem.directoryItem.displayName == newItem.directoryItem.displayName &&
                            oldItem.directoryItem.subtitle == newItem.directoryItem.subtitle &&
                            oldItem.directoryItem.isPrivate == newItem.directoryItem.isPrivate &&
                            oldItem.showAdditionalInfo == newItem.showAdditionalInfo
                    is UiModel.Household ->
                        newItem is UiModel.Household &&
                            oldItem.directoryItem.displayName == newItem.directoryItem.displayName &&
                            oldItem.directoryItem.subtitle == newItem.directoryItem.subtitle &&
                            oldItem.directoryItem.isPrivate == newItem.directoryItem.isPrivate
                    is UiModel.HouseholdWithInfo ->
                        newItem is UiModel.HouseholdWithInfo &&
                            oldItem.directoryItem.displayName == newItem.directoryItem.displayName &&
                            oldItem.directoryItem.subtitle == newItem.directoryItem.subtitle &&
                            oldItem.directoryItem.isPrivate == newItem.directoryItem.isPrivate &&
                            oldItem.directoryItem.uuid == newItem.directoryItem.uuid
                }
            }
        }
    }
}
