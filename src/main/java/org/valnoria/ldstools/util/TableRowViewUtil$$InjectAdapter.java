package org.valnoria.ldstools.util;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A binding for {@code org.valnoria.ldstools.util.TableRowViewUtil}
 * <p/>
 * Note: This class was generated
 * by dagger-compiler.  Do not edit it directly, or make changes to the
 * mapped class or its injectable constructors or @Inject-annotated fields
 * and methods.
 */
public final class TableRowViewUtil$$InjectAdapter extends Binding<TableRowViewUtil>
        implements Provider<TableRowViewUtil> {

    public TableRowViewUtil$$InjectAdapter() {
        super("org.valnoria.ldstools.util.TableRowViewUtil", "members/org.valnoria.ldstools.util.TableRowViewUtil", true, TableRowViewUtil.class);
    }

    @Override
    public TableRowViewUtil get() {
        TableRowViewUtil result = new TableRowViewUtil();
        return result;
    }

}
