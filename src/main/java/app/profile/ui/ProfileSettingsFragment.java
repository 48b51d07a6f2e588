/*
 * Builds the profile settings screen. Once the view exists, it obtains the settings view model
 * from the injected factory. It then wires a simplified-mode switch, a coming-soon area, an
 * edit-account button, a language spinner and a Bible-translation row to the view model and to
 * small listener and observer classes in this package. Helpers such as SimplifiedModeListener read
 * the public vm field, so vm must be set before any of them runs. The view binding comes from a
 * delegate keyed on a reflected property, and BindingFactory fails as soon as a required view is
 * absent.
 */
package app.profile.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.common.ui.BaseMvvmFragment;
import app.di.vm.ViewModelFactoryImpl;
import app.i18n2.I18n;
import app.translation.Language;
import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.profile.ProfileSettingsVm;
import ralleno.esd.ssplus.core.ui.widget.MaterialSpinner;
import app.ui.binding.ReminderSettingsBinding;
import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import java.util.Iterator;
import java.util.List;

public final class ProfileSettingsFragment extends BaseMvvmFragment {

  /**
   * Holds one entry, the binding property, used only as the key argument when reading
   * bindingDelegate.
   */
  public static final KProperty<Object>[] delegatedProperties;

  /**
   * Must be set before onViewCreated; if it is still null, onViewCreated throws an
   * uninitialized-property error naming vmFactory.
   */
  public ViewModelFactoryImpl vmFactory;

  /**
   * Assigned in onViewCreated and read by SimplifiedModeListener; reading it before that
   * assignment throws.
   */
  public ProfileSettingsVm vm;

  public final ViewBindingProperty bindingDelegate = FragmentViewBindings.viewBindingFragment(this, new BindingFactory());

  static {
    KProperty<Object>[] arrkProperty = new KProperty[1];
    arrkProperty[0] = Reflection.property1(new PropertyReference1Impl(
        Reflection.getOrCreateKotlinClass(ProfileSettingsFragment.class), "binding",
        "getBinding()Lapp/ui/binding/ReminderSettingsBinding;"));
    delegatedProperties = arrkProperty;
  }

  public ProfileSettingsFragment() {
    super(R.layout.fragment_profile_settings);
  }

