/*
 * Saves and restores the drawer activity's edit task through a Bundle under one fixed key.
 * saveInstanceState writes the field as a Serializable. restoreInstanceState reads it back and
 * casts it to EditIndividualTask, and it throws IllegalStateException when a bundle is given but
 * lacks the key.
 */
package org.valnoria.ldstools.ui.activity;

import android.os.Bundle;

import org.valnoria.ldstools.task.EditIndividualTask;

import pocketknife.internal.BundleBinding;

public class LDSToolsDrawerActivity$$BundleAdapter<T extends LDSToolsDrawerActivity> implements BundleBinding<T> {

    @Override
    public void saveInstanceState(T target, Bundle bundle) {
        bundle.putSerializable("BUNDLE_EDIT_INDIVIDUAL_TASK", target.editIndividualTask);
    }

    @Override
    public void restoreInstanceState(T target, Bundle bundle) {
        // A null bundle, as on a fresh start, leaves the field as it is and does not throw.
        if (bundle != null) {

            if (bundle.containsKey("BUNDLE_EDIT_INDIVIDUAL_TASK")) {
                target.editIndividualTask = (EditIndividualTask) bundle.getSerializable("BUNDLE_EDIT_INDIVIDUAL_TASK");
            } else {
                throw new IllegalStateException("Required Bundle value with key 'BUNDLE_EDIT_INDIVIDUAL_TASK' was not found for 'editIndividualTask'. If this field is not required add '@NotRequired' annotation");
            }

        }
    }

    @Override
    public void bindArguments(T target, Bundle args) {
        if (args == null) {
            new Bundle();
        }
    }
}
