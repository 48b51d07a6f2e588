/*
 * Shows a three-page bottom sheet where the user moves from book to chapter to verse and then
 * confirms a Bible link. onAttach injects dependencies, onCreateView fetches two activity-scoped
 * view models, and onViewCreated subscribes to the navigation model's chapter, verse and confirm
 * events. The current choice lives in the static selectedLink, seeded from the repository each
 * time the view is created and changed through SelectedLinkHolder, which notifies every registered
 * listener.
 */
package app.bible.selection;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.bible.BibleRepo;
import bible.nav.book.BibleNavBookFragment;
import bible.nav.chapter.ChapterFragment;
import app.nav.bindings.BibleNavVerseFragment;
import app.i18n2.I18n;
import app.ui.binding.TabPagerBinding;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink;
import ralleno.esd.ssplus.components.bible.ui.navigation.BibleNavigationDialog;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Bottom sheet with a tabbed pager for picking a Bible link.
 */
public final class BibleSelectionDialog extends BottomSheetDialogFragment {
    /**
     * Kotlin property references used as keys for the binding delegate; getBinding passes slot 0.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public static final SelectedLinkHolder Companion = new SelectedLinkHolder(null);
    public TabNavigationViewModel navInnerSharedVm;
    public LinkSelectionViewModel selectionSharedVm;
    public BibleRepo bibleRepo;
    public I18n translator;
    /**
     * Builds the binding lazily with DialogBindingFactory from the fragment's view, so it can only
     * be read once that view exists.
     */
    public final ViewBindingProperty bindingDelegate = FragmentViewBindings.viewBindingFragment(this, new DialogBindingFactory());

    /**
     * Callbacks that SelectedLinkHolder runs after each real change of selectedLink; being static,
     * they are shared by all dialog instances.
     */
    public static final ArrayList<Function0<Unit>> selectionListeners = new ArrayList<>();

    /**
     * Starts as the default New Testament link and is overwritten in onViewCreated with the
     * repository's current link; write it through SelectedLinkHolder so listeners fire.
     */
    public static BibleLink selectedLink = BibleLink.Companion.getDefaultNewTestament();

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BibleSelectionDialog.class), "binding",
                "getBinding()Ldeepvision/esd/ssplus/databinding/DialogBibleSelectionBinding;");
        delegatedProperties = properties;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both view models are scoped to the activity rather than this fragment, so other code
        // asking the same activity for these classes shares the same instances and events.
        ViewModel navViewModel = new ViewModelProvider(requireActivity()).get(TabNavigationViewModel.class);
        this.navInnerSharedVm = (TabNavigationViewModel) navViewModel;
        ViewModel viewModel = new ViewModelProvider(requireActivity()).get(LinkSelectionViewModel.class);
        this.selectionSharedVm = (LinkSelectionViewModel) viewModel;
        return inflater.inflate(R.layout.dialog_bible_selection, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Each observer calls back into this dialog: the tab observers switch the pager page, and
        // the confirm observer publishes selectedLink and then dismisses.
        this.navInnerSharedVm.chapterTabEvent.observe(this, new ChapterTabObserver(this));
        this.navInnerSharedVm.verseTabEvent.observe(this, new VerseTabObserver(this));
        this.navInnerSharedVm.confirmEvent.observe(this, new SelectionConfirmObserver(this));
        SelectedLinkHolder companion = BibleSelectionDialog.Companion;
        // Resets the choice to the repository's current link; if it equals the held value, nothing
        // changes and no listener runs.
        companion.setSelectedLink(this.bibleRepo.getCurrentLink());
    }

    public final TabPagerBinding getBinding() {
        return (TabPagerBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new SheetShowListener(this));
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so that injected members such as bibleRepo are set
        // before onViewCreated reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    public static final class BibleSectionPagerAdapter extends FragmentStateAdapter {
        public BibleSectionPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public int getItemCount() {
            return BibleNavigationDialog.BibleNavTab.values().length;
        }

        @Override
        public Fragment createFragment(int pos) {
            // Maps a pager position to its tab and builds a new fragment on each call: ordinal 0
            // gives the book page, 1 the chapter page and 2 the verse page, and any other ordinal
            // throws.
            BibleNavigationDialog.BibleNavTab tab = BibleNavigationDialog.BibleNavTab.Companion.of(pos);
            int ordinal = tab.ordinal();
            if (ordinal == 0) {
                return new BibleNavBookFragment();
            }
            if (ordinal == 1) {
                return new ChapterFragment();
            }
            if (ordinal == 2) {
                return new BibleNavVerseFragment();
            }
            throw new NoWhenBranchMatchedException();
        }
    }

    public static final class SelectedLinkHolder {
        public SelectedLinkHolder(DefaultConstructorMarker marker) {
        }

        public final void setSelectedLink(BibleLink value) {
            // Objects.equals handles null values, and setting an equal link neither reassigns nor
            // notifies.
            if (!Objects.equals(BibleSelectionDialog.selectedLink, value)) {
                BibleSelectionDialog.selectedLink = value;
                Iterator<Function0<Unit>> it = BibleSelectionDialog.selectionListeners.iterator();
                while (it.hasNext()) {
                    it.next().invoke();
                }
            }
        }
    }
}
