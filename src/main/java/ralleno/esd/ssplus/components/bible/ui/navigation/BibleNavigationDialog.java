/*
 * Shows Bible navigation as a bottom sheet whose content is the dialog_bible_nav layout. The
 * lifecycle order matters: onAttach runs injection first, onCreateView then builds both view
 * models using the factory, and onViewCreated wires a click listener and two LiveData observers
 * through the lazily bound binding. A show listener is attached when the dialog is created.
 * BibleNavTab maps pager positions 0 to 2 to the book, chapter and verse tabs, and
 * NavigationPagerAdapter uses it to create one page fragment per tab.
 */
package ralleno.esd.ssplus.components.bible.ui.navigation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.bible.ui.navigation.BibleNavShowListener;
import app.bible.ui.navigation.BibleNavViewModel;
import app.bible.ui.navigation.BibleNavigationEventsViewModel;
import app.bible.ui.navigation.BookTitleObserver;
import app.bible.ui.navigation.ShowDialogClickListener;
import app.bible.ui.navigation.SubtitleObserver;

import bible.navigation.book.BookNavFragment;
import bible.navigation.chapter.ChapterNavFragment;
import bible.ui.navigation.viewpager.verse.NavVerseFragment;

import app.di.vm.ViewModelFactoryImpl;
import app.i18n2.I18n;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.databinding.DialogBibleNavBinding;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import dagger.android.support.AndroidSupportInjection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class BibleNavigationDialog extends BottomSheetDialogFragment {

  public I18n i18n;

  /**
   * On first read, the delegate runs BibleNavBindingFactory against this fragment's view, so the
   * binding is usable only while that view exists.
   */
  public final ViewBindingProperty bindingProperty =
      FragmentViewBindings.viewBindingFragment(this, new BibleNavBindingFactory());

  public BibleNavViewModel viewModel;
  public ViewModelFactoryImpl vmFactory;
  public BibleNavigationEventsViewModel navInnerSharedVm;

  public final DialogBibleNavBinding getBinding() {
    // Reads the delegate through the single property reference held in bindingProperties.
    return (DialogBibleNavBinding) this.bindingProperty.getValue(this, bindingProperties[0]);
  }

  // Property reference through which the view binding delegate is read
  public static final KProperty<Object>[] bindingProperties =
      new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BibleNavigationDialog.class), "binding", "getBinding()Ldeepvision/esd/ssplus/databinding/DialogBibleNavBinding;"))};

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // This view model is scoped to the dialog and built by vmFactory, which must already be
    // non-null here.
    this.viewModel = (BibleNavViewModel) new ViewModelProvider(this, vmFactory).get(BibleNavViewModel.class);
    // Scoped to the activity, so fragments of the same activity that ask for this class receive
    // the same instance and can share navigation events with the dialog.
    navInnerSharedVm =
        (BibleNavigationEventsViewModel) new ViewModelProvider(
            requireActivity()).get(BibleNavigationEventsViewModel.class);
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.dialog_bible_nav, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The binding is first read here, after the view exists, so requireView inside the factory
    // succeeds.
    getBinding().bibleNavVerCodeTv.setOnClickListener(new ShowDialogClickListener(this));
    // Observing with the view lifecycle owner stops updates once the view is destroyed, so
    // observers never touch a binding whose view is gone.
    viewModel.getNavDialogTitle()
        .observe(getViewLifecycleOwner(), new BookTitleObserver(this));
    viewModel.getVersionId()
        .observe(getViewLifecycleOwner(), new SubtitleObserver(this));
  }

  @Override
  public void onAttach(Context context) {
    // Injection runs before super.onAttach, so injected fields are set before later lifecycle
    // steps such as onCreateView read them.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
    final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
    // The listener is registered before the dialog is shown, so it runs on the first show.
    dialog.setOnShowListener(new BibleNavShowListener(this));
    return dialog;
  }

  /**
   * Each tab's position equals its ordinal, and i18nKey is the string resource id of its title.
   */
  public enum BibleNavTab {
    BOOK(0, R.string.bible_nav_book_tab_title),
    CHAPTER(1, R.string.bible_nav_chapter_tab_title),
    VERSE(2, R.string.bible_nav_verse_tab_title);

    public static final TabCompanion Companion = new TabCompanion(null);
    private final int position;
    private final int i18nKey;

    private BibleNavTab(int position, int i18nKey) {
      this.position = position;
      this.i18nKey = i18nKey;
    }

    public final int getI18nKey() {
      return this.i18nKey;
    }

    public final int getPosition() {
      return this.position;
    }

    public static final class TabCompanion  {
      public TabCompanion(DefaultConstructorMarker marker) {}

      /**
       * Maps 0, 1 and 2 to BOOK, CHAPTER and VERSE; any other value, for example 3, throws a
       * RuntimeException with the message ending "requested 3".
       */
      public final BibleNavigationDialog.BibleNavTab of(int fragmentPosition) {
        switch(fragmentPosition) {
          case 0: return BOOK;
          case 1: return CHAPTER;
          case 2: return VERSE;
        }
        values();
        String message = "Exceeded allowed number of fragments! Allowed 3, requested " + fragmentPosition;
        throw new RuntimeException(message);
      }
    }
  }

  public static final class NavigationPagerAdapter  extends FragmentStateAdapter {

    @ Override
    public Fragment createFragment(int position) {
      // The position goes through BibleNavTab.of, so a position outside 0 to 2 fails there, and
      // the default branch is not reached for the three defined tabs.
      int ordinal = BibleNavigationDialog.BibleNavTab.Companion.of(position).ordinal();
      Fragment fragment;
      switch(ordinal) {
        case 0:
          fragment = (Fragment)(new BookNavFragment());
          break;
        case 1:
          fragment = (Fragment)(new ChapterNavFragment());
          break;
        case 2:
          fragment = (Fragment)(new NavVerseFragment());
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }
      return fragment;
    }

    @Override
    public int getItemCount() {
      // Three tabs yield three pages, which is exactly the range that of() accepts.
      return BibleNavTab.values().length;
    }

    public NavigationPagerAdapter(Fragment fragment) {
      super(fragment);
    }
  }

  /**
   * For example "ralleno.esd.ssplus.components.bible.ui.navigation.BibleNavigationDialog_TAG".
   */
  public static final String TAG = BibleNavigationDialog.class.getCanonicalName() + "_TAG";

  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {}
  }
}
