/*
 * Collects the profile fields after sign-up and runs the photo and date flows around
 * DemographicViewModel. Each text field copies its text into the view model as it changes. Taps on
 * the birth date, the avatar and submit go to listener classes that work with the view model. The
 * view model answers with navigation destinations: the fragment opens the date picker or the photo
 * sheet as child dialogs, starts the gallery pick or the camera permission request, shows the
 * settings dialog, or follows a graph action. Photos come back through onActivityResult into
 * avatarFile and are republished through mutableAvatar, which the avatar observer draws.
 */
package ralleno.esd.ssplus.components.startup.demographic.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import app.common.ui.BaseMvvmFragment
import app.common.ui.MessageData
import app.demographic.listeners.CameraPermissionResultCallback
import app.demographic.listeners.EmptyAction
import app.demographic.listeners.ImageChooserClickListener
import app.demographic.listeners.OpenAppSettingsAction
import app.demographic.listeners.PhotoOptionHandler
import app.demographic.listeners.BirthDateSelectedHandler
import app.demographic.listeners.DatePickerClickListener
import app.demographic.listeners.DatePickerFragment
import app.demographic.listeners.DemographicItemClickListener
import app.demographic.listeners.DoneEditorActionListener
import app.demographic.listeners.GenderSpinnerListener
import app.demographic.listeners.SubmitClickListener
import app.di.vm.ViewModelFactoryImpl
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.google.android.material.textfield.TextInputLayout

