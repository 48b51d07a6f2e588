/*
 * Shows the user's bookmarks in four collapsible card sections: school days, verses, morning
 * readings and evening readings, each with its own list adapter. onViewCreated fetches the view
 * model through the injected factory, builds the four adapters with click and remove callbacks,
 * attaches observers to the view model's live data, and wires the lists and titles. It then starts
 * UpdateLiveDataRunner in a coroutine. Removing an item from any list goes to the view model's
 * deleteBookmark; tapping an item either navigates to a day screen or, for verses, starts a lookup
 * coroutine in the view model. The view binding is built on demand from the inflated layout, and
 * updateCardVisibility turns the four cards' visibility into the view model's isLoading flag.
 */
package app.profile.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ui.BaseMvvmFragment;
import app.di.vm.ViewModelFactoryImpl;
import app.i18n.BottomDividerDecoration;
import app.learning.progress.UserProgressItem;
import app.profile.coroutines.BookmarkListViewModel;
import app.profile.coroutines.UpdateLiveDataRunner;
import app.profile.coroutines.ValidBibleVerseIdRunner;
import app.readings.ui2.ReadingDayFragmentArgs;
import d.a.a.a.h.v0.sschool.SSchoolDayFragmentArgs;
import app.ui.binding.ProgressCardsBinding;
import app.ui.binding.TitleCardBinding;
import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType;
import ralleno.esd.ssplus.core.navigation.NavigatedFrom;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import profile.bookmarks.adapter.BookmarkAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;
import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import java.util.Iterator;
import java.util.List;

public final class ProfileUserProgressFragment extends BaseMvvmFragment {
    /**
     * Holds the binding property reference in slot 0; getBinding passes that slot to the delegate,
     * so the array and the index it reads must stay in step.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * The four adapter fields stay null until onViewCreated assigns them; onViewCreated throws an
     * uninitialized-property error if one is still null when it wires the lists.
     */
    public BookmarkAdapter eveningReadingsAdapter;
    /**
     * Created in the constructor with BindingFactory; it builds ProgressCardsBinding from the
     * fragment's view when getBinding first reads it.
     */
    public final ViewBindingProperty bindingDelegate;
    public BookmarkAdapter morningReadingsAdapter;
    /**
     * Obtained in onViewCreated from the fragment's ViewModelStore; the item callbacks and
     * updateCardVisibility read it when they run and throw if it is still null.
     */
    public BookmarkListViewModel viewModel;
    /**
     * Must be assigned before onViewCreated runs; otherwise onViewCreated throws for vmFactory
     * before it builds any adapter or observer.
     */
    public ViewModelFactoryImpl vmFactory;
    public BookmarkAdapter versesAdapter;
    public BookmarkAdapter sSchoolAdapter;

