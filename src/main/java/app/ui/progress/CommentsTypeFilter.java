package app.ui.progress;

import ralleno.esd.ssplus.core.repo.entities.DayWithProgress;

/**
 * A stateless one-argument predicate that compares DayWithProgress.getType() with "comments". Use
 * the shared INSTANCE.
 */
public final class CommentsTypeFilter
  extends m.r.c.k_2
  implements m.r.b.l_2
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
    m.r.c.j_2.e(progress, "it");
    return m.r.c.j_2.a(progress.getType(), "comments");
  }
}