import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.profile.ui.CountryValidationErrorState
import ralleno.esd.ssplus.components.startup.demographic.DemographicViewModel
import ralleno.esd.ssplus.components.startup.navigation.Destination
import ralleno.esd.ssplus.core.ui.widget.CustomButton
import ralleno.esd.ssplus.core.ui.widget.MaterialSpinner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Creating the profile after sign-up: name, birth date (date picker), gender, country (from the
 * countries' list), city and the optional church, and a photo (from the gallery or the camera, in the
 * view model's avatarFile). Submit sends the profile with the photo (SubmitClickListener) and the
 * view model leads to the main screen.
 */
class DemographicFragment : BaseMvvmFragment(R.layout.fragment_startup_demographic) {

    lateinit var vmFactory: ViewModelFactoryImpl
    lateinit var viewModel: DemographicViewModel

    /**
     * Two-digit day and month and a four-digit year, separated by dots; used only to show the
     * chosen birth date.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    override fun createViewModel() {
        viewModel = ViewModelProvider(this, vmFactory).get(DemographicViewModel::class.java)
    }

    /**
     * Looks up through requireView, so it throws when called while there is no view.
     */
    private fun field(id: Int): TextInputLayout = requireView().findViewById(id)

    /**
     * Public so that callers outside the fragment can get texts through t.
     */
    fun getMessageText(resId: Int): String = t(resId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        field(R.id.startup_demographic_name_field).editText?.doAfterTextChanged { viewModel.firstName.value = it?.toString() }
        field(R.id.startup_demographic_city_field).editText?.doAfterTextChanged { viewModel.city.value = it?.toString() }
        field(R.id.startup_demographic_church_field).editText?.apply {
            doAfterTextChanged { viewModel.church.value = it?.toString() }
            // Church is the last field; its done action goes to DoneEditorActionListener.
            setOnEditorActionListener(DoneEditorActionListener(this@DemographicFragment))
        }
        field(R.id.startup_demographic_birthday_field).editText?.apply {
            // Not focusable, so a tap opens the date picker instead of the keyboard, and the text
            // only ever comes from the picked date.
            isFocusable = false
            setOnClickListener(DatePickerClickListener(this@DemographicFragment))
        }
        view.findViewById<AutoCompleteTextView>(R.id.startup_demographic_country_actv).apply {
            // Typing and dropdown picks are handled separately: typing updates country, and a pick
            // goes to DemographicItemClickListener.
            doAfterTextChanged { viewModel.country.value = it?.toString() }
            onItemClickListener = DemographicItemClickListener(this@DemographicFragment)
        }
        view.findViewById<MaterialSpinner>(R.id.startup_demographic_gender_spinner).apply {
            // position 1 is "male" for SubmitClickListener, any other "female"
            adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
                listOf(t(R.string.demographic_gender_female), t(R.string.demographic_gender_male)))
            // Selections go to GenderSpinnerListener; the list order is female, then male.
            setOnItemSelectedListener(GenderSpinnerListener(this@DemographicFragment))
        }
        view.findViewById<View>(R.id.startup_demographic_done_btn).setOnClickListener(SubmitClickListener(this))
        view.findViewById<View>(R.id.startup_demographic_user_avatar_iv).setOnClickListener(ImageChooserClickListener(this))
    }

    override fun onBindLiveData() {
        // Dialogs go on childFragmentManager so they belong to this fragment. Destinations without
        // a branch of their own follow their actionId, except 0, which is ignored.
        viewModel.navigation.observe(viewLifecycleOwner) { destination: Destination ->
            when (destination) {
                Destination.DATE_PICKER -> DatePickerFragment().apply {
                    // Arguments are set only when a birth date exists, so the picker starts from
                    // that date under "date"; otherwise they stay null.
                    arguments = viewModel.birthDate.value?.let { Bundle().apply { putSerializable("date", it) } }
                    @Suppress("UNCHECKED_CAST")
                    dateListener = BirthDateSelectedHandler(this@DemographicFragment) as (Date) -> Unit
                }.show(childFragmentManager, "date_picker")
                Destination.IMAGE_CHOOSER -> ChangePhotoBottomSheetDialogFragment().apply {
                    // The delete option is shown only when an avatar is set.
                    arguments = Bundle().apply { putBoolean("with_delete", viewModel.avatar.value != null) }
                    @Suppress("UNCHECKED_CAST")
                    buttonClickListener = PhotoOptionHandler(this@DemographicFragment) as (ChangePhotoBottomSheetDialogFragment.Button) -> Unit
                }.show(childFragmentManager, null)
                // The picked image comes back in onActivityResult under PICK_PHOTO_REQUEST.
                Destination.PICK_PHOTO ->
                    startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO_REQUEST)
                // The permission request is passed to its own callback together with this
                // fragment.
                Destination.TAKE_PHOTO -> permissionsBuilder(Manifest.permission.CAMERA).build().let {
                    it.addListener(CameraPermissionResultCallback(this, it))
                    it.send()
                }
                // Explains the denied camera permission and offers a button that opens the app
                // settings, plus a cancel button.
                Destination.SETTINGS -> showMessage(MessageData.DialogMessage(null, t(R.string.common_permission_camera_denied_detailed), false,
                    t(R.string.common_permissions_camera_settings), OpenAppSettingsAction(this) as () -> Unit, t(R.string.common_cancel),
                    EmptyAction.INSTANCE as () -> Unit, 1))
                else -> if (destination.actionId != 0) NavHostFragment.findNavController(this).navigate(destination.actionId)
            }
        }
        // A null date sets null text, which clears the field.
        viewModel.birthDate.observe(viewLifecycleOwner) { date: Date? ->
            field(R.id.startup_demographic_birthday_field).editText?.setText(date?.let { dateFormat.format(it) })
        }
        viewModel.avatar.observe(viewLifecycleOwner) { file ->
            val avatar = view?.findViewById<ImageView>(R.id.startup_demographic_user_avatar_iv) ?: return@observe
            // Both caches are skipped because every new photo is written into the same avatarFile.
            // A cached copy could therefore show the previous picture.
            Glide.with(this).load(file).placeholder(R.drawable.ic_startup_placeholder_user_avatar)
                .apply(RequestOptions.circleCropTransform()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .into(avatar)
        }
        // Only the country names go into the dropdown.
        viewModel.countries.observe(viewLifecycleOwner) { countries ->
            view?.findViewById<AutoCompleteTextView>(R.id.startup_demographic_country_actv)?.setAdapter(
                ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, countries.map { it.name }))
        }
        // Only INVALID shows an error text; every other state clears it.
        viewModel.countryValidationError.observe(viewLifecycleOwner) { state: CountryValidationErrorState ->
            field(R.id.startup_demographic_country_field).error =
                if (state == CountryValidationErrorState.INVALID) t(R.string.demographic_country_invalid) else null
        }
        viewModel.submitEnabled.observe(viewLifecycleOwner) {
            view?.findViewById<CustomButton>(R.id.startup_demographic_done_btn)?.setActive(it)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            // The progress view is toggled here rather than through setLoading.
            view?.findViewById<View>(R.id.startup_demographic_progress)?.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.messages.observe(viewLifecycleOwner) { showMessage(it) }
    }

    /** The photo picked in the gallery (copied into avatarFile) or taken with the camera (written there). */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick or capture leaves the current avatar unchanged.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Copies the picked image into avatarFile, overwriting it, then republishes the file
            // so the avatar observer reloads it. Nothing happens when the result carries no URI.
            PICK_PHOTO_REQUEST -> data?.data?.let { uri ->
                requireContext().contentResolver.openInputStream(uri)?.use { input ->
                    viewModel.avatarFile.outputStream().use { input.copyTo(it) }
                }
                viewModel.mutableAvatar.value = viewModel.avatarFile
            }
            TAKE_PHOTO_REQUEST -> viewModel.mutableAvatar.value = viewModel.avatarFile
        }
    }

    /**
     * Labels the title, each field's hint, the spinner and the button. Does nothing when there is
     * no view.
     */
    override fun initI18nStringResources() {
        val root = view ?: return
        t(root.findViewById<TextView>(R.id.startup_demographic_title_tv), R.string.demographic_title)
        t(field(R.id.startup_demographic_name_field), R.string.demographic_name_hint)
        t(field(R.id.startup_demographic_birthday_field), R.string.demographic_birth_date_hint)
        t(field(R.id.startup_demographic_country_field), R.string.demographic_country_hint)
        t(field(R.id.startup_demographic_city_field), R.string.demographic_city_hint)
        t(field(R.id.startup_demographic_church_field), R.string.demographic_church_hint)
        t(root.findViewById<MaterialSpinner>(R.id.startup_demographic_gender_spinner), R.string.demographic_gender_hint)
        t(root.findViewById<CustomButton>(R.id.startup_demographic_done_btn), R.string.demographic_done_btn)
    }

    companion object {
        /** The gallery's and the camera's (CameraPermissionResultCallback) request codes. */
        private const val PICK_PHOTO_REQUEST = 9876
        private const val TAKE_PHOTO_REQUEST = 6789
    }
}
