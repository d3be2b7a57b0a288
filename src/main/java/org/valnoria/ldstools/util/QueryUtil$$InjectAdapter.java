package org.valnoria.ldstools.util;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A binding for {@code org.valnoria.ldstools.util.QueryUtil}
 * <p/>
 * Note: This class was generated
 * by dagger-compiler.  Do not edit it directly, or make changes to the
 * mapped class or its injectable constructors or @Inject-annotated fields
 * and methods.
 */
public final class QueryUtil$$InjectAdapter extends Binding<QueryUtil>
        implements Provider<QueryUtil> {

    public QueryUtil$$InjectAdapter() {
        super("org.valnoria.ldstools.util.QueryUtil", "members/org.valnoria.ldstools.util.QueryUtil", false, QueryUtil.class);
    }

    @Override
    public QueryUtil get() {
        QueryUtil result = new QueryUtil();
        return result;
    }

}
