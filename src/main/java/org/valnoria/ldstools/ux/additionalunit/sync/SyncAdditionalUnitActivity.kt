/*
 * Screen where the user chooses whether to sync an additional unit, which unit to sync and under
 * which sync role, then starts a sync. It is the passive side of SyncAdditionalUnitContract: every
 * click, back press and dialog answer is forwarded to SyncAdditionalUnitPresenter, and the
 * presenter calls back into the View methods here to change widgets, open dialogs or leave. The
 * presenter is initialized with this view before intent extras and saved state are bound into it.
 * It is loaded and registered in onStart and unregistered in onStop.
 */
package org.valnoria.ldstools.ux.additionalunit.sync

import android.app.Dialog
import android.os.Bundle
import android.view.MenuItem
import com.afollestad.materialdialogs.MaterialDialog
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_sync_additional_unit.*
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.additionalunit.AdditionalUnit
import org.valnoria.ldstools.domain.sync.SyncRoleType
import org.valnoria.ldstools.sync.SyncUtil
import org.valnoria.ldstools.ui.activity.LDSToolsActivity
import org.valnoria.ldstools.ui.adapter.DialogMenuItem
import org.valnoria.ldstools.ui.adapter.DialogMenuItemAdapter
import org.valnoria.ldstools.ui.ext.collapse
import org.valnoria.ldstools.ui.ext.expand
import org.valnoria.mobile.resources.util.LdsDrawableUtil
import org.valnoria.mobile.ui.ext.setVisible
import pocketknife.PocketKnife

class SyncAdditionalUnitActivity : LDSToolsActivity(), SyncAdditionalUnitContract.View {

    @Inject
    lateinit var internalIntents: InternalIntents
    @Inject
    lateinit var presenter: SyncAdditionalUnitPresenter
    @Inject
    lateinit var syncUtil: SyncUtil

    private var roleDialog: Dialog? = null

    init {
        // Injection runs at construction, so the injected fields are set before onCreate uses
        // them.
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_sync_additional_unit)

        setTitle(R.string.menu_sync)

