package app.bible.ui.navigation.versions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ralleno.esd.bag.R;

import app.di.vm.ViewModelFactoryImpl;
import app.i18n2.I18n;
import app.ui.binding.FragmentBibleNavVersionsBinding;

import j.g.a.f.i.e;

import m.r.c.j_2;

import java.util.Objects;
import java.util.concurrent.locks.LockSupport;

import n.a.c0;
import n.a.j1;
import n.a.k0;
import n.a.o0;
import n.a.u1;
import n.a.w0;
import n.a.x;
import n.a.y0;

/**
 * Dialog that lets the user pick a Bible language and then a Bible version from a list,
 * where versions that are not on the device yet can be downloaded.
 * Create it with Companion.newInstance and then call show().
 **/
public final class BibleNavVersionsFragment extends e
{
  /**
   * One slot per delegated property; getBinding passes slot 0, so the order here must match the
   * "binding" property.
   */
  public static final m.u.f<Object>[] delegates;

  static
  {
    m.u.f[] properties = new m.u.f[1];
    m.r.c.n_2 bindingProperty = new m.r.c.n_2(m.r.c.t.a(BibleNavVersionsFragment.class),
      "binding",
      "getBinding()Ldeepvision/esd/ssplus/databinding/FragmentBibleNavVersionsBinding;");
    Objects.requireNonNull(m.r.c.t.a);
    properties[0] = bindingProperty;
    delegates = properties;
  }

  public I18n i18n;
  public ViewModelFactoryImpl vmFactory;
  public BibleNavVersionsViewModel viewModel;

  public DownloadVersionsSharedViewModel downloadVersionsSharedVm;

  /**
   * Set once the first selection callback of the language spinner has been ignored;
   * only later selections load the versions of the chosen language.
   */
  public boolean spinnerPrimed;

  // Binding
  public final i.a.a.d_2 binding = h.b0.v.r(this, new BindingFactory());

  /**
   * The view model is looked up in this fragment's own store and reused if present; otherwise the
   * factory builds one and stores it. The shared model is scoped to the activity instead, so it
   * outlives this dialog.
   */
  @Override public View onCreateView(LayoutInflater inflater,
    ViewGroup container, Bundle savedInstanceState)
  {
    h.r.q0.b factory = vmFactory;
    // vmFactory must be assigned before the view is created; a null here throws instead of
    // building a model.
    if (factory == null)
    {
      j_2.l("vmFactory");
      throw null;
    }
    h.r.r0 viewModelStore = getViewModelStore();
    String canonicalName = BibleNavVersionsViewModel.class.getCanonicalName();
    if (canonicalName == null)
    {
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    // Same key form as the default ViewModelProvider uses, so a model fetched through the standard
    // provider for this store is the same instance.
    String key = j.b.b.a.a_2.n("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
    h.r.p0 model = viewModelStore.a.get(key);
    if (BibleNavVersionsViewModel.class.isInstance(model))
    {
      if (factory instanceof h.r.q0.e)
      {
        ((h.r.q0.e) factory).b(model);
      }
    }
    else
    {
      model = factory instanceof h.r.q0.c
        ? ((h.r.q0.c) factory).c(key, BibleNavVersionsViewModel.class)
        : factory.a(BibleNavVersionsViewModel.class);
      // Whatever was stored under this key is replaced, and gets onCleared so it drops its
      // repository subscription.
      h.r.p0 previous = viewModelStore.a.put(key, model);
      if (previous != null)
      {
        previous.onCleared();
      }
    }
    viewModel = (BibleNavVersionsViewModel) model;
    h.r.p0 sharedModel = new h.r.q0(requireActivity()).a(DownloadVersionsSharedViewModel.class);
    downloadVersionsSharedVm = (DownloadVersionsSharedViewModel) sharedModel;
    String initialVersionId = requireArguments().getString("arg_bible_version_id");
    // Without the argument, the list starts from the repository's current version.
    String versionId = initialVersionId == null ? viewModel.repository.getCurrentVersionId() : initialVersionId;
    j.h.b.a_2.d0(h.o.a_2.d(viewModel), k0.c, null,
      new LoadInitialVersionCoroutine(viewModel, versionId, null), 2, null);
    // Balanced only by the unsubscribe in BibleNavVersionsViewModel.onCleared, not by the view
    // being destroyed; each run of onCreateView subscribes the same observer again.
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
          j_2.e(versionCode, "versionCode");
          // Defaults to true, so a fragment created without this argument stores the choice.
          boolean storeBibleVersion = requireArguments().getBoolean("arg_store_bible_version", true);
          if (storeBibleVersion)
          {
            StoreCurrentVersionCoroutine block = new StoreCurrentVersionCoroutine(viewModel, versionCode, null);
            // Runs the block to completion on this thread before going on
            Thread thread = Thread.currentThread();
            u1 threadLocalEventLoop = u1.a;
            o0 eventLoop = u1.a();
            w0 globalScope = w0.a;
            m.o.f context = x.a(globalScope, eventLoop);
            n.a.e coroutine = new n.a.e<>(context, thread, eventLoop);
            // Storing happens on the calling thread before the event is sent and the dialog
            // dismissed, so listeners of versionEvent see the stored version.
            coroutine.T(c0.DEFAULT, coroutine, block);
            try
            {
              o0 loop = coroutine.q;
              if (loop != null)
              {
                int unused = o0.b;
                loop.m0(false);
              }
              try
              {
                // Loops while the coroutine state is still a y0; each pass parks for the delay the
                // event loop returns, or with no time limit when there is no loop.
                while (true)
                {
                  // An interrupt cancels the coroutine with the same exception, then rethrows it.
                  if (Thread.interrupted())
                  {
                    InterruptedException interrupted = new InterruptedException();
                    coroutine.k(interrupted);
                    throw interrupted;
                  }
                  o0 currentLoop = coroutine.q;
                  long parkNanos = currentLoop == null ? Long.MAX_VALUE : currentLoop.w0();
                  if (!(coroutine.A() instanceof y0))
                  {
                    break;
                  }
                  LockSupport.parkNanos(coroutine, parkNanos);
                }
              }
              finally
              {
                // Runs even on interrupt or failure, so the event loop taken above is always
                // released.
                o0 currentLoop = coroutine.q;
                if (currentLoop != null)
                {
                  int unused = o0.b;
                  currentLoop.f0(false);
                }
              }
            }
            catch (Throwable error)
            {
              throw error;
            }
            Object state = j1.a(coroutine.A());
            n.a.t completedExceptionally;
            if (state instanceof n.a.t)
            {
              completedExceptionally = (n.a.t) state;
            }
            else
            {
              completedExceptionally = null;
            }
            // A failure inside the store block is rethrown here; then no event is sent and the
            // dialog stays open.
            if (completedExceptionally != null)
            {
              throw completedExceptionally.b;
            }
          }

          downloadVersionsSharedVm.versionEvent.m(versionCode);
          dismiss(); // call dismiss on the Fragment
        }
        catch (Throwable thrown)
        {
          // Rethrows checked and unchecked throwables alike, without wrapping them.
          throw sneakyThrow(thrown);
        }
      }

      @Override public void onDownloadRequested(String versionCode)
      {
        j_2.e(versionCode, "versionCode");
        // Ignores the request while that version is already loading, so one version never gets two
        // downloads at once.
        if (!viewModel.repository.isLoading(versionCode))
        {
          j.h.b.a_2.d0(j.h.b.a_2.a(k0.c), null, null,
            new DownloadVersionCoroutine(viewModel, versionCode, null), 3, null);
        }
      }

      // Rethrows any throwable without declaring it
      @SuppressWarnings("unchecked")
      private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
      {
        throw (T) thrown;
      }
    };
    // Observers use the view lifecycle, so they stop when the view is destroyed while the fragment
    // and its view model live on.
    getBinding().list.setAdapter(recyclerAdapter);

