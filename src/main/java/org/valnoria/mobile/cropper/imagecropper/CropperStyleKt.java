/*
 * Holds shared cropper defaults that are set up once in the static initializer: a lazily built
 * default style, a composition local whose fallback comes from a factory, handle positions given
 * as 0–1 coordinate pairs, and three default aspect ratios.
 */
package org.valnoria.mobile.cropper.imagecropper;

import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.geometry.Offset;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.SynchronizedLazyImpl;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.text.UStringsKt;

import org.valnoria.ldstools.ux.home.HomeRoute$$ExternalSyntheticLambda0;

public abstract class CropperStyleKt {
  public static final StaticProvidableCompositionLocal LocalCropperStyle;

  public static final SynchronizedLazyImpl DefaultCropperStyle$delegate;

  public static final List<Offset> MainHandles;

  public static final ArrayList AllHandles;

  public static final List<AspectRatio> DefaultAspectRatios;

  static {
    // The default style is not built here. The synchronized lazy wrapper runs its factory on first
    // access and reuses that result afterwards.
    DefaultCropperStyle$delegate = UStringsKt.lazy(new HomeRoute$$ExternalSyntheticLambda0(23));
    HomeRoute$$ExternalSyntheticLambda0 defaultStyleFactory = new HomeRoute$$ExternalSyntheticLambda0(24);
    // StaticProvidableCompositionLocal calls this factory for its value only when no ancestor in
    // the composition provides one.
    LocalCropperStyle = new StaticProvidableCompositionLocal(defaultStyleFactory);
    Offset offset1 = new Offset(DBUtil.Offset(1.0f, 1.0f));
    Offset offset2 = new Offset(DBUtil.Offset(1.0f, 0.0f));
    Offset offset3 = new Offset(DBUtil.Offset(0.0f, 1.0f));
    // The four corner positions are kept in the order (0,0), (1,1), (1,0), (0,1).
    List<Offset> mainHandles = CollectionsKt__CollectionsKt.listOf(new Offset(DBUtil.Offset(0.0f, 0.0f)), offset1, offset2, offset3);
    MainHandles = mainHandles;
    Offset offset4 = new Offset(DBUtil.Offset(0.5f, 0.0f));
    Offset offset5 = new Offset(DBUtil.Offset(1.0f, 0.5f));
    Offset offset6 = new Offset(DBUtil.Offset(0.5f, 1.0f));
    // These are the edge midpoints (0.5,0), (1,0.5), (0.5,1) and (0,0.5).
    List<Offset> edgeHandles = CollectionsKt__CollectionsKt.listOf(offset4, offset5, offset6, new Offset(DBUtil.Offset(0.0f, 0.5f)));
    // Creates a new list with the corners first and the midpoints after, eight entries in all.
    // This relies on MainHandles being built above.
    AllHandles = new ArrayList(CollectionsKt.plus((Collection) mainHandles, (Iterable) edgeHandles));
    // Three ratios in the order 1:1, 16:9 and 4:3.
    DefaultAspectRatios = CollectionsKt__CollectionsKt.listOf(new AspectRatio[]{new AspectRatio(1, 1), new AspectRatio(16, 9), new AspectRatio(4, 3)});
  }
}
