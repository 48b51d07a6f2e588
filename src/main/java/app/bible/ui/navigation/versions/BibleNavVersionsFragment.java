/*
 * Shows a bottom sheet where a language and then a Bible version are picked, and reports the pick
 * to other screens. onAttach runs injection first, so vmFactory and i18n are set when onCreateView
 * gets the dialog's own view model from the injected factory and a shared one scoped to the
 * activity. onCreateView also starts loading versions on the IO dispatcher and subscribes to
 * version changes in the repository. onViewCreated then wires a list adapter whose callbacks
 * either store, announce and dismiss, or start a download, and binds LiveData observers to the
 * view lifecycle.
 */
package app.bible.ui.navigation.versions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ralleno.esd.bag.R;

import app.di.vm.ViewModelFactoryImpl;
import app.i18n2.I18n;
import ralleno.esd.ssplus.databinding.FragmentBibleNavVersionsBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Dialog that lets the user pick a Bible language and then a Bible version from a list,
 * where versions that are not on the device yet can be downloaded.
 * Create it with Companion.newInstance and then call show().
 **/
public final class BibleNavVersionsFragment extends BottomSheetDialogFragment
{
  /**
   * Holds a single property reference, for binding; getBinding passes it to the binding delegate
   * together with this fragment.
   */
  public static final kotlin.reflect.KProperty<Object>[] delegates;

