/*
 * Shows one row per SectionCount in a RecyclerView, with every row bound to the shared
 * SacramentAttendanceCounterViewModel. New lists go through ListAdapter, which diffs them with
 * DIFF_CALLBACK and rebinds only the rows that were added or changed. The view model is set once
 * per holder when it is created, while the row data and count text are refreshed on every bind.
 */
package org.valnoria.ldstools.ux.sacrament.counter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.SacramentAttendanceCounterSectionBinding
import org.valnoria.ldstools.ux.sacrament.counter.SacramentAttendanceCounterViewModel.SectionCount
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import timber.log.Timber

class SacramentCounterSectionAdapter(
  private val viewModel: SacramentAttendanceCounterViewModel
) : ListAdapter<SectionCount, SacramentCounterSectionAdapter.SectionViewHolder>(DIFF_CALLBACK) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
    Timber.d("Creating Section ViewHolder")

    // Holders are reused across positions, so only state that does not depend on position is set
    // at creation.
    return SectionViewHolder(parent).apply {
      binding.viewModel = viewModel
    }
  }

  override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
    Timber.d("Binding Section ViewHolder")
    val item = getItem(position)
    holder.binding.data = item
    // Setting the text directly updates the TextView at once, without waiting for the binding's
    // pending evaluation.
    holder.binding.sectionCountTextView.text = item.count.toString()
  }

  class SectionViewHolder(parent: ViewGroup) : BindingViewHolder<SacramentAttendanceCounterSectionBinding>(R.layout.sacrament_attendance_counter_section, parent)

  companion object {
    /**
     * Rows match by id and their contents compare only count. For example, old (id 3, count 12)
     * against new (id 3, count 13) is the same row with changed contents, so that row is rebound
     * in place. A change to another field with an equal count is not rebound.
     */
    private val DIFF_CALLBACK: DiffUtil.ItemCallback<SectionCount> = object : DiffUtil.ItemCallback<SectionCount>() {
      override fun areItemsTheSame(oldItem: SectionCount, newItem: SectionCount): Boolean {
        return oldItem.id == newItem.id
      }

      override fun areContentsTheSame(oldItem: SectionCount, newItem: SectionCount): Boolean {
        return oldItem.count == newItem.count
      }
    }
  }
}