    // Listen to the LiveData
    viewModel.languages.observe(getViewLifecycleOwner(), new LanguageListObserver(this));
    viewModel.selectedLanguage.observe(getViewLifecycleOwner(), new SelectedLanguageObserver(this));

    viewModel.versions.observe(getViewLifecycleOwner(), new AdapterListObserver(recyclerAdapter));
    viewModel.currentVersionId.observe(getViewLifecycleOwner(), new SelectedCodeObserver(recyclerAdapter));
    viewModel.reloadSignal.observe(getViewLifecycleOwner(), new LoadErrorObserver(this));

    getBinding().titleText.setText(
      getI18n().t(getString(R.string.bible_nav_versions_choose_translation)));
    getBinding().spinnerHeaderText.setText(
      getI18n().t(getString(R.string.bible_nav_versions_spinner_header)));
  }

  /**
   * Valid only while a view exists, since BindingFactory calls requireView.
   */
  public final FragmentBibleNavVersionsBinding getBinding()
  {
    return (FragmentBibleNavVersionsBinding) binding.a(this, BibleNavVersionsFragment.delegates[0]);
  }

  public final I18n getI18n()
  {
    I18n i18n = this.i18n;
    if (i18n == null)
    {
      j_2.l("i18n");
      throw null;
    }
    return i18n;
  }

  @Override public void onAttach(Context context)
  {
    j_2.e(context, "context");
    j.h.b.a_2.U(this);
    super.onAttach(context);
  }

  public static final BibleNavVersionsFragment.Companion Companion = new BibleNavVersionsFragment.Companion((m.r.c.f) null);

  public static final class Companion
  {
    public Companion(m.r.c.f marker)
    {
    }

    /**
     * storeBibleVersion false only reports the chosen code through the shared event; a null
     * bibleVersionId falls back to the repository's current version.
     */
    public final BibleNavVersionsFragment newInstance(boolean storeBibleVersion, String bibleVersionId)
    {
      BibleNavVersionsFragment bundle = new BibleNavVersionsFragment();
      bundle.setArguments(h.i.a_2.d(new m.f[] {
        new m.f<>("arg_store_bible_version", Boolean.valueOf(storeBibleVersion)),
        new m.f<>("arg_bible_version_id", bibleVersionId) }));
      return bundle;
    }
  }
}
