/*
 * Wires the profile editing screen both ways around one ProfileEditingVm. Values and errors flow
 * out of the view model's LiveData into small observer classes, each built with this fragment and
 * tied to the view's lifecycle. Typing and clicks flow back in through text watchers and
 * listeners, which set the view model's mutable values or start its coroutines. onBindLiveData
 * dereferences viewModel, so createViewModel has to run before it. Photo results return through
 * onActivityResult and are handed to coroutine jobs in the view model's scope, which outlives this
 * view.
 */
package ralleno.esd.ssplus.components.profile.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import app.common.ui.BaseMvvmFragment;
import app.di.vm.ViewModelFactoryImpl;
import app.profile.coroutines.ActivityResultRunner;
import app.profile.coroutines.SetChurchRunner;
import app.profile.coroutines.UploadAvatarJob;
import app.profile.ui.AvatarObserver;
import app.profile.ui.BackClickListener;
import app.profile.ui.ButtonVisibilityObserver;
import app.profile.ui.CityErrorObserver;
import app.profile.ui.CountryErrorObserver;
import app.profile.ui.DatePickerClickListener;
import app.profile.ui.DestinationObserver;
import app.profile.ui.EditTextObserver;
import app.profile.ui.EditTextObserver2;
import app.profile.ui.GenderObserver;
import app.profile.ui.ImageChooserClickListener;
import app.profile.ui.ListObserver;
import app.profile.ui.MessageObserver;
import app.profile.ui.NameErrorObserver;
import app.profile.ui.NoteTextObserver;
import app.profile.ui.ProfileTextFieldObserver;
import app.profile.ui.ProfileTextObserver;
import app.profile.ui.ShowDialogClickListener;
import app.profile.ui.TextChangeWatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.profile.ProfileEditingVm;
import ralleno.esd.ssplus.databinding.FragmentProfileEditingBinding;

import java.io.File;
import java.util.ArrayList;

/**
 * Editing of the signed-in user's profile (nav destination profileEditingFragment, reached from the
 * settings tab): photo, name, birth date, gender, country (from the list), city and church. The fields are
 * filled from the profile once (ProfileEditingVm loads it), each edit goes back into the view model,
 * and save checks the form (its errors show on the fields) and sends the profile
 * (ProfileEditingVm.updateProfile: to the backend, or kept pending while offline).
 */
public final class ProfileEditingFragment extends BaseMvvmFragment {

    /** What the screen opens next (set on the view model, carried out by DestinationObserver). */
    public enum Destination {
        DATE_PICKER(0), IMAGE_CHOOSER(0), PICK_PHOTO(0), TAKE_PHOTO(0), SETTINGS(0);

        private final int actionId;

        Destination(int actionId) {
            this.actionId = actionId;
        }

        public final int getActionId() {
            return actionId;
        }
    }

    /** Destination ordinal → the branch of DestinationObserver (1 date picker … 5 camera settings). */
    public static final class WhenMappings {
        /**
         * Indexed by ordinal: DATE_PICKER (ordinal 0) gives 1 and SETTINGS (ordinal 4) gives 5.
         * Adding or reordering Destination constants needs this table kept in step.
         */
        public static final int[] $SwitchMap$ralleno$esd$ssplus$components$profile$ui$ProfileEditingFragment$Destination = {1, 2, 3, 4, 5};
    }

