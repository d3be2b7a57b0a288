/*
 * Shows the navigation drawer as a list of header, menu and divider rows built from
 * DrawerViewModel.DrawerItem values, and sends every tap back to the view model. ListAdapter diffs
 * each submitted list using DIFF_CALLBACK. getItemViewType maps each item subtype to an int.
 * onCreateViewHolder builds the matching holder and attaches its click listeners once.
 * onBindViewHolder then writes the current item's data into that holder. The adapter keeps no
 * state of its own beyond the list held by ListAdapter.
 */
package org.valnoria.ldstools.ux.drawer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.DrawerHeaderBinding
import org.valnoria.ldstools.databinding.DrawerMenuItemBinding
import org.valnoria.ldstools.ui.ext.ViewBindingViewHolder
import org.valnoria.ldstools.ui.ext.resolveColorIntResourceId
import org.valnoria.ldstools.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.ext.inflate
import org.valnoria.mobile.ui.ext.inflater

class DrawerAdapter(private val viewModel: DrawerViewModel) :
    ListAdapter<DrawerViewModel.DrawerItem, RecyclerView.ViewHolder>(
        DIFF_CALLBACK
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Header listeners are attached once, at creation, and take no item argument, so
            // recycling a header holder needs no rebinding of clicks.
            HEADER -> HeaderViewHolder(parent).also { setupHeaderClickListeners(it) }
            MENU_ITEM -> MenuItemViewHolder(parent)
                .apply {
                    setOnClickListener {
                        // The item is looked up through getItem when the tap happens, not captured
                        // at bind time. If that item is not a MenuItem, the safe cast passes null
                        // to onEntryClick.
                        viewModel.onEntryClick(getItem(it) as? DrawerViewModel.DrawerItem.MenuItem)
                    }
                }
            DIVIDER -> Divider(parent)
            else -> throw IllegalStateException("Invalid View Type $viewType")
        }
    }

    /**
     * The profile image and the username area both call onCurrentUserClick, so tapping either one
     * has the same effect.
     */
    private fun setupHeaderClickListeners(holder: HeaderViewHolder) {
        holder.binding.profileImageView.setOnClickListener { viewModel.onCurrentUserClick() }
        holder.binding.usernameLayout.setOnClickListener { viewModel.onCurrentUserClick() }
        holder.binding.updateInfoButton.setOnClickListener { viewModel.updateCurrentUser() }
        holder.binding.updateLaterButton.setOnClickListener { viewModel.updateLater() }
        holder.binding.templeRecommendAlertLayout.setOnClickListener { viewModel.onTempleRecommendExpirationClick() }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Divider holders match neither branch and are never bound, because their layout has no
        // data.
        if (holder is HeaderViewHolder) {
            // A mismatched item casts to null, and bindHeader then leaves the holder unchanged.
            bindHeader(holder, getItem(position) as? DrawerViewModel.DrawerItem.Header)
        } else if (holder is MenuItemViewHolder) {
            bindMenuItem(holder, getItem(position) as? DrawerViewModel.DrawerItem.MenuItem)
        }
    }

    private fun bindHeader(holder: HeaderViewHolder, header: DrawerViewModel.DrawerItem.Header?) {
        if (header != null) {
            // This destructuring is by position, so it follows the order of Header's properties.
            // The two Boolean flags could be swapped silently if those properties were reordered.
            val (info, environment, isUpdateInfoVisible, isTempleRecommendVisible) = header

            holder.binding.profileImageView.setIndividualUuid(info.individualUuid)
            holder.binding.profileImageView.setHouseholdUuid(info.householdUuid)
            holder.binding.profileImageView.loadPhoto(
                header.userInfo.unitNumber,
                header.userInfo.individualId.toString(),
                true
            )

            holder.binding.usernameTextView.text = info.preferredName
            holder.binding.networkEnvironmentTextView.text = environment?.name
            // When environment is null, the text above is set to null and the whole environment
            // layout is hidden.
            holder.binding.environmentInfoLayout.visibility = if (environment != null) View.VISIBLE else View.GONE
            holder.binding.updateInfoLayout.visibility = if (isUpdateInfoVisible) View.VISIBLE else View.GONE
            holder.binding.templeRecommendAlertLayout.visibility = if (isTempleRecommendVisible) View.VISIBLE else View.GONE
        }
    }

    private fun bindMenuItem(holder: MenuItemViewHolder, menuItem: DrawerViewModel.DrawerItem.MenuItem?) {
        if (menuItem != null) {
            holder.binding.iconImageView.setImageResource(menuItem.entry.icon)
            holder.binding.titleTextView.setText(menuItem.entry.title)
            // Every bind sets the background explicitly, so a recycled row that was once selected
            // does not keep the selectedTint colour.
            holder.binding.root.setBackgroundColor(
                holder.resolveColorIntResourceId(
                    if (menuItem.selected) R.attr.selectedTint else R.attr.transparent
                )
            )
            holder.binding.iconImageView.isSelected = menuItem.selected
            holder.binding.titleTextView.isSelected = menuItem.selected
            holder.binding.notificationTextView.apply {
                // A count of 3 shows "3" and makes the view visible. A count of 0 or less clears
                // the text and hides the view.
                text = if (menuItem.notificationCount > 0) menuItem.notificationCount.toString() else null
                visibility = if (menuItem.notificationCount > 0) View.VISIBLE else View.GONE
            }
            holder.binding.badgeImageView.visibility = if (menuItem.showBadge) View.VISIBLE else View.GONE
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch because it covers every DrawerItem subtype. Adding a new
        // subtype therefore fails to compile until it gets a view type here.
        return when (getItem(position)) {
            is DrawerViewModel.DrawerItem.Header -> HEADER
            is DrawerViewModel.DrawerItem.MenuItem -> MENU_ITEM
            DrawerViewModel.DrawerItem.Divider -> DIVIDER
        }
    }

    /**
     * The binding is inflated with attachToRoot set to false, because RecyclerView attaches item
     * views itself.
     */
    class HeaderViewHolder(parent: ViewGroup) :
        ViewBindingViewHolder<DrawerHeaderBinding>(
            DrawerHeaderBinding.inflate(
                parent.inflater(),
                parent,
                false
            )
        )

    class MenuItemViewHolder(parent: ViewGroup) :
        ViewBindingViewHolder<DrawerMenuItemBinding>(
            DrawerMenuItemBinding.inflate(
                parent.inflater(),
                parent,
                false
            )
        )

    class Divider(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.horizontal_separator))

    companion object {
        /**
         * These ids only need to be distinct. They are used only by getItemViewType and
         * onCreateViewHolder.
         */
        private const val HEADER = 1
        private const val MENU_ITEM = 2
        private const val DIVIDER = 3

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DrawerViewModel.DrawerItem>() {
            override fun areItemsTheSame(
                oldItem: DrawerViewModel.DrawerItem,
                newItem: DrawerViewModel.DrawerItem
            ): Boolean {
                // Identity is matched on a key rather than on the whole item. A menu item with the
                // same entry but a changed selected state or notification count counts as the same
                // row with new contents, so it updates in place instead of being removed and
                // inserted.
                return when (oldItem) {
                    is DrawerViewModel.DrawerItem.Header -> newItem is DrawerViewModel.DrawerItem.Header && oldItem.userInfo == newItem.userInfo
                    is DrawerViewModel.DrawerItem.MenuItem -> newItem is DrawerViewModel.DrawerItem.MenuItem && oldItem.entry == newItem.entry
                    DrawerViewModel.DrawerItem.Divider -> newItem is DrawerViewModel.DrawerItem.Divider
                }
            }

            override fun areContentsTheSame(
                oldItem: DrawerViewModel.DrawerItem,
                newItem: DrawerViewModel.DrawerItem
            ): Boolean {
                // Headers and menu items are compared with ==, so any difference that equals
                // detects causes a rebind. Dividers carry no data, so they are always equal.
                return when (oldItem) {
                    is DrawerViewModel.DrawerItem.Header -> newItem is DrawerViewModel.DrawerItem.Header && oldItem == newItem
                    is DrawerViewModel.DrawerItem.MenuItem -> newItem is DrawerViewModel.DrawerItem.MenuItem && oldItem == newItem
                    is DrawerViewModel.DrawerItem.Divider -> true
                }
            }
        }
    }
}
