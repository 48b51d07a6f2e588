/*
 * Stateless predicate, shared as INSTANCE, that returns true for a DayWithProgress whose type
 * equals "comments".
 */
package app.ui.progress;

import ralleno.esd.ssplus.core.repo.entities.DayWithProgress;

public final class CommentsTypeFilter
  extends kotlin.jvm.internal.Lambda
  implements kotlin.jvm.functions.Function1
{
  public static final CommentsTypeFilter INSTANCE = new CommentsTypeFilter();
  
  public CommentsTypeFilter()
  {
    super(1);
  }
  
  @Override
  public final Object invoke(Object paramObject)
  {
    DayWithProgress progress = (DayWithProgress)paramObject;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progress, "it");
    // areEqual accepts null, so a null type yields false instead of throwing.
    return kotlin.jvm.internal.Intrinsics.areEqual(progress.getType(), "comments");
  }
}