  static
  {
    kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
    kotlin.jvm.internal.PropertyReference1Impl bindingProperty = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BibleNavVersionsFragment.class),
      "binding",
      "getBinding()Ldeepvision/esd/ssplus/databinding/FragmentBibleNavVersionsBinding;");
    properties[0] = (kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(bindingProperty);
    delegates = properties;
  }

  /**
   * Set by the injection in onAttach; getI18n throws UninitializedPropertyAccessException if it is
   * still null.
   */
  public I18n i18n;
  /**
   * Set by the injection in onAttach; onCreateView throws if it is still null.
   */
  public ViewModelFactoryImpl vmFactory;
  /**
   * Assigned in onCreateView; onViewCreated and the list callbacks dereference it, so they rely on
   * onCreateView having run first.
   */
  public BibleNavVersionsViewModel viewModel;

  /**
   * Taken from the activity's ViewModelStore, so every fragment of the same activity that asks for
   * this class gets this same instance and its versionEvent.
   */
  public DownloadVersionsSharedViewModel downloadVersionsSharedVm;

  /**
   * Set once the first selection callback of the language spinner has been ignored;
   * only later selections load the versions of the chosen language.
   */
  public boolean spinnerPrimed;

  // Binding
  public final by.kirich1409.viewbindingdelegate.ViewBindingProperty binding = by.kirich1409.viewbindingdelegate.FragmentViewBindings.viewBindingFragment(this, new BindingFactory());

  @Override public View onCreateView(LayoutInflater inflater,
    ViewGroup container, Bundle savedInstanceState)
  {
    androidx.lifecycle.ViewModelProvider.Factory factory = vmFactory;
    if (factory == null)
    {
      // throwUninitializedPropertyAccessException always throws, so the throw null after it is
      // never reached.
      Intrinsics.throwUninitializedPropertyAccessException("vmFactory");
      throw null;
    }
    androidx.lifecycle.ViewModelStore viewModelStore = getViewModelStore();
    String canonicalName = BibleNavVersionsViewModel.class.getCanonicalName();
    if (canonicalName == null)
    {
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    // This key has the same form that ViewModelProvider.get(Class) builds, so a lookup by class
    // alone in this store finds the same instance.
    String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
    // The provider looks the model up under the key, or has the factory build and store one.
    androidx.lifecycle.ViewModel model = new androidx.lifecycle.ViewModelProvider(viewModelStore, factory).get(key, BibleNavVersionsViewModel.class);
    viewModel = (BibleNavVersionsViewModel) model;
    androidx.lifecycle.ViewModel sharedModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(DownloadVersionsSharedViewModel.class);
    downloadVersionsSharedVm = (DownloadVersionsSharedViewModel) sharedModel;
    String initialVersionId = requireArguments().getString("arg_bible_version_id");
    // An explicit argument wins; a missing or null one falls back to the repository's current id,
    // so newInstance(true, null) starts from whatever version is current.
    String versionId = initialVersionId == null ? viewModel.repository.getCurrentVersionId() : initialVersionId;
    BibleNavVersionsViewModel model0 = viewModel;
    // Runs on the IO dispatcher in viewModelScope, so it is cancelled when the view model is
    // cleared, not when this view is destroyed.
    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
      (scope, continuation) -> new InitVersionsCoroutine(model0, versionId).run(continuation));
    // The matching unsubscribe happens in the view model's onCleared.
    viewModel.repository.subscribeOnCurrentVersionId(viewModel.versionChangeObserver);
    return inflater.inflate(R.layout.fragment_bible_nav_versions, container, false);
  }

  // NOTE: Call after onCreateView
  @Override public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);

    // RecyclerView - list of versions
    BibleVersionAdapter recyclerAdapter = new BibleVersionAdapter();
    recyclerAdapter.listener = new BibleVersionAdapter.VersionListener()
    {
      @Override public void onVersionSelected(String versionCode)
      {
        try
        {
          Intrinsics.checkNotNullParameter(versionCode, "versionCode");
          // Defaults to true when the argument is absent.
          boolean storeBibleVersion = requireArguments().getBoolean("arg_store_bible_version", true);
          if (storeBibleVersion)
          {
            // Runs the block to completion on this thread before going on: storing happens before
            // the event is sent and the dialog dismissed, so listeners of versionEvent see the stored
            // version. A failure inside the store block is rethrown here; then no event is sent and
            // the dialog stays open.
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
              (scope, continuation) -> new StoreVersionIdCoroutine(viewModel, versionCode).run(continuation));
          }

          downloadVersionsSharedVm.versionEvent.setValue(versionCode);
          dismiss(); // call dismiss on the Fragment
        }
        catch (Throwable thrown)
        {
          // Rethrows the original throwable unwrapped, so a checked exception from runBlocking
          // reaches the caller unchanged.
          throw sneakyThrow(thrown);
        }
      }

      @Override public void onDownloadRequested(String versionCode)
      {
        Intrinsics.checkNotNullParameter(versionCode, "versionCode");
        // A download already running for this code is not started a second time.
        if (!viewModel.repository.isLoading(versionCode))
        {
          // The scope is built fresh on Dispatchers.IO rather than taken from viewModelScope, so
          // dismissing the dialog or clearing the view model does not cancel the download.
          kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
            (scope, continuation) -> new OnDownloadClickedCoroutine(viewModel, versionCode).run(continuation));
        }
      }

      // Rethrows any throwable without declaring it
      @SuppressWarnings("unchecked")
      private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
      {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the throwable
        // leaves as it is.
        throw (T) thrown;
      }
    };
    getBinding().bibleNavVersionsRv.setAdapter(recyclerAdapter);

    // Listen to the LiveData
    viewModel.languages.observe(getViewLifecycleOwner(), new LanguageListObserver(this));
    viewModel.selectedLanguage.observe(getViewLifecycleOwner(), new SelectedLanguageObserver(this));

    viewModel.versions.observe(getViewLifecycleOwner(), new AdapterListObserver(recyclerAdapter));
    viewModel.currentVersionId.observe(getViewLifecycleOwner(), new SelectedCodeObserver(recyclerAdapter));
    viewModel.reloadSignal.observe(getViewLifecycleOwner(), new LoadErrorObserver(this));

    // Each label is its string resource passed through i18n.t; getI18n throws if injection did not
    // run.
    getBinding().bibleNavVersionsTitleTv.setText(
      getI18n().t(getString(R.string.bible_nav_versions_choose_translation)));
    getBinding().bibleNavVersionsSpinnerHeaderTv.setText(
      getI18n().t(getString(R.string.bible_nav_versions_spinner_header)));
  }

  public final FragmentBibleNavVersionsBinding getBinding()
  {
    // The delegate builds the binding from requireView, so calling this before the view exists
    // throws IllegalStateException.
    return (FragmentBibleNavVersionsBinding) binding.getValue(this, BibleNavVersionsFragment.delegates[0]);
  }

  public final I18n getI18n()
  {
    I18n i18n = this.i18n;
    if (i18n == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException("i18n");
      throw null;
    }
    return i18n;
  }

  @Override public void onAttach(Context context)
  {
    Intrinsics.checkNotNullParameter(context, "context");
    // Injection runs before super.onAttach, so the injected fields are set before any later
    // lifecycle callback reads them.
    dagger.android.support.AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  public static final BibleNavVersionsFragment.Companion Companion = new BibleNavVersionsFragment.Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);

  public static final class Companion
  {
    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker)
    {
    }

    /**
     * With storeBibleVersion false a picked version is only announced, not stored; a null
     * bibleVersionId makes onCreateView use the repository's current version.
     */
    public final BibleNavVersionsFragment newInstance(boolean storeBibleVersion, String bibleVersionId)
    {
      BibleNavVersionsFragment bundle = new BibleNavVersionsFragment();
      bundle.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[] {
        new kotlin.Pair<>("arg_store_bible_version", Boolean.valueOf(storeBibleVersion)),
        new kotlin.Pair<>("arg_bible_version_id", bibleVersionId) }));
      return bundle;
    }
  }
}
