/*
 * Converts a school day screen's two arguments, a dayId string and a NavigatedFrom value, to and
 * from a Bundle. fromBundle reads and validates each key, throwing IllegalArgumentException when a
 * key is absent or holds null. toBundle writes the same keys back, so the key names in both
 * directions must stay in step.
 */
package d.a.a.a.h.v0.sschool

import android.os.Bundle
import android.os.Parcelable

import ralleno.esd.ssplus.core.navigation.NavigatedFrom

import androidx.navigation.NavArgs

import java.io.Serializable

data class SSchoolDayFragmentArgs(
    val dayId: String,
    val navigatedFrom: NavigatedFrom
) : NavArgs {

    companion object {
        /**
         * Sets the bundle's class loader first so the stored NavigatedFrom can be unmarshalled
         * with this app's classes. dayId is checked before navigatedFrom, so a bundle missing both
         * reports dayId.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SSchoolDayFragmentArgs {
            bundle.setClassLoader(SSchoolDayFragmentArgs::class.java.classLoader)
            val __dayId : String?
            if (bundle.containsKey("dayId")) {
                __dayId = bundle.getString("dayId")
                // A key that is present but holds null is rejected as strictly as a missing key.
                if (__dayId == null) {
                    throw IllegalArgumentException("Argument \"dayId\" is marked as non-null but " +
                            "was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dayId\" is missing and does " +
                        "not have an android:defaultValue")
            }

            if (!bundle.containsKey("navigatedFrom")) {
                throw IllegalArgumentException("Required argument \"navigatedFrom\" is missing and" +
                        " does not have an android:defaultValue")
            }

            // The type check runs after the presence check, so a missing key is reported before an
            // unsupported type.
            if (!Parcelable::class.java.isAssignableFrom(NavigatedFrom::class.java) &&
                !Serializable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
                throw UnsupportedOperationException(NavigatedFrom::class.java.name + " must " +
                        "implement Parcelable or Serializable or must be an Enum.")
            }

            // bundle.get returns the stored object whether it was put as Parcelable or
            // Serializable; a value of another type makes the cast throw ClassCastException.
            val __navigatedFrom = bundle.get("navigatedFrom") as NavigatedFrom?
            if (__navigatedFrom == null) {
                throw IllegalArgumentException("Argument \"navigatedFrom\" is marked as non-null " +
                        "but was passed a null value.")
            }
            return SSchoolDayFragmentArgs(__dayId, __navigatedFrom)
        }
    }

    /**
     * Writes navigatedFrom as Parcelable when its class allows, otherwise as Serializable,
     * matching what fromBundle reads back through bundle.get.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("dayId", this.dayId)

        if (Parcelable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
            __result.putParcelable("navigatedFrom", this.navigatedFrom as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
            __result.putSerializable("navigatedFrom", this.navigatedFrom as Serializable) }
        else {
            throw UnsupportedOperationException(NavigatedFrom::class.java.name + " must implement" +
                    " Parcelable or Serializable or must be an Enum.")
        }

        return __result
    }
}
