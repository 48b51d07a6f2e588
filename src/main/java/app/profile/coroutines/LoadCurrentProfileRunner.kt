/*
 * Fetches the current profile and copies its fields into the editing view model's live values,
 * reformatting the birth date and mapping the country id to a localized name. The first name and
 * the country name list are always set; a null gender, birth date, country, city or church leaves
 * the existing value as is. An error result shows a localized toast instead.
 */
package app.profile.coroutines

import app.registration.result.ApiResult
import app.common.ui.MessageData
import ralleno.esd.ssplus.components.profile.ProfileEditingVm
import java.text.SimpleDateFormat
import java.util.Locale

class LoadCurrentProfileRunner(private val vm: ProfileEditingVm) {
    suspend fun run() {
        when(val result = vm.profileRepo.getCurrentProfile(true)){
            is ApiResult.Success -> {
                val profile = result.value.profileCore
                if (profile != null) {
                    vm.firstName.value = profile.firstName

                    if (profile.birthDate != null) {
                        // Turns the server form, e.g. 1990-05-17T00:00:00, into 17.05.1990; parse
                        // throws ParseException if the text does not start in this form.
                        val date = SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss",
                            Locale.US,
                        ).parse(profile.birthDate)
                        if (date != null) {
                            vm.birthDate.value = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date)
                        }
                    }

                    if (profile.gender != null) {
                        val gender = profile.gender
                        // Only the exact string male gives 1; any other value, including female,
                        // gives 0.
                        vm.genderCode.value = if (gender == "male") 1 else 0
                    }

                    val countries = vm.profileRepo.getCountries(vm.i18n.getCurrentLangCode())
                    vm.countryNames.value = countries.map { it.name }
                    val id = profile.countryId
                    if (id != null) {
                        // Stays null if no country in the list has this code.
                        vm.countryName.value = countries.find { it.code == id }?.name
                    }
                    if (profile.city != null) {
                        vm.city.value = profile.city
                    }

                    if (profile.church != null) {
                        vm.church.value = profile.church
                    }
                }
            }
            is ApiResult.GenericError -> {
                vm.showMessage(MessageData.LocalizedToastMessage(result.messageI18nKeyResId))
            }
        }
    }
}