  public final ReminderSettingsBinding getBinding() {
    // Each call asks the delegate for the binding, passing this fragment and the stored property;
    // nothing is cached in this method.
    ViewBindingProperty fragmentViewBindingProperty = this.bindingDelegate;
    KProperty<Object> kProperty = delegatedProperties[0];
    Object object = fragmentViewBindingProperty.getValue(this, kProperty);
    return (ReminderSettingsBinding) object;
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, bundle);
    ViewModelProvider.Factory factory = this.vmFactory;
    // Holds the name to report if the method bails out. It becomes "vm" once the factory check
    // passes, so the single throw at the end names whichever field was missing.
    String string = "vmFactory";
    if (factory != null) {
      // A ViewModelProvider scoped to this fragment returns the same ProfileSettingsVm each time
      // the view is recreated, as long as the fragment's ViewModelStore survives.
      ViewModel viewModel = new ViewModelProvider(this, factory).get(ProfileSettingsVm.class);
      Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, provider).get(VM::class.java)");
      this.vm = (ProfileSettingsVm)viewModel;
      CompoundButton textView = getBinding().toggle;
      I18n i18n = getI18n();
      String string2 = getString(R.string.profile_switch_text_lessons_media);
      Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.profile_switch_text_lessons_media)");
      textView.setText(i18n.translate(string2));
      ProfileSettingsVm profileSettingsVm = this.vm;
      if (profileSettingsVm != null) {
        // Observers are tied to the view lifecycle owner, so they are removed when the view is
        // destroyed and do not pile up when it is recreated.
        profileSettingsVm.getSsSimplifiedEnabled().observe(getViewLifecycleOwner(), new ToggleObserver(this));
        getBinding().toggle.setOnCheckedChangeListener(new SimplifiedModeListener(this));
        getBinding().divider.setOnClickListener(new ComingSoonClickListener(this));
        getBinding().actionButton.setOnClickListener(new NavigateToEditingClickListener(this));
        AppCompatButton button = getBinding().actionButton;
        Intrinsics.checkNotNullExpressionValue(button, "binding.profileSettingsEditAccountBtn");
        t(button, R.string.profile_editing_title);
        Context context = requireContext();
        Iterable allLanguages = getI18n().getAllLanguages();
        // The initial capacity is the language count when getAllLanguages returns a Collection,
        // and 10 otherwise.
        ArrayList languageNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(allLanguages, 10));
        for (Object item : allLanguages) {
          Language language = (Language)item;
          languageNames.add(language.getName());
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.item_autocomplete, languageNames);
        // Position of the current language, or -1 when it is not in the list.
        List<Language> languages = getI18n().getAllLanguages();
        // The loop walks the list in the same order the names were added, so the index found is
        // also the adapter position. For example, with languages en, de, fr and current code de,
        // the loop stops at 1.
        int index = 0;
        Iterator<Language> iterator = languages.iterator();
        while (true) {
          if (!iterator.hasNext()) {
            index = -1;
            break;
          }
          if (Intrinsics.areEqual(iterator.next().getCode(), getI18n().getCurrentLangCode())) {
            break;
          }
          index++;
        }
        arrayAdapter.setDropDownViewResource(R.layout.item_autocomplete);
        MaterialSpinner materialSpinner = getBinding().spinner;
        I18n i18n2 = getI18n();
        String string3 = getString(R.string.profile_settings_language_hint);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.profile_settings_language_hint)");
        materialSpinner.setHint(i18n2.translate(string3));
        materialSpinner.setAdapter(arrayAdapter);
        // The initial selection is applied before the selection listener is attached, so that
        // listener is not yet registered when this runs.
        materialSpinner.setSelection(index);
        materialSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
        profileSettingsVm = this.vm;
        if (profileSettingsVm != null) {
          profileSettingsVm.getCurrentVersion().observe(getViewLifecycleOwner(), new SetTextObserver(this));
          getBinding().titleText.setText(t(R.string.profile_bookmarks_bible_translation_choice));
          getBinding().rootLayout.setOnClickListener(new InfoDialogClickListener(this));
          profileSettingsVm = this.vm;
          if (profileSettingsVm != null) {
            profileSettingsVm.getTranslation().observe(getViewLifecycleOwner(), new NavigateToProfileObserver(this));
            return;
          }
        }
        // Reached only when vm is null at the second or third check; it throws, so the throw null
        // after it never executes.
        Intrinsics.throwUninitializedPropertyAccessException("vm");
        throw null;
      }
      string = "vm";
    }
    // Reached when vmFactory or vm is null, with string naming which one.
    Intrinsics.throwUninitializedPropertyAccessException(string);
    throw null;
  }

  /** Binds the fragment's view, failing with the id of the first missing view. */
  public static final class BindingFactory extends Lambda<ReminderSettingsBinding> implements Function1<Fragment, ReminderSettingsBinding> {
    @Override
    public final ReminderSettingsBinding invoke(Fragment it) {
      Intrinsics.checkNotNullParameter(it, "fragment");
      // requireView throws IllegalStateException when the fragment has no view, so the binding can
      // only be built once the view exists.
      View view = it.requireView();
      // id is updated before each lookup, so when a lookup returns null it still holds that view's
      // id for the error message.
      int id = R.id.profile_settings_bible_translation_cl;
      ConstraintLayout rootLayout = (ConstraintLayout) view.findViewById(R.id.profile_settings_bible_translation_cl);
      if (rootLayout != null) {
        id = R.id.profile_settings_bible_translation_label_tv;
        TextView titleText = (TextView) view.findViewById(R.id.profile_settings_bible_translation_label_tv);
        if (titleText != null) {
          id = R.id.profile_settings_bible_translation_version_tv;
          TextView versionText = (TextView) view.findViewById(R.id.profile_settings_bible_translation_version_tv);
          if (versionText != null) {
            id = R.id.profile_settings_edit_account_btn;
            AppCompatButton editAccountButton = (AppCompatButton) view.findViewById(R.id.profile_settings_edit_account_btn);
            if (editAccountButton != null) {
              id = R.id.profile_settings_language_spinner;
              MaterialSpinner spinner = (MaterialSpinner) view.findViewById(R.id.profile_settings_language_spinner);
              if (spinner != null) {
                id = R.id.profile_settings_simple_ss_click_view;
                View divider = view.findViewById(R.id.profile_settings_simple_ss_click_view);
                if (divider != null) {
                  id = R.id.profile_settings_simple_ss_switch;
                  SwitchCompat toggle = (SwitchCompat) view.findViewById(R.id.profile_settings_simple_ss_switch);
                  if (toggle != null) {
                    // The root view itself is cast to FrameLayout; a root of any other type fails
                    // here with ClassCastException.
                    return new ReminderSettingsBinding((FrameLayout) view, rootLayout, titleText, versionText,
                        editAccountButton, spinner, divider, toggle);
                  }
                }
              }
            }
          }
        }
      }
      // getResourceName returns the full resource name. For example, a missing spinner yields a
      // message ending in id/profile_settings_language_spinner.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public BindingFactory() {
      // The arity is 1 because the lambda takes the fragment as its single argument.
      super(1);
    }
  }

}
