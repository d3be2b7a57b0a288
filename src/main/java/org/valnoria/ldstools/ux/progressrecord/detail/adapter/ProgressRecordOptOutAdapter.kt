/*
 * Shows the opt-out and opt-in options of a progress record as a RecyclerView list, giving each
 * kind of ProgressRecordOptOut its own row layout. getItemViewType maps each item kind to a layout
 * id. onCreateViewHolder inflates the matching holder for that id and wires its clicks to the view
 * model. onBindViewHolder then fills in text, enabled state and checked state from the item at
 * that position. The DiffUtil callback treats two items of the same kind as the same row, and only
 * the data that kind carries decides whether the row is redrawn.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.MessageItemBinding
import org.valnoria.ldstools.databinding.ProgressRecordButtonBinding
import org.valnoria.ldstools.databinding.ProgressRecordCalloutBinding
import org.valnoria.ldstools.databinding.ProgressRecordCalloutButtonBinding
import org.valnoria.ldstools.databinding.ToolsSwitchItemBinding
import org.valnoria.ldstools.ui.ext.ViewBindingViewHolder
import org.valnoria.ldstools.ui.ext.setOnClickListener
import org.valnoria.ldstools.ux.progressrecord.detail.ProgressRecordDetailsViewModel
import org.valnoria.ldstools.ux.progressrecord.detail.data.ProgressRecordOptOut
import org.valnoria.mobile.ui.ext.inflate
import org.valnoria.mobile.ui.ext.inflater

/**
 * The view model receives every button and switch click; the adapter never changes its own list.
 */