        ab_toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)

        presenter.init(this)

        // Intent extras and saved state are bound into the presenter's fields, not the activity's,
        // so the presenter keeps this screen's state.
        PocketKnife.bindExtras(presenter, intent)
        PocketKnife.restoreInstanceState(presenter, savedInstanceState)

        // A dialog fragment restored by the fragment manager after recreation does not keep the
        // listener lambdas, so they are attached again here; otherwise its answer would never
        // reach the presenter.
        val revertDialogFragment = supportFragmentManager.findFragmentByTag(RemoveAdditionalUnitDialogFragment.TAG)
        if (revertDialogFragment is RemoveAdditionalUnitDialogFragment) {
            revertDialogFragment.setOnPositiveListener { presenter.userRemovedAdditionalUnit(true) }
            revertDialogFragment.setOnNegativeListener { presenter.userRemovedAdditionalUnit(false) }
        }

        includeAdditionalUnitSwitchCompat.setOnCheckedChangeListener { _, checked -> presenter.additionalUnitSwitchClicked(checked) }
        additionalUnitLinearLayout.setOnClickListener { presenter.additionalUnitClicked() }
        roleLinearLayout.setOnClickListener { presenter.roleClicked() }
        syncButton.setOnClickListener { presenter.syncButtonClicked() }
    }

    override fun onStart() {
        super.onStart()
        // The screen is loaded before register, and unregister in onStop is its paired call, so
        // the presenter is only registered while the activity is started.
        presenter.load()
        presenter.register()
    }

    override fun onStop() {
        presenter.unregister()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        PocketKnife.saveInstanceState(presenter, outState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                presenter.backPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // super is not called, so the presenter decides whether to finish (exitPage) or open the
        // main screen (goToStartingPage).
        presenter.backPressed()
    }

    override fun goToStartingPage() {
        internalIntents.showDefaultMainActivity(this)
    }

    override fun exitPage() {
        finish()
    }

    override fun showRoleSelection(syncRoleTypeList: List<SyncRoleType>, selectedSyncRoleType: SyncRoleType) {
        // Each role's enum ordinal becomes its item id. For example, the third SyncRoleType
        // constant gets id 2, and that id is handed back to presenter.roleSelected.
        val menuItemList = syncRoleTypeList.map { DialogMenuItem(it.ordinal.toLong(), getString(it.label)) }
        val adapter = DialogMenuItemAdapter(this).apply {
            setOnItemClickListener { (id) -> presenter.roleSelected(id) }
            setMenuItems(menuItemList, selectedSyncRoleType.ordinal)
        }

        // The dialog is kept so dismissDialog can close it; before the first show the field is
        // null and dismissDialog does nothing.
        roleDialog = MaterialDialog.Builder(this)
                .title(R.string.sync_role_label)
                .adapter(adapter, null)
                .autoDismiss(true)
                .show()
    }

    override fun updateSyncRole(syncRoleType: SyncRoleType, visible: Boolean) {
        selectedRoleTextView.setText(syncRoleType.label)
        selectSyncRoleMessageTextView.setVisible(visible)
    }

    override fun dismissDialog() {
        roleDialog?.dismiss()
    }

    override fun showSelectAdditionalUnits() {
        internalIntents.showSelectAdditionalUnits(this)
    }

    override fun requestSync() {
        syncUtil.requestSync(this, false)
    }

    override fun enableAdditionalUnitFields(checked: Boolean, visible: Boolean) {
        // Setting isChecked in code fires the listener from onCreate whenever the value changes,
        // so the presenter then gets additionalUnitSwitchClicked as well.
        includeAdditionalUnitSwitchCompat.isChecked = checked
        additionalUnitLinearLayout.setVisible(visible)
    }

    override fun setupSyncRole(selectedSyncRoleType: SyncRoleType, roleVisible: Boolean, messageVisible: Boolean) {
        // The role text and message are only updated when the role row is shown; a hidden row
        // keeps its old text.
        if (roleVisible) {
            selectedRoleTextView.setText(selectedSyncRoleType.label)
            selectSyncRoleMessageTextView.setVisible(messageVisible)
        }
        roleLinearLayout.setVisible(roleVisible)
    }

    override fun setAdditionalUnitEnabled(enabled: Boolean) {
        includeAdditionalUnitSwitchCompat.isChecked = enabled
    }

    override fun enableSyncButton(enabled: Boolean) {
        // The background tint and the enabled flag are changed together, so a disabled button also
        // looks disabled.
        val color = if (enabled) R.color.app_theme_color else R.color.disabled
        LdsDrawableUtil.tintDrawable(this, syncButton.background, color)
        syncButton.isEnabled = enabled
    }

    override fun showRemoveAdditionalUnitDialog() {
        RemoveAdditionalUnitDialogFragment().also { dialogFragment ->
            dialogFragment.setOnPositiveListener { presenter.userRemovedAdditionalUnit(true) }
            dialogFragment.setOnNegativeListener { presenter.userRemovedAdditionalUnit(false) }
            dialogFragment.show(supportFragmentManager, RemoveAdditionalUnitDialogFragment.TAG)
        }
    }

    override fun expandAdditionalUnitLayout() {
        additionalUnitLinearLayout.expand()
    }

    override fun collapseAdditionalUnitLayout() {
        additionalUnitLinearLayout.collapse()
    }

    override fun clearAdditionalUnitFields() {
        additionalUnitMessageTextView.setText(R.string.sync_not_yet_selected)
        additionalUnitMessageTextView.setVisible(true)
        additionalUnitNameTextView.setVisible(false)
    }

    override fun addAdditionalUnitFields(additionalUnit: AdditionalUnit, overrideVisibility: Boolean) {
        // A missing or zero stake unit number shows only the unit name. Any other number shows the
        // name and the stake name on two lines, e.g. "Unit A\nStake B".
        additionalUnitNameTextView.text = when (additionalUnit.stakeUnitNumber) {
            null, 0L -> additionalUnit.name
            else -> "${additionalUnit.name}\n${additionalUnit.stakeName}"
        }

        additionalUnitNameTextView.setVisible(true)
        additionalUnitMessageTextView.setText(R.string.sync_select_sync_for_unit)
        // The name is always shown here, but the hint message only when overrideVisibility is
        // true.
        additionalUnitMessageTextView.setVisible(overrideVisibility)
    }

    override fun showSearchAdditionalUnitCoaching() {
        val target = TapTarget.forView(
                searchUnitImageView,
                getString(R.string.sync_search_additional_unit_coaching_title),
                getString(R.string.sync_search_additional_unit_coaching_summary))
                .outerCircleColor(R.color.purple_status)

        // onTargetDismissed runs whether or not the user dismissed the target, so the presenter
        // records the coaching as acknowledged either way.
        TapTargetView.showFor(this, target, object : TapTargetView.Listener() {
            override fun onTargetDismissed(view: TapTargetView?, userInitiated: Boolean) {
                presenter.searchAdditionalUnitCoachingAcknowledged()
            }
        })
    }
}