    static {
        // Describes the binding property by name and JVM getter signature, because the delegate's
        // getValue takes a KProperty along with the fragment.
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProfileUserProgressFragment.class), "binding", "getBinding()Lapp/ui/binding/ProgressCardsBinding;");
        delegatedProperties = new KProperty[]{bindingProperty};
    }

    /**
     * Remove callback shared by the four adapters. kind 0 to 3 records which adapter it serves,
     * yet every branch does the same thing: it checks the item, passes it to the view model's
     * deleteBookmark and returns Unit. fragment is cast to ProfileUserProgressFragment on each
     * call, so it must be that fragment.
     */
    public static final class ProgressItemClickHandler extends Lambda implements Function1 {
        public final int kind;
        public final Object fragment;

        public ProgressItemClickHandler(int i, Object obj) {
            super(1);
            this.kind = i;
            this.fragment = obj;
        }

        @Override
        public final Object invoke(Object obj) {
            int i = this.kind;
            if (i == 0) {
                UserProgressItem userProgressItem = (UserProgressItem) obj;
                Intrinsics.checkNotNullParameter(userProgressItem, "item");
                BookmarkListViewModel bookmarkListViewModel = ((ProfileUserProgressFragment) this.fragment).viewModel;
                // The view model is looked up on the fragment at call time, so a handler built
                // before viewModel was set still works once onViewCreated has assigned it.
                if (bookmarkListViewModel != null) {
                    bookmarkListViewModel.deleteBookmark(userProgressItem);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else if (i == 1) {
                UserProgressItem userProgressItem2 = (UserProgressItem) obj;
                Intrinsics.checkNotNullParameter(userProgressItem2, "item");
                BookmarkListViewModel bookmarkListViewModel2 = ((ProfileUserProgressFragment) this.fragment).viewModel;
                if (bookmarkListViewModel2 != null) {
                    bookmarkListViewModel2.deleteBookmark(userProgressItem2);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else if (i == 2) {
                UserProgressItem userProgressItem3 = (UserProgressItem) obj;
                Intrinsics.checkNotNullParameter(userProgressItem3, "item");
                BookmarkListViewModel bookmarkListViewModel3 = ((ProfileUserProgressFragment) this.fragment).viewModel;
                if (bookmarkListViewModel3 != null) {
                    bookmarkListViewModel3.deleteBookmark(userProgressItem3);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else if (i == 3) {
                UserProgressItem userProgressItem4 = (UserProgressItem) obj;
                Intrinsics.checkNotNullParameter(userProgressItem4, "item");
                BookmarkListViewModel bookmarkListViewModel4 = ((ProfileUserProgressFragment) this.fragment).viewModel;
                if (bookmarkListViewModel4 != null) {
                    bookmarkListViewModel4.deleteBookmark(userProgressItem4);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else {
                // A kind outside 0 to 3 ends here; throw null raises a NullPointerException.
                throw null;
            }
        }
    }

    /**
     * Item click callback for the adapters, called with the view holder, the clicked view and the
     * item position. kind picks the action: 0 opens a school day, 1 starts a verse lookup, 2 opens
     * a morning reading and 3 opens an evening reading. The role of each capture depends on kind.
     * For 0, 2 and 3, firstCapture is the adapter and secondCapture the fragment. For 1 they are
     * swapped, so the constructor call must pass them in the order its branch casts them.
     */
    public static final class ProgressNavigationHandler extends Lambda implements Function3 {
        public final int kind;
        public final Object firstCapture;
        public final Object secondCapture;

        public ProgressNavigationHandler(int i, Object obj, Object obj2) {
            super(3);
            this.kind = i;
            this.firstCapture = obj;
            this.secondCapture = obj2;
        }

        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            int i = this.kind;
            if (i == 0) {
                BookmarkAdapter.BookmarkViewHolder bookmarkViewHolder = (BookmarkAdapter.BookmarkViewHolder) obj;
                View view = (View) obj2;
                // The position indexes the adapter's current items; a position past the end of
                // that list makes items.get throw.
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(bookmarkViewHolder, "$noName_0");
                Intrinsics.checkNotNullParameter(view, "$noName_1");
                // For example, a click at position 2 sends the id of the third item with
                // NavigatedFrom.OTHER as the arguments of the school day destination.
                Bundle bundle = new SSchoolDayFragmentArgs(((BookmarkAdapter) this.firstCapture).items.get(intValue).getId(), NavigatedFrom.OTHER).toBundle();
                NavHostFragment.findNavController((ProfileUserProgressFragment) this.secondCapture).navigate(R.id.sSchoolDayFragment, bundle, null, null);
                return Unit.INSTANCE;
            } else if (i == 1) {
                BookmarkAdapter.BookmarkViewHolder bookmarkViewHolder2 = (BookmarkAdapter.BookmarkViewHolder) obj;
                View view2 = (View) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(bookmarkViewHolder2, "$noName_0");
                Intrinsics.checkNotNullParameter(view2, "$noName_1");
                // In this branch firstCapture is the fragment and secondCapture the adapter, the
                // reverse of the other three branches.
                BookmarkListViewModel bookmarkListViewModel = ((ProfileUserProgressFragment) this.firstCapture).viewModel;
                if (bookmarkListViewModel != null) {
                    String id = ((BookmarkAdapter) this.secondCapture).items.get(intValue2).getId();
                    Intrinsics.checkNotNullParameter(id, "verseId");
                    // The verse id goes to ValidBibleVerseIdRunner, which runs in a coroutine in
                    // the view model's scope on the IO dispatcher. The click returns at once, and
                    // the work is cancelled with that scope when the view model is cleared.
                    ValidBibleVerseIdRunner runner = new ValidBibleVerseIdRunner(bookmarkListViewModel, id);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(bookmarkListViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            (scope, continuation) -> runner.run(continuation));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else if (i == 2) {
                BookmarkAdapter.BookmarkViewHolder bookmarkViewHolder3 = (BookmarkAdapter.BookmarkViewHolder) obj;
                View view3 = (View) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(bookmarkViewHolder3, "$noName_0");
                Intrinsics.checkNotNullParameter(view3, "$noName_1");
                // The morning and evening branches use the same reading day destination and differ
                // only in the ReadingType sent with the id.
                Bundle bundle3 = new ReadingDayFragmentArgs(((BookmarkAdapter) this.firstCapture).items.get(intValue3).getId(), NavigatedFrom.OTHER, ReadingType.MORNING).toBundle();
                NavHostFragment.findNavController((ProfileUserProgressFragment) this.secondCapture).navigate(R.id.readingDayFragment, bundle3, null, null);
                return Unit.INSTANCE;
            } else if (i == 3) {
                BookmarkAdapter.BookmarkViewHolder bookmarkViewHolder4 = (BookmarkAdapter.BookmarkViewHolder) obj;
                View view4 = (View) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(bookmarkViewHolder4, "$noName_0");
                Intrinsics.checkNotNullParameter(view4, "$noName_1");
                Bundle bundle4 = new ReadingDayFragmentArgs(((BookmarkAdapter) this.firstCapture).items.get(intValue4).getId(), NavigatedFrom.OTHER, ReadingType.EVENING).toBundle();
                NavHostFragment.findNavController((ProfileUserProgressFragment) this.secondCapture).navigate(R.id.readingDayFragment, bundle4, null, null);
                return Unit.INSTANCE;
            } else {
                // Any other kind throws a NullPointerException here as well.
                throw null;
            }
        }
    }

    /** Binds the already inflated layout of this fragment to its view binding. */
    public static final class BindingFactory extends Lambda implements Function1 {
        public BindingFactory() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Fragment fragment = (Fragment) obj;
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            // requireView throws when the fragment has no view, so the binding can only be built
            // while the view exists.
            View view = fragment.requireView();
            // Before each findViewById, missingId is set to the id about to be looked up, so a
            // null result falls through to the throw below with that id. For example, if the
            // evening card exists but its list does not, the nesting stops with missingId on the
            // evening list id and the message names that resource.
            int missingId = R.id.profile_user_progress_evening_readings_cv;
            CardView eveningCard = (CardView) view.findViewById(R.id.profile_user_progress_evening_readings_cv);
            if (eveningCard != null) {
                missingId = R.id.profile_user_progress_evening_readings_rv;
                RecyclerView eveningList = (RecyclerView) view.findViewById(R.id.profile_user_progress_evening_readings_rv);
                if (eveningList != null) {
                    missingId = R.id.profile_user_progress_evening_readings_title_tv;
                    TextView eveningTitle = (TextView) view.findViewById(R.id.profile_user_progress_evening_readings_title_tv);
                    if (eveningTitle != null) {
                        missingId = R.id.profile_user_progress_morning_readings_cv;
                        CardView morningCard = (CardView) view.findViewById(R.id.profile_user_progress_morning_readings_cv);
                        if (morningCard != null) {
                            missingId = R.id.profile_user_progress_morning_readings_rv;
                            RecyclerView morningList = (RecyclerView) view.findViewById(R.id.profile_user_progress_morning_readings_rv);
                            if (morningList != null) {
                                missingId = R.id.profile_user_progress_morning_readings_title_tv;
                                TextView morningTitle = (TextView) view.findViewById(R.id.profile_user_progress_morning_readings_title_tv);
                                if (morningTitle != null) {
                                    missingId = R.id.profile_user_progress_sschool_cv;
                                    CardView sSchoolCard = (CardView) view.findViewById(R.id.profile_user_progress_sschool_cv);
                                    if (sSchoolCard != null) {
                                        missingId = R.id.profile_user_progress_sschool_rv;
                                        RecyclerView sSchoolList = (RecyclerView) view.findViewById(R.id.profile_user_progress_sschool_rv);
                                        if (sSchoolList != null) {
                                            missingId = R.id.profile_user_progress_sschool_title_tv;
                                            TextView sSchoolTitle = (TextView) view.findViewById(R.id.profile_user_progress_sschool_title_tv);
                                            if (sSchoolTitle != null) {
                                                missingId = R.id.profile_user_progress_verses_cv;
                                                CardView versesCard = (CardView) view.findViewById(R.id.profile_user_progress_verses_cv);
                                                if (versesCard != null) {
                                                    missingId = R.id.profile_user_progress_verses_rv;
                                                    RecyclerView versesList = (RecyclerView) view.findViewById(R.id.profile_user_progress_verses_rv);
                                                    if (versesList != null) {
                                                        missingId = R.id.profile_user_progress_verses_title_tv;
                                                        TextView versesTitle = (TextView) view.findViewById(R.id.profile_user_progress_verses_title_tv);
                                                        if (versesTitle != null) {
                                                            missingId = R.id.view_stub_empty_bookmarks;
                                                            // The empty-bookmarks view is required as well; its
                                                            // three children are then looked up inside it, not
                                                            // from the root.
                                                            View emptyStub = view.findViewById(R.id.view_stub_empty_bookmarks);
                                                            if (emptyStub != null) {
                                                                TextView stubSubtitle = (TextView) emptyStub.findViewById(R.id.profile_stub_empty_bk_subtitle_tv);
                                                                // Like missingId, this names the first stub child
                                                                // whose lookup returned null, checked in the order
                                                                // subtitle, image, title.
                                                                int missingStubId;
                                                                if (stubSubtitle != null) {
                                                                    ImageView stubImage = (ImageView) emptyStub.findViewById(R.id.profile_view_stub_empty_bk_iv);
                                                                    if (stubImage != null) {
                                                                        TextView stubTitle = (TextView) emptyStub.findViewById(R.id.profile_view_stub_empty_bk_title_tv);
                                                                        if (stubTitle != null) {
                                                                            // The casts assume the stub root is a
                                                                            // ConstraintLayout and the fragment root a
                                                                            // FrameLayout; other layout types make them throw
                                                                            // ClassCastException.
                                                                            TitleCardBinding footer = new TitleCardBinding((ConstraintLayout) emptyStub, stubSubtitle,
                                                                                    stubImage, stubTitle);
                                                                            // The arguments go in order: card, list and title
                                                                            // for evening, then morning, then school days, then
                                                                            // verses, with the footer last.
                                                                            return new ProgressCardsBinding((FrameLayout) view, eveningCard,
                                                                                    eveningList, eveningTitle, morningCard, morningList, morningTitle,
                                                                                    sSchoolCard, sSchoolList, sSchoolTitle, versesCard, versesList,
                                                                                    versesTitle, footer);
                                                                        }
                                                                        missingStubId = R.id.profile_view_stub_empty_bk_title_tv;
                                                                    } else {
                                                                        missingStubId = R.id.profile_view_stub_empty_bk_iv;
                                                                    }
                                                                } else {
                                                                    missingStubId = R.id.profile_stub_empty_bk_subtitle_tv;
                                                                }
                                                                // getResourceName turns the numeric id into its
                                                                // package-qualified resource name, so the message
                                                                // says which view is missing.
                                                                String resourceName = emptyStub.getResources().getResourceName(missingStubId);
                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Reads the binding through the delegate; call it only while the view exists, because building
     * the binding goes through requireView.
     */
    public final ProgressCardsBinding getBinding() {
        return (ProgressCardsBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * Gives a list a bottom divider from the div_sschool_days drawable, turns off its nested
     * scrolling and attaches the adapter. The drawable must resolve, because checkNotNull throws
     * if getDrawable returns null. Each call adds one more decoration, so onViewCreated calls it
     * once for each list.
     */
    public final void setupRecycler(RecyclerView recyclerView, BookmarkAdapter adapter) {
        Drawable drawable = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.div_sschool_days);
        Intrinsics.checkNotNull(drawable);
        recyclerView.addItemDecoration(new BottomDividerDecoration(drawable));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Opens or closes a section. A visible list becomes gone
     * and shows the up arrow. Any other state, INVISIBLE included, counts as closed and is made
     * visible with the down arrow.
     */
    public final void toggleSection(RecyclerView recyclerView, TextView textView) {
        int drawableRes;
        boolean wasVisible = recyclerView.getVisibility() == View.VISIBLE;
        int visibility = View.VISIBLE;
        if (wasVisible) {
            drawableRes = R.drawable.ic_arrow_up;
            visibility = View.GONE;
        } else {
            drawableRes = R.drawable.ic_arrow_down;
        }
        // The arrow is loaded with the fragment's context, so the fragment must be attached when a
        // section is toggled.
        Drawable drawable = ContextCompat.getDrawable(requireContext(), drawableRes);
        recyclerView.setVisibility(visibility);
        // The arrow goes in the right-hand slot; passing null for the other three slots clears any
        // left, top or bottom drawable the title had.
        textView.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, drawable, (Drawable) null);
    }

    /**
     * hide true hides the card (GONE) and false shows it. isLoading is then set to whether all four
     * cards are gone. For example, gone, visible, gone, gone gives false; only four gone gives
     * true. The view must exist because the binding is read, and viewModel must be set.
     */
    public final void updateCardVisibility(CardView cardView, boolean hide) {
        cardView.setVisibility(hide ? View.GONE : View.VISIBLE);
        BookmarkListViewModel bookmarkListViewModel = this.viewModel;
        if (bookmarkListViewModel != null) {
            // The cards are read in the order third, fourth, second, first. The order does not
            // change the result, because the flag only asks whether every entry is GONE.
            List statusList = Arrays.asList(new Integer[]{Integer.valueOf(getBinding().thirdCard.getVisibility()), Integer.valueOf(getBinding().fourthCard.getVisibility()), Integer.valueOf(getBinding().secondCard.getVisibility()), Integer.valueOf(getBinding().firstCard.getVisibility())});
            Intrinsics.checkNotNullParameter(statusList, "statusList");
            MutableLiveData<Boolean> isLoading = bookmarkListViewModel.isLoading();
            boolean allHidden = true;
            if (statusList.isEmpty()) {
                allHidden = true;
            } else {
                Iterator it = statusList.iterator();
                while (true) {
                    if (it.hasNext()) {
                        // Only GONE, as set when hide is true, counts as hidden; INVISIBLE or
                        // VISIBLE ends the loop at once with false.
                        if (((Number) it.next()).intValue() != View.GONE) {
                            allHidden = false;
                            break;
                        }
                    } else {
                        allHidden = true;
                        break;
                    }
                }
            }
            // setValue on LiveData must be called on the main thread, so this method belongs on
            // the UI thread.
            isLoading.setValue(Boolean.valueOf(allHidden));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The factory is checked before anything else is set up, so a missing injection fails here
        // and not partway through wiring.
        ViewModelFactoryImpl viewModelFactoryImpl = this.vmFactory;
        if (viewModelFactoryImpl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vmFactory");
            throw null;
        }
        ViewModelStore viewModelStore = getViewModelStore();
        Class<BookmarkListViewModel> cls = BookmarkListViewModel.class;
        // getCanonicalName returns null for local and anonymous classes; that case skips all setup
        // and reaches the IllegalArgumentException at the end.
        String canonicalName = cls.getCanonicalName();
        if (canonicalName != null) {
            // This is the same key ViewModelProvider builds for get(Class), so any other lookup of
            // this class in the same store gets the same instance.
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            // Reuses the instance stored under the key, or has the factory create one.
            ViewModel storedViewModel = new ViewModelProvider(viewModelStore, viewModelFactoryImpl).get(key, cls);
            Intrinsics.checkNotNullExpressionValue(storedViewModel, "ViewModelProvider(this, provider).get(VM::class.java)");
            // Assigned before any adapter is built, because the adapters' callbacks read viewModel
            // from the fragment when they run.
            this.viewModel = (BookmarkListViewModel) storedViewModel;
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // Each of the four adapters starts with an empty list and gets a navigation handler
            // and a remove handler whose kind matches its section: 0 for school days, 1 for
            // verses, 2 for morning readings and 3 for evening readings.
            BookmarkAdapter bookmarkAdapter = new BookmarkAdapter(requireContext);
            bookmarkAdapter.setItems(new ArrayList());
            bookmarkAdapter.clickHandler = new ProgressNavigationHandler(0, bookmarkAdapter, this);
            bookmarkAdapter.onRemove = new ProgressItemClickHandler(0, this);
            this.sSchoolAdapter = bookmarkAdapter;
            Context requireContext2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            BookmarkAdapter bookmarkAdapter2 = new BookmarkAdapter(requireContext2);
            bookmarkAdapter2.setItems(new ArrayList());
            // The verse handler takes the fragment first and the adapter second, matching the
            // casts in its branch.
            bookmarkAdapter2.clickHandler = new ProgressNavigationHandler(1, this, bookmarkAdapter2);
            bookmarkAdapter2.onRemove = new ProgressItemClickHandler(1, this);
            this.versesAdapter = bookmarkAdapter2;
            Context requireContext3 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
            BookmarkAdapter bookmarkAdapter3 = new BookmarkAdapter(requireContext3);
            bookmarkAdapter3.setItems(new ArrayList());
            bookmarkAdapter3.clickHandler = new ProgressNavigationHandler(2, bookmarkAdapter3, this);
            bookmarkAdapter3.onRemove = new ProgressItemClickHandler(2, this);
            this.morningReadingsAdapter = bookmarkAdapter3;
            Context requireContext4 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
            BookmarkAdapter bookmarkAdapter4 = new BookmarkAdapter(requireContext4);
            bookmarkAdapter4.setItems(new ArrayList());
            bookmarkAdapter4.clickHandler = new ProgressNavigationHandler(3, bookmarkAdapter4, this);
            bookmarkAdapter4.onRemove = new ProgressItemClickHandler(3, this);
            this.eveningReadingsAdapter = bookmarkAdapter4;
            // Observers are tied to getViewLifecycleOwner, so LiveData drops them when the view is
            // destroyed, and a recreated view registers a fresh set without duplicates.
            BookmarkListViewModel bookmarkListViewModel2 = this.viewModel;
            if (bookmarkListViewModel2 != null) {
                bookmarkListViewModel2.getSSchoolBookmarks().observe(getViewLifecycleOwner(), new SchoolBookmarksObserver(this));
                BookmarkListViewModel bookmarkListViewModel3 = this.viewModel;
                if (bookmarkListViewModel3 != null) {
                    bookmarkListViewModel3.getVersesBookmarks().observe(getViewLifecycleOwner(), new VersesBookmarkObserver(this));
                    BookmarkListViewModel bookmarkListViewModel4 = this.viewModel;
                    if (bookmarkListViewModel4 != null) {
                        bookmarkListViewModel4.getMorningBookmarks().observe(getViewLifecycleOwner(), new MorningReadingsObserver(this));
                        BookmarkListViewModel bookmarkListViewModel5 = this.viewModel;
                        if (bookmarkListViewModel5 != null) {
                            bookmarkListViewModel5.getEveningBookmarks().observe(getViewLifecycleOwner(), new EveningReadingsObserver(this));
                            BookmarkListViewModel bookmarkListViewModel6 = this.viewModel;
                            if (bookmarkListViewModel6 != null) {
                                // This observes the isLoading flag that updateCardVisibility
                                // writes.
                                bookmarkListViewModel6.isLoading().observe(getViewLifecycleOwner(), new BookmarksEmptyObserver(this));
                                BookmarkListViewModel bookmarkListViewModel7 = this.viewModel;
                                if (bookmarkListViewModel7 != null) {
                                    bookmarkListViewModel7.getMessageEvent().observe(getViewLifecycleOwner(), new VerseNavigationObserver(this));
                                    BookmarkListViewModel bookmarkListViewModel8 = this.viewModel;
                                    if (bookmarkListViewModel8 != null) {
                                        bookmarkListViewModel8.getCompleteEvent().observe(getViewLifecycleOwner(), new BibleNavigationObserver(this));
                                        // The check messages show how the binding slots map to
                                        // sections: third is school days, fourth verses, second
                                        // morning readings, first evening readings.
                                        getBinding().thirdTitle.setOnClickListener(new ExpandSschoolClickListener(this));
                                        RecyclerView recyclerView = getBinding().thirdList;
                                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.profileUserProgressSschoolRv");
                                        BookmarkAdapter bookmarkAdapter5 = this.sSchoolAdapter;
                                        if (bookmarkAdapter5 != null) {
                                            setupRecycler(recyclerView, bookmarkAdapter5);
                                            getBinding().fourthTitle.setOnClickListener(new ExpandVersesClickListener(this));
                                            RecyclerView recyclerView2 = getBinding().fourthList;
                                            Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.profileUserProgressVersesRv");
                                            BookmarkAdapter bookmarkAdapter6 = this.versesAdapter;
                                            if (bookmarkAdapter6 != null) {
                                                setupRecycler(recyclerView2, bookmarkAdapter6);
                                                getBinding().secondTitle.setOnClickListener(new MorningReadingsClickListener(this));
                                                RecyclerView recyclerView3 = getBinding().secondList;
                                                Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.profileUserProgressMorningReadingsRv");
                                                BookmarkAdapter bookmarkAdapter7 = this.morningReadingsAdapter;
                                                if (bookmarkAdapter7 != null) {
                                                    setupRecycler(recyclerView3, bookmarkAdapter7);
                                                    getBinding().firstTitle.setOnClickListener(new EveningReadingsClickListener(this));
                                                    RecyclerView recyclerView4 = getBinding().firstList;
                                                    Intrinsics.checkNotNullExpressionValue(recyclerView4, "binding.profileUserProgressEveningReadingsRv");
                                                    BookmarkAdapter bookmarkAdapter8 = this.eveningReadingsAdapter;
                                                    if (bookmarkAdapter8 != null) {
                                                        setupRecycler(recyclerView4, bookmarkAdapter8);
                                                        BookmarkListViewModel bookmarkListViewModel9 = this.viewModel;
                                                        if (bookmarkListViewModel9 != null) {
                                                            // Launched only after every observer, list and
                                                            // adapter is in place, on the IO dispatcher in the
                                                            // view model's scope, so it runs off the main thread
                                                            // and is cancelled when the view model is cleared.
                                                            UpdateLiveDataRunner updateRunner = new UpdateLiveDataRunner(bookmarkListViewModel9);
                                                            BuildersKt.launch(ViewModelKt.getViewModelScope(bookmarkListViewModel9), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                                                    (scope, continuation) -> updateRunner.run(continuation));
                                                            TextView textView = getBinding().thirdTitle;
                                                            Intrinsics.checkNotNullExpressionValue(textView, "binding.profileUserProgressSschoolTitleTv");
                                                            t(textView, R.string.profile_user_progress_ss_title);
                                                            TextView textView2 = getBinding().fourthTitle;
                                                            Intrinsics.checkNotNullExpressionValue(textView2, "binding.profileUserProgressVersesTitleTv");
                                                            t(textView2, R.string.profile_user_progress_verses_title);
                                                            TextView textView3 = getBinding().secondTitle;
                                                            Intrinsics.checkNotNullExpressionValue(textView3, "binding.profileUserProgressMorningReadingsTitleTv");
                                                            t(textView3, R.string.reading_type_morning);
                                                            TextView textView4 = getBinding().firstTitle;
                                                            Intrinsics.checkNotNullExpressionValue(textView4, "binding.profileUserProgressEveningReadingsTitleTv");
                                                            t(textView4, R.string.reading_type_evening);
                                                            // footer is the empty-bookmarks view that
                                                            // BindingFactory bound from the view stub.
                                                            TextView textView5 = getBinding().footer.subtitleText;
                                                            Intrinsics.checkNotNullExpressionValue(textView5, "binding.viewStubEmptyBookmarks.profileViewStubEmptyBkTitleTv");
                                                            t(textView5, R.string.profile_user_progress_empty_bookmarks_title);
                                                            TextView textView6 = getBinding().footer.titleText;
                                                            Intrinsics.checkNotNullExpressionValue(textView6, "binding.viewStubEmptyBookmarks.profileStubEmptyBkSubtitleTv");
                                                            t(textView6, R.string.profile_message_text_bookmark);
                                                            return;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("eveningReadingsAdapter");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("morningReadingsAdapter");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("versesAdapter");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("sSchoolAdapter");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Reached only when getCanonicalName returned null.
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    /**
     * The layout id goes to the base constructor. The binding delegate is created here but builds
     * nothing until getBinding is first called.
     */
    public ProfileUserProgressFragment() {
        super(R.layout.fragment_profile_user_progress);
        this.bindingDelegate = FragmentViewBindings.viewBindingFragment(this, new BindingFactory());
    }
}
