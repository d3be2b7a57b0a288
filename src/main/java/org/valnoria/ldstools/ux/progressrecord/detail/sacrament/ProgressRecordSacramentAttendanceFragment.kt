/*
 * Shows a record's sacrament attendance entries as a vertical list. The view model's
 * sacramentAttendanceFlow is collected while the view is started, and each emitted list is handed
 * to the adapter, whose item clicks go back to the same view model. The toolbar getters pass views
 * from the inflated binding to the base class, so they depend on onCreateView having run first.
 * getUri builds the deep link string that addresses this screen.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.sacrament

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ProgressRecordDetailsFragmentBinding
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.progressrecord.detail.adapter.ProgressRecordSacramentAdapter
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.ui.util.LdsDrawableUtil

@AndroidEntryPoint(BaseDrawerFragment::class)
class ProgressRecordSacramentAttendanceFragment : Hilt_ProgressRecordSacramentAttendanceFragment() {
    /**
     * Each of these getters reads the lateinit binding and throws
     * UninitializedPropertyAccessException if called before onCreateView has assigned it.
     */
    override fun getToolbar(): Toolbar = binding.toolbar.toolbar
    override fun getTitleTextView(): TextView = binding.toolbar.titleTextView
    override fun getSubtitleTextView(): TextView = binding.toolbar.subtitleTextView
    override fun getIndividualThumbnailImageView(): IndividualThumbnailImageView =
        binding.toolbar.individualThumbnailImageView

    override fun getDestinationId(): Int = R.id.progressRecordSacramentAttendanceFragment

    private lateinit var binding: ProgressRecordDetailsFragmentBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProgressRecordDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    private val viewModel: ProgressRecordSacramentAttendanceViewModel by viewModels()

    @Inject
    lateinit var dateUtil: DateUtil

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefreshLayout.setColorSchemeColors(
            LdsDrawableUtil.resolvedColorIntResourceId(
                view.context, R.attr.colorPrimary
            )
        )
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
            LdsDrawableUtil.resolvedColorIntResourceId(
                view.context, R.attr.swipeRefreshBackground
            )
        )
        // Pull-to-refresh takes its colors from theme attributes but is left disabled, so the
        // gesture never starts a refresh here.
        binding.swipeRefreshLayout.isEnabled = false

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        // This is the first read of the lazy adapter, which builds it, so dateUtil must already be
        // injected by this point.
        binding.recyclerView.adapter = adapter
        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        // The group is scoped to viewLifecycleOwner rather than to the fragment, which ties
        // collection to the view's lifetime instead of the fragment's.
        LifecycleGroup(viewLifecycleOwner).apply {
            viewModel.sacramentAttendanceFlow.collectWhenStarted(this) {
                adapter.submitList(it)
            }
        }
    }

    internal val adapter: ProgressRecordSacramentAdapter by lazy {
        ProgressRecordSacramentAdapter(
            clickListener = viewModel,
            dateUtil = dateUtil
        )
    }

    companion object {
        fun getUri(recordId: String, isUser: Boolean): Uri {
            return Uri.parse("membertools://report/progressRecord/$recordId/sacramentAttendance/$isUser")
        }
    }
}
