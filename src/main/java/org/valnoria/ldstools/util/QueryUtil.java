/*
 * Adds one LIKE condition per search term on a single column, joining them with AND and collecting
 * a wildcard-wrapped bind parameter for each placeholder.
 */
package org.valnoria.ldstools.util;

import java.util.List;

import javax.inject.Inject;

public class QueryUtil {

    @Inject
    public QueryUtil() { }

	public void appendSearchFilter(StringBuilder query, List<String> params, String columnName, String[] searchParams, boolean includeWhere) {
		int count = 0;
		for (String searchParam : searchParams) {
			// An empty searchParams array appends nothing, not even WHERE.
			if (includeWhere && count == 0) {
				query.append(" WHERE ");
			} else if (count > 0) {
				query.append(" AND ");
			}
			query.append(columnName).append(" LIKE ? ");

			params.add("%" + searchParam + "%");
			count++;
		}
	}

}
