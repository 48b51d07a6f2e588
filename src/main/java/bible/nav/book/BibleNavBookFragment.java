/*
 * Shows the list of Bible books in a RecyclerView and turns a tap on a book into a shared
 * selection and a navigation signal. onCreateView fills vm (scoped to this fragment and built by
 * the injected factory) and sharedViewModel (scoped to the activity), so it must run before
 * onViewCreated and before any tap, since the observers and the click handler read those fields. A
 * tap goes through BookClickHandler into the view model, whose LiveData then drives
 * SelectedBookObserver and NavEventObserver; NavEventObserver raises chapterTabSignal on the
 * shared view model.
 */
package bible.nav.book;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerOnlyBinding;
import app.di.vm.ViewModelFactoryImpl;
import bible.navigation.book.BookAdapter;
import app.bible.selection.BibleSelectionDialog;
import app.bible.selection.TabNavigationViewModel;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import dagger.android.support.DaggerFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class BibleNavBookFragment extends DaggerFragment {
    /**
     * Holds the property reference passed to binding.getValue; index 0 is the binding property,
     * the only entry.
     */
    public static final KProperty<Object>[] properties;
    /**
     * Must be injected before onCreateView runs; if it is still null there, an
     * uninitialized-property exception is thrown.
     */
    public ViewModelFactoryImpl promiseViewModelFactory;
    /**
     * Set in onCreateView and read later by onViewCreated and BookClickHandler; reading it while
     * null throws.
     */
    public BookNavViewModel vm;
    /**
     * Same instance for every fragment in the activity, which is how this fragment's navigation
     * event reaches the other tabs through NavEventObserver.
     */
    public TabNavigationViewModel sharedViewModel;
    /**
     * The binding is built by BtBook from the fragment's root view when it is first read, so it is
     * only usable while a view exists.
     */
    public final ViewBindingProperty binding = FragmentViewBindings.viewBindingFragment(this, new BtBook());

    static {
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BibleNavBookFragment.class), "binding", "getBinding()Ldeepvision/esd/ssplus/databinding/FragmentBibleNavBookBinding;");
        properties = new KProperty[]{bindingProperty};
    }

    public BibleNavBookFragment() {
        // Passing the layout here lets super.onCreateView inflate it, so onCreateView needs no
        // inflation code of its own.
        super(R.layout.fragment_bible_nav_book);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ViewModelProvider.Factory factory = this.promiseViewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vmFactory");
            throw null;
        }
        ViewModelStore viewModelStore = getViewModelStore();
        // The key below is built from the canonical name, which is null for local and anonymous
        // classes, so such classes are rejected.
        String canonicalName = BookNavViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<BookNavViewModel> cls = BookNavViewModel.class;
        // Fragment-scoped view model, looked up in the store by its default key
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // An existing instance is reused, so the view model and its loaded books outlive a
        // recreated view; otherwise the factory builds one and the store keeps it under the key.
        ViewModel viewModel = new ViewModelProvider(viewModelStore, factory).get(key, cls);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, provider).get(VM::class.java)");
        this.vm = (BookNavViewModel) viewModel;
        // Activity scope: a second fragment asking the same activity gets this same instance,
        // whatever the order of creation.
        ViewModel sharedEntry = new ViewModelProvider(requireActivity()).get(TabNavigationViewModel.class);
        Intrinsics.checkNotNullExpressionValue(sharedEntry, "ViewModelProvider(requireActivity()).get(VM::class.java)");
        this.sharedViewModel = (TabNavigationViewModel) sharedEntry;
        // Returns the view inflated from the layout given to the constructor.
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // BtBook casts the root view itself to RecyclerView, so the layout's root must be a
        // RecyclerView or reading the binding throws ClassCastException.
        RecyclerView recyclerView = ((RecyclerOnlyBinding) this.binding.getValue(this, properties[0])).list;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.bibleNavBookRv");
        BookAdapter adapter = new BookAdapter();
        recyclerView.setAdapter(adapter);
        adapter.onItemClick = new BookClickHandler(adapter, this);
        BookNavViewModel bookNavViewModel = this.vm;
        if (bookNavViewModel != null) {
            // Each observer is tied to the view's lifecycle, so it is dropped when the view is
            // destroyed; a recreated view registers new ones and LiveData hands them the latest
            // books and selection.
            bookNavViewModel.books.observe(getViewLifecycleOwner(), new BookListObserver(adapter));
            BookNavViewModel bookNavViewModel2 = this.vm;
            if (bookNavViewModel2 != null) {
                bookNavViewModel2.selectedBook.observe(getViewLifecycleOwner(), new SelectedBookObserver(adapter, recyclerView));
                BookNavViewModel bookNavViewModel3 = this.vm;
                if (bookNavViewModel3 != null) {
                    bookNavViewModel3.navEvent.observe(getViewLifecycleOwner(), new NavEventObserver(this));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Handles a tap on a book code. The code is marked selected right away, then the shared link
     * and the view model's selected book (which a recreated view replays) are updated, then the
     * navigation event is raised for NavEventObserver.
     */
    public static final class BookClickHandler extends Lambda implements Function1 {
        public final BookAdapter adapter;
        public final BibleNavBookFragment fragment;

        public BookClickHandler(BookAdapter adapter, BibleNavBookFragment fragment) {
            super(1);
            this.adapter = adapter;
            this.fragment = fragment;
        }

        @Override
        public Object invoke(Object obj) {
            String str = (String) obj;
            Intrinsics.checkNotNullParameter(str, "it");
            // Setting the adapter directly shows the highlight at once; SelectedBookObserver later
            // sets the same code again and also scrolls.
            adapter.selectedCode = str;
            adapter.notifyDataSetChanged();
            BookNavViewModel bookNavViewModel = fragment.vm;
            if (bookNavViewModel != null) {
                Intrinsics.checkNotNullParameter(str, "bookCode");
                BibleSelectionDialog.SelectedLinkHolder companion = BibleSelectionDialog.Companion;
                Objects.requireNonNull(companion);
                // Only a different book resets the link to its first chapter and verse
                if (!Intrinsics.areEqual(BibleSelectionDialog.selectedLink.getBookCode(), str)) {
                    companion.setSelectedLink(new BibleLink(str, 1, 1));
                }
                // Storing the code in the view model lets a recreated view restore the highlight,
                // since selectedBook replays its last value to SelectedBookObserver.
                bookNavViewModel.mutableSelectedBook.setValue(str);
                // The event carries no data; setting it is only what triggers NavEventObserver.
                bookNavViewModel.mutableNavEvent.setValue(null);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Builds the binding for the fragment; both binding arguments are the same RecyclerView
     * because the root view is the list.
     */
    public static final class BtBook extends Lambda implements Function1 {
        public BtBook() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Fragment fragment = (Fragment) obj;
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            // requireView throws if no view exists, so the binding fails before onViewCreated or
            // after the view is destroyed.
            View view = fragment.requireView();
            Objects.requireNonNull(view, "rootView");
            RecyclerView recyclerView = (RecyclerView) view;
            return new RecyclerOnlyBinding(recyclerView, recyclerView);
        }
    }
}
