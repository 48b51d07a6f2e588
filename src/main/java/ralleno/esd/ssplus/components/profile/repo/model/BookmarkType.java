/*
 * Four bookmark categories as plain enum constants with no data or behavior.
 */
package ralleno.esd.ssplus.components.profile.repo.model;

public enum BookmarkType {
  SSCHOOL,
  VERSES,
  MORNING_READINGS,
  EVENING_READINGS,
}