class ProgressRecordOptOutAdapter(private val viewModel: ProgressRecordDetailsViewModel) : ListAdapter<ProgressRecordOptOut, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Identity is by kind alone. So when OptInButton(enabled=false) is replaced by
         * OptInButton(enabled=true), DiffUtil sees one row whose contents changed and rebinds it
         * in place, rather than removing one row and inserting another.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ProgressRecordOptOut> = object : DiffUtil.ItemCallback<ProgressRecordOptOut>() {
            override fun areItemsTheSame(oldItem: ProgressRecordOptOut, newItem: ProgressRecordOptOut): Boolean =
                when (oldItem) {
                    // OptOutButton and Divider are matched by equality rather than `is`, as
                    // singleton values of the sealed type. That is what keeps this `when`
                    // exhaustive without an else.
                    ProgressRecordOptOut.OptOutButton -> newItem == ProgressRecordOptOut.OptOutButton
                    is ProgressRecordOptOut.OptInButton -> newItem is ProgressRecordOptOut.OptInButton
                    ProgressRecordOptOut.Divider -> newItem == ProgressRecordOptOut.Divider
                    is ProgressRecordOptOut.Message -> newItem is ProgressRecordOptOut.Message
                    is ProgressRecordOptOut.CallOut -> newItem is ProgressRecordOptOut.CallOut
                    is ProgressRecordOptOut.SpokenWithMember -> newItem is ProgressRecordOptOut.SpokenWithMember
                }

            // Each kind compares only the single field it carries: enabled, messageRes or checked.
            // The singletons have no data, so being the same kind means their contents match.
            override fun areContentsTheSame(oldItem: ProgressRecordOptOut, newItem: ProgressRecordOptOut): Boolean =
                when (oldItem) {
                    ProgressRecordOptOut.OptOutButton -> newItem == ProgressRecordOptOut.OptOutButton
                    is ProgressRecordOptOut.OptInButton -> newItem is ProgressRecordOptOut.OptInButton && oldItem.enabled == newItem.enabled
                    ProgressRecordOptOut.Divider -> newItem == ProgressRecordOptOut.Divider
                    is ProgressRecordOptOut.Message -> newItem is ProgressRecordOptOut.Message && oldItem.messageRes == newItem.messageRes
                    is ProgressRecordOptOut.CallOut -> newItem is ProgressRecordOptOut.CallOut && oldItem.messageRes == newItem.messageRes
                    is ProgressRecordOptOut.SpokenWithMember -> newItem is ProgressRecordOptOut.SpokenWithMember && oldItem.checked == newItem.checked
                }
        }
    }

    /**
     * viewType is always a layout id produced by getItemViewType, so the else branch is reached
     * only if those two methods fall out of step.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.horizontal_separator -> Divider(parent)
            R.layout.message_item -> MessageViewHolder(parent)
            R.layout.progress_record_button -> {
                ButtonViewHolder(parent)
                    .apply {
                        binding.button.setOnClickListener {
                            // Listeners are set once per holder, and the item is looked up when
                            // the click happens, so a recycled holder reports whichever item it
                            // currently shows. While the holder is detached or its item is pending
                            // removal, the position is NO_POSITION, and calling getItem with it
                            // would throw.
                            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                                viewModel.onOptOutButtonClick(getItem(bindingAdapterPosition))
                            }
                        }
                    }
            }

            R.layout.progress_record_callout_button -> {
                CallOutButtonViewHolder(parent)
                    .apply {
                        binding.button.setOnClickListener {
                            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                                // Opt-in clicks reach the same view model method as opt-out
                                // clicks; the item passed lets the receiver tell them apart.
                                viewModel.onOptOutButtonClick(getItem(bindingAdapterPosition))
                            }
                        }
                    }
            }

            R.layout.progress_record_callout -> CallOutViewHolder(parent)
            R.layout.tools_switch_item -> {
                SwitchItemViewHolder(parent)
                    .apply {
                        // No item is passed here. The switch's shown state comes only from
                        // SpokenWithMember.checked at bind time.
                        setOnClickListener { viewModel.onSpokenWithMemberClicked() }
                    }
            }

            else -> throw IllegalStateException("Invalid viewType $viewType")
        }
    }

    /**
     * Dispatch is by holder class. Each item is cast with as?, so a holder paired with an item of
     * another kind gets null and its binder leaves the views unchanged. Divider rows have nothing
     * to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ButtonViewHolder) {
            bindButtonViewHolder(holder.binding.button, item)
        } else if (holder is CallOutButtonViewHolder) {
            bindButtonViewHolder(holder.binding.button, item)
        } else if (holder is MessageViewHolder) {
            bindMessageViewHolder(holder, item as? ProgressRecordOptOut.Message)
        } else if (holder is CallOutViewHolder) {
            bindCallOut(holder, item as? ProgressRecordOptOut.CallOut)
        } else if (holder is SwitchItemViewHolder) {
            bindSwitch(holder, item as? ProgressRecordOptOut.SpokenWithMember)
        }
    }

    /**
     * The label is chosen by kind, and only OptInButton carries an enabled flag. For example,
     * OptInButton(enabled=false) gets the opt-in label and a disabled button, while OptOutButton
     * gets the opt-out label and isEnabled true. A null option leaves the button as it was.
     */
    private fun bindButtonViewHolder(button: MaterialButton, option: ProgressRecordOptOut?) {
        if (option != null) {
            button.setText(
                when (option) {
                    ProgressRecordOptOut.OptOutButton -> R.string.progress_record_opt_out
                    is ProgressRecordOptOut.OptInButton -> R.string.progress_record_opt_in
                    else -> R.string.empty_string
                }
            )
            button.isEnabled = (option as? ProgressRecordOptOut.OptInButton)?.enabled ?: true
        }
    }

    /**
     * A null message, from a mismatched cast, keeps the previous text.
     */
    private fun bindMessageViewHolder(holder: MessageViewHolder, message: ProgressRecordOptOut.Message?) {
        if (message != null) {
            holder.binding.messageTextView.setText(message.messageRes)
        }
    }

    private fun bindCallOut(holder: CallOutViewHolder, callOut: ProgressRecordOptOut.CallOut?) {
        if (callOut != null) {
            holder.binding.calloutTextView.setText(callOut.messageRes)
        }
    }

    private fun bindSwitch(holder: SwitchItemViewHolder, spokenWithMember: ProgressRecordOptOut.SpokenWithMember?) {
        if (spokenWithMember != null) {
            // The label is fixed; only the checked state varies by item. Setting isChecked on
            // every bind keeps a recycled switch from showing a prior row's state.
            holder.binding.switchWidget.setText(R.string.progress_record_confirm_opt_in_message_leader_spoken)
            holder.binding.switchWidget.isChecked = spokenWithMember.checked
        }
    }

    // Layout resource ids double as view types
    override fun getItemViewType(position: Int): Int {
        // The two button kinds use different layouts: OptOutButton a plain button, and OptInButton
        // a callout-styled button.
        return when (getItem(position)) {
            ProgressRecordOptOut.OptOutButton -> R.layout.progress_record_button
            is ProgressRecordOptOut.OptInButton -> R.layout.progress_record_callout_button
            ProgressRecordOptOut.Divider -> R.layout.horizontal_separator
            is ProgressRecordOptOut.Message -> R.layout.message_item
            is ProgressRecordOptOut.CallOut -> R.layout.progress_record_callout
            is ProgressRecordOptOut.SpokenWithMember -> R.layout.tools_switch_item
        }
    }

    /**
     * Each holder inflates its binding with attachToRoot false, since RecyclerView attaches the
     * row itself.
     */
    class ButtonViewHolder(parent: ViewGroup) : ViewBindingViewHolder<ProgressRecordButtonBinding>(ProgressRecordButtonBinding.inflate(parent.inflater(), parent, false))
    class CallOutButtonViewHolder(parent: ViewGroup) : ViewBindingViewHolder<ProgressRecordCalloutButtonBinding>(ProgressRecordCalloutButtonBinding.inflate(parent.inflater(), parent, false))
    class MessageViewHolder(parent: ViewGroup) : ViewBindingViewHolder<MessageItemBinding>(MessageItemBinding.inflate(parent.inflater(), parent, false))
    class SwitchItemViewHolder(parent: ViewGroup) : ViewBindingViewHolder<ToolsSwitchItemBinding>(ToolsSwitchItemBinding.inflate(parent.inflater(), parent, false))
    class CallOutViewHolder(parent: ViewGroup) : ViewBindingViewHolder<ProgressRecordCalloutBinding>(ProgressRecordCalloutBinding.inflate(parent.inflater(), parent, false))
    /**
     * Uses a plain inflated view with no binding, because the separator has no content to fill.
     */
    class Divider(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.horizontal_separator))
}
