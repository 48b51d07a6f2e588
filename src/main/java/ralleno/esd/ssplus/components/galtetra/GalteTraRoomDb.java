/*
 * Declares a Room database exposing six DAOs for plan data, labels, content and progress; Room
 * generates the implementations of these abstract getters. The companion has no members.
 */
package ralleno.esd.ssplus.components.galtetra;

import androidx.room.RoomDatabase;

import bible.plan.dao.PelteRioProgressDao;
import bible.plan.dao.ContentDao;
import bible.plan.dao.LabelDao;
import bible.plan.dao.PlanDao;
import bible.plan.dao.PlanDayDao;
import bible.plan.dao.VersesPlanProgressDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class GalteTraRoomDb extends RoomDatabase {

  public abstract PlanDayDao getPlanDayDao();

  public abstract ContentDao getContentDao();

  public abstract PlanDao getPlanDao();

  public abstract PelteRioProgressDao getPelteRioProgressDao();

  public abstract VersesPlanProgressDao getVersesPlanProgressDao();

  public abstract LabelDao getLabelDao();

  public static final class GalteTraRoomDbCompanion {
    public GalteTraRoomDbCompanion(DefaultConstructorMarker marker) {}
  }

  public static final GalteTraRoomDbCompanion Companion = new GalteTraRoomDbCompanion(null);

  /**
   * Being volatile, a value written here by one thread is visible to reads on other threads.
   */
  public static volatile GalteTraRoomDb INSTANCE;

}
