/*
 * Declares the Room database for profile data, exposing its single profile DAO.
 */
package ralleno.esd.ssplus.components.profile.repo;

import app.profile.dao.ProfileDao;

import androidx.room.RoomDatabase;

public abstract class ProfileRoomDb extends RoomDatabase {

  public abstract ProfileDao profileDao();
}
