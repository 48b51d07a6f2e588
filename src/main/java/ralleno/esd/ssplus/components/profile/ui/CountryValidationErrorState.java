/*
 * Three constants for the outcome of checking a country value.
 */
package ralleno.esd.ssplus.components.profile.ui;

public enum CountryValidationErrorState {
  EMPTY,
  INVALID,
  NONE
}