    /**
     * Single-entry property table. Element 0 is the key that getBinding passes to
     * bindingDelegate.getValue as its second argument.
     */
    public static final KProperty<Object>[] bindingProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProfileEditingFragment.class),
                    "binding", "getBinding()Lralleno/esd/ssplus/databinding/FragmentProfileEditingBinding;"))};

    public ViewModelFactoryImpl vmFactory;
    public ProfileEditingVm viewModel;
    /**
     * Binds from requireView(), so getBinding only works while the fragment has a view. Reading it
     * before the view exists throws IllegalStateException.
     */
    public final ViewBindingProperty bindingDelegate = FragmentViewBindings.viewBindingFragment(this,
            (Function1<Fragment, FragmentProfileEditingBinding>) fragment -> FragmentProfileEditingBinding.bind(fragment.requireView()));
    /**
     * Stays null until onBindLiveData creates it, so getAutocompleteAdapter returns null before
     * then.
     */
    private ArrayAdapter<String> autocompleteAdapter;

    public ProfileEditingFragment() {
        super(R.layout.fragment_profile_editing);
    }

    public final FragmentProfileEditingBinding getBinding() {
        return (FragmentProfileEditingBinding) bindingDelegate.getValue(this, bindingProperties[0]);
    }

    /** The country suggestions (filled by ListObserver). */
    public final ArrayAdapter<String> getAutocompleteAdapter() {
        return autocompleteAdapter;
    }

    @Override
    public void createViewModel() {
        // Scoped to this fragment, so the edited values survive a configuration change but are
        // cleared once the fragment is finally destroyed. vmFactory must be set before this runs.
        viewModel = new ViewModelProvider(this, vmFactory).get(ProfileEditingVm.class);
    }

    @Override
    public void onBindLiveData() {
        FragmentProfileEditingBinding binding = getBinding();
        // The adapter starts empty and is attached before ListObserver is registered, because that
        // observer fills the suggestions through getAutocompleteAdapter.
        autocompleteAdapter = new ArrayAdapter<>(requireContext(), R.layout.item_autocomplete, new ArrayList<>());
        binding.countryInput.setAdapter(autocompleteAdapter);

        // Observers tied to the view's lifecycle are removed when the view is destroyed, so a
        // recreated view does not stack a second set on the same view model.
        LifecycleOwner owner = getViewLifecycleOwner();
        viewModel.getFirstNameData().observe(owner, new ProfileTextObserver(this));
        viewModel.getBirthDateData().observe(owner, new EditTextObserver2(this));
        viewModel.getGenderCodeData().observe(owner, new GenderObserver(this));
        viewModel.getCountryNamesData().observe(owner, new ListObserver(this));
        viewModel.getCountryNameData().observe(owner, new EditTextObserver(this));
        viewModel.getCityData().observe(owner, new NoteTextObserver(this));
        viewModel.getChurchData().observe(owner, new ProfileTextFieldObserver(this));
        viewModel.getFirstNameErrorData().observe(owner, new NameErrorObserver(this));
        viewModel.getCityErrorData().observe(owner, new CityErrorObserver(this));
        viewModel.getCountryErrorData().observe(owner, new CountryErrorObserver(this));
        viewModel.getMessages().observe(owner, new MessageObserver(this));
        viewModel.getDestinationData().observe(owner, new DestinationObserver(this));
        viewModel.getAvatarFileData().observe(owner, new AvatarObserver(this));
        viewModel.getLoggedInWithEmail().observe(owner, new ButtonVisibilityObserver(this));

        // each edit goes back into the view model
        onEdit(binding.nameLayout.getEditText(), text -> viewModel.getFirstName().setValue(text.trim()));
        onEdit(binding.cityLayout.getEditText(), text -> viewModel.getCity().setValue(text.trim()));
        onEdit(binding.churchLayout.getEditText(), text -> {
            // a church edit is saved on its own once typing rests (SetChurchRunner)
            viewModel.getChurch().setValue(text.trim());
            // A new runner and coroutine start on every change, each given the untrimmed text.
            // They run in the view model's scope on the main dispatcher, so they are not cancelled
            // when the view goes.
            SetChurchRunner runner = new SetChurchRunner(text, viewModel);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> runner.run(continuation));
        });
        // The country box goes through TextChangeWatcher, given the input and this fragment,
        // instead of onEdit. Its Kotlin callback has to return Unit.
        binding.countryInput.addTextChangedListener(new TextChangeWatcher(binding.countryInput, this, text -> {
            viewModel.getCountryName().setValue((String) text);
            return Unit.INSTANCE;
        }));

        binding.backButton.setOnClickListener(new BackClickListener(this));
        binding.profileEditingUserAvatarIv.setOnClickListener(new ImageChooserClickListener(this));
        binding.birthDateLayout.getEditText().setOnClickListener(new DatePickerClickListener(this));
        binding.changePasswordButton.setOnClickListener(new ShowDialogClickListener(this));
        // The keyboard is hidden before validation. When isFormValid is false, updateProfile is
        // not called and nothing is sent.
        binding.saveButton.setOnClickListener(v -> {
            hideKeyboard();
            if (viewModel.isFormValid()) {
                viewModel.updateProfile(null);
            }
        });
    }

    @Override
    public void initI18nStringResources() {
        FragmentProfileEditingBinding binding = getBinding();
        // Each text is set through the base class's t from its string resource id.
        t(binding.titleTv, R.string.profile_editing_title);
        t(binding.nameLayout, R.string.demographic_name_hint);
        t(binding.birthDateLayout, R.string.demographic_birth_date_hint);
        t(binding.genderSpinner, R.string.demographic_gender_hint);
        t(binding.countryLayout, R.string.demographic_country_hint);
        t(binding.cityLayout, R.string.demographic_city_hint);
        t(binding.churchLayout, R.string.demographic_church_hint);
        t(binding.saveButton, R.string.demographic_done_btn);
        t(binding.changePasswordButton, R.string.change_password_btn);
    }

    /** The avatar (or the placeholder while there is none), round, read afresh from the file each time. */
    public final void updateAvatarState(ImageView imageView, File file, RequestListener<Drawable> listener) {
        // Glide keys its caches by the loaded File, so a picture rewritten into the same file
        // could otherwise come back from cache; both the disk and memory caches are skipped. The
        // listener is told whether the load succeeded or failed.
        Glide.with(this).load(file).placeholder(R.drawable.ic_startup_placeholder_user_avatar)
                .apply(RequestOptions.circleCropTransform()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .listener(listener).into(imageView);
    }

    /** The gallery's picture (ActivityResultRunner copies it in) or the camera's, written into the avatar file; both are uploaded. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick or capture returns here and leaves the avatar untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The 9876 result must carry a content URI; without one nothing happens. Each job runs in
        // the view model's scope, so it carries on after the view goes.
        if (requestCode == 9876 && data != null && data.getData() != null) {
            ActivityResultRunner runner = new ActivityResultRunner(viewModel, requireContext(), data.getData());
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> runner.run(continuation));
        } else if (requestCode == 6789) {
            // The 6789 result brings no data of its own: the job uploads whatever the view model's
            // avatar file holds.
            UploadAvatarJob job = new UploadAvatarJob(viewModel, viewModel.getAvatarFile());
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> job.run(continuation));
        }
    }

    /** Calls [onText] with the field's text after each change the user makes. */
    private void onEdit(EditText field, java.util.function.Consumer<String> onText) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only changes made while the field has focus are passed on. Text set by code
                // while the field is unfocused, such as when the form is filled from the profile,
                // does not echo back into the view model.
                if (field.hasFocus()) {
                    onText.accept(String.valueOf(editable));
                }
            }
        });
    }
}
