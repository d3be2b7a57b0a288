/*
 * An empty public class with no fields or methods, named after a worker.
 */
package hilt_aggregated_deps;

public class _org_valnoria_ldstools_work_tile_TileWorker_HiltModule {
}
