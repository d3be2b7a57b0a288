package org.valnoria.ldstools;

/**
 * <b>This exists solely to trigger generation of the Data Binding Library.</b>
 * <p>
 * A {@link androidx.databinding.DataBindingComponent DataBindingComponent} named {@code DataBindingComponent} will
 * be generated in the
 * {@code org.valnoria.ldstools} package that
 * provides internal implementations used in Data Binding v2.
 */
@SuppressWarnings("unused")
public class DataBindingTriggerClass {

}
