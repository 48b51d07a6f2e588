/*
 * Shows the study verses screen: study plan cards with their verses, an empty-state card, and
 * buttons to add verses and to study all verses. onCreateView subscribes to the study view model's
 * error and started-study live data and to the activity-scoped link selection view model. It also
 * builds a card adapter whose plan and verse clicks open popup menus, and only then inflates the
 * layout. onViewCreated needs both the view and that adapter: it translates all texts through
 * i18n, attaches the adapter and listeners, and finally asks the view model to fetch started
 * studies.
 */
package app.study.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.i18n2.I18n;
import app.study.StudyViewModel;
import app.study.cards.StudyVersesCardAdapter;
import app.study.plan.model.StudyPlanWithStudyVersesItemViewData;
import app.bible.selection.LinkSelectionViewModel;
import app.ui.binding.FragmentStudyVersesBinding;
import app.ui.menu.MenuTitles;
import ralleno.esd.bag.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.Objects;

public final class StudyVersesFragment extends dagger.android.support.DaggerFragment {
    /**
     * Holds the single property reference for binding, which getBinding hands to the delegate on
     * every read; it is filled once in the static initializer.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public static final Companion Companion;
    /**
     * Created in the constructor from BindingFactory and read only through getBinding.
     */
    public final by.kirich1409.viewbindingdelegate.ViewBindingProperty binding$delegate;
    /**
     * viewModel and i18n must be set before onCreateView runs; selectionSharedVm is assigned
     * inside onCreateView. Reading any of them while unset throws
     * UninitializedPropertyAccessException.
     */
    public StudyViewModel viewModel;
    public LinkSelectionViewModel selectionSharedVm;
    public I18n i18n;

    /**
     * Every translated title on this screen and in both popup menus goes through this getter, so
     * i18n must be set before the view is created.
     */
    public final I18n getI18n() {
        I18n i18n = this.i18n;
        if (i18n != null) {
            return i18n;
        }
        Intrinsics.throwUninitializedPropertyAccessException("i18n");
        throw null;
    }

    /**
     * Built in onCreateView and attached to the list in onViewCreated; its items list is what both
     * popup menu callbacks index into.
     */
    public StudyVersesCardAdapter studyVersesCardAdapter;

    /**
     * Shows the dialog only when the activity's manager holds no fragment under this tag. The
     * lookup and the show use the same tag, so repeated taps don't stack dialogs. The Bible's
     * selection dialog (app.bible.selection.BibleSelectionDialog, tag BibleNavigationDialog.TAG) is
     * made by the manager's fragment factory from its name: the Bible screens come into the build
     * apart from this one.
     */
    public final void showNavigationDialog() {
        FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
        String tag = "ralleno.esd.ssplus.components.bible.ui.navigation.BibleNavigationDialog_TAG";
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            DialogFragment dialogFragment = (DialogFragment) supportFragmentManager.getFragmentFactory()
                    .instantiate(requireContext().getClassLoader(), "app.bible.selection.BibleSelectionDialog");
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            dialogFragment.show(fragmentManager, tag);
        }
    }

    /**
     * Sets up everything that does not need the view (observers, adapter and callbacks) before
     * super.onCreateView inflates the layout. An unset field throws partway through, leaving setup
     * half done.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FragmentActivity requireActivity = requireActivity();
        // Scoping to the activity gives every fragment of that activity the same
        // LinkSelectionViewModel instance, so its linkEvent is shared with them.
        ViewModel sharedViewModel = new ViewModelProvider(requireActivity).get(LinkSelectionViewModel.class);
        Intrinsics.checkNotNullExpressionValue(sharedViewModel, "ViewModelProvider(requireActivity()).get(VM::class.java)");
        this.selectionSharedVm = (LinkSelectionViewModel) sharedViewModel;
        StudyViewModel studyViewModel = this.viewModel;
        if (studyViewModel != null) {
            // Observers use the view lifecycle owner, so LiveData removes them when the view is
            // destroyed, and a recreated view registers fresh ones.
            studyViewModel.getMutableError().observe(getViewLifecycleOwner(), new ListFetchErrorObserver(this));
            StudyViewModel studyViewModel2 = this.viewModel;
            if (studyViewModel2 != null) {
                studyViewModel2.getStartedStudyList().observe(getViewLifecycleOwner(), new StudyVersesObserver(this));
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                StudyVersesCardAdapter studyVersesCardAdapter = new StudyVersesCardAdapter(requireContext);

                // Popup menu of a study plan card
                final class StudyVersesMenu extends Lambda implements Function3 {
                    /**
                     * Called with the card's view holder, which is only null-checked, the clicked
                     * view and the card's position. The position indexes the adapter's items, so
                     * it must lie within that list, and that item's plan id picks the menu.
                     */
                    @Override
                    public Object invoke(Object obj, Object obj2, Object obj3) {
                        StudyVersesCardAdapter.StudyVersesCardViewHolder viewHolder = (StudyVersesCardAdapter.StudyVersesCardViewHolder) obj;
                        View view = (View) obj2;
                        int intValue = ((Number) obj3).intValue();
                        Intrinsics.checkNotNullParameter(viewHolder, "$noName_0");
                        Intrinsics.checkNotNullParameter(view, "view");
                        StudyVersesFragment studyVersesFragment = StudyVersesFragment.this;
                        String id = ((StudyPlanWithStudyVersesItemViewData) studyVersesCardAdapter.items.get(intValue)).getPlan().getId();
                        StudyVersesFragment.Companion companion = StudyVersesFragment.Companion;
                        Objects.requireNonNull(studyVersesFragment);
                        PopupMenu popupMenu = new PopupMenu(studyVersesFragment.requireContext(), view);
                        // The listener is bound to this plan's id, read from the item at the
                        // clicked position.
                        popupMenu.setOnMenuItemClickListener(new PlanMenuClickListener(id, studyVersesFragment));
                        MenuItem lastItem;
                        I18n i18n;
                        String string;
                        String message;
                        // The id "my_plan" chooses the my-plan menu, whose four looked-up items
                        // are learn, add verse, reset progress and clear. Any other id chooses the
                        // plan menu with learn, remove and reset progress.
                        if (Intrinsics.areEqual(id, "my_plan")) {
                            popupMenu.inflate(R.menu.menu_study_my_plan);
                            MenuItem learnItem = popupMenu.getMenu().findItem(R.id.my_plan_learn_my_list);
                            // Each helper call receives one item with its string resource and
                            // returns a menu from which the next item is taken; the final item is
                            // kept in lastItem.
                            MenuItem addVerseItem = MenuTitles.setTitleAndGetMenu(studyVersesFragment, R.string.study_menu_learn_my_list,
                                    "getString(R.string.study_menu_learn_my_list)", studyVersesFragment.getI18n(), learnItem, popupMenu)
                                    .findItem(R.id.my_plan_add_verse);
                            MenuItem resetItem = MenuTitles.setTitleAndGetMenu(studyVersesFragment, R.string.study_menu_add_verse,
                                    "getString(R.string.study_menu_add_verse)", studyVersesFragment.getI18n(), addVerseItem, popupMenu)
                                    .findItem(R.id.my_plan_reset_progress);
                            lastItem = MenuTitles.setTitleAndGetMenu(studyVersesFragment, R.string.study_menu_reset_my_list_progress,
                                    "getString(R.string.study_menu_reset_my_list_progress)", studyVersesFragment.getI18n(), resetItem, popupMenu)
                                    .findItem(R.id.my_plan_clear_my_list);
                            i18n = studyVersesFragment.getI18n();
                            string = studyVersesFragment.getString(R.string.study_menu_clear_my_list);
                            message = "getString(R.string.study_menu_clear_my_list)";
                        } else {
                            popupMenu.inflate(R.menu.menu_study_plan);
                            MenuItem learnItem = popupMenu.getMenu().findItem(R.id.plan_learn);
                            MenuItem removeItem = MenuTitles.setTitleAndGetMenu(studyVersesFragment, R.string.study_menu_learn_plan,
                                    "getString(R.string.study_menu_learn_plan)", studyVersesFragment.getI18n(), learnItem, popupMenu)
                                    .findItem(R.id.plan_remove);
                            lastItem = MenuTitles.setTitleAndGetMenu(studyVersesFragment, R.string.study_menu_remove_plan,
                                    "getString(R.string.study_menu_remove_plan)", studyVersesFragment.getI18n(), removeItem, popupMenu)
                                    .findItem(R.id.plan_reset_progress);
                            i18n = studyVersesFragment.getI18n();
                            string = studyVersesFragment.getString(R.string.study_menu_reset_plan_progress);
                            message = "getString(R.string.study_menu_reset_plan_progress)";
                        }
                        // Both branches leave the final item, the translator and its string here,
                        // so this one call titles either menu's last entry: clear my list, or
                        // reset plan progress.
                        Intrinsics.checkNotNullExpressionValue(string, message);
                        lastItem.setTitle(i18n.translate(string));
                        popupMenu.show();
                        return Unit.INSTANCE;
                    }

                    public StudyVersesMenu() {
                        super(3);
                    }
                }

                // Card clicks open the plan menu and verse clicks open the verse menu; both read
                // from this same adapter, so they see the list it holds at click time.
                studyVersesCardAdapter.onItemClick = new StudyVersesMenu();
                studyVersesCardAdapter.onVerseItemClick = new StudyVersesVerseMenu(studyVersesCardAdapter, this);
                this.studyVersesCardAdapter = studyVersesCardAdapter;
                LinkSelectionViewModel linkSelectionViewModel = this.selectionSharedVm;
                if (linkSelectionViewModel != null) {
                    linkSelectionViewModel.linkEvent.observe(getViewLifecycleOwner(), new VerseLinkObserver(this));
                    return super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
                }
                Intrinsics.throwUninitializedPropertyAccessException("selectionSharedVm");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Runs after the layout exists, so getBinding works here. It needs studyVersesCardAdapter from
     * onCreateView and throws UninitializedPropertyAccessException without it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TextView textView = getBinding().studyVersesView.titleText;
        String translate = getI18n().translate(getString(R.string.study_points));
        // A colon is appended to the translated label; for example, a translation "Points" is
        // shown as "Points:".
        textView.setText(translate + ':');
        RecyclerView recyclerView = getBinding().studyVersesView.itemList;
        // The default LinearLayoutManager is vertical; it is set before the adapter because a
        // RecyclerView without a layout manager lays out no items.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        StudyVersesCardAdapter studyVersesCardAdapter = this.studyVersesCardAdapter;
        if (studyVersesCardAdapter != null) {
            recyclerView.setAdapter(studyVersesCardAdapter);
            Button button = getBinding().studyVersesEmptyView.button;
            button.setText(getI18n().translate(getString(R.string.study_add_verse)));
            button.setOnClickListener(new RetryClickListener(this));
            Button button2 = getBinding().studyVersesView.actionButton;
            button2.setText(getI18n().translate(getString(R.string.study_add_verse)));
            Context requireContext = requireContext();
            // The plus icon goes on the left of the button text; the other three sides get no
            // drawable.
            button2.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(requireContext, R.drawable.ic_plus), null, null, null);
            button2.setOnClickListener(new RefreshClickListener(this));
            Button button3 = getBinding().studyVersesView.extendedFab;
            button3.setText(getI18n().translate(getString(R.string.study_learn_all_verses)));
            button3.setOnClickListener(new StudyByCardsClickListener(this));
            TextView textView2 = getBinding().studyVersesEmptyView.titleText;
            textView2.setText(getI18n().translate(getString(R.string.study_list_empty_title)));
            TextView textView3 = getBinding().studyVersesEmptyView.detailText;
            textView3.setText(getI18n().translate(getString(R.string.study_list_empty_description)));
            Button button4 = getBinding().studyVersesEmptyView.button;
            button4.setText(getI18n().translate(getString(R.string.study_add_verse)));
            StudyViewModel studyViewModel = this.viewModel;
            if (studyViewModel != null) {
                // Called last, after the adapter and listeners are in place, so whatever it
                // publishes to the observed live data finds the screen ready.
                studyViewModel.fetchStartedStudy();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("studyVersesCardAdapter");
        throw null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Returns the binding from the delegate, which builds it with BindingFactory; since that calls
     * requireView, use it only while the view exists.
     */
    public final FragmentStudyVersesBinding getBinding() {
        return (FragmentStudyVersesBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    static {
        KProperty<Object>[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StudyVersesFragment.class), "binding", "getBinding()Ldeepvision/esd/ssplus/databinding/FragmentStudyVersesBinding;");
        kPropertyArr[0] = propertyReference1Impl;
        $$delegatedProperties = kPropertyArr;
        Companion = new Companion((DefaultConstructorMarker) null);
    }

    /**
     * Passing the layout id lets the superclass inflate fragment_study_verses in onCreateView; the
     * binding delegate is created here but builds nothing until it is first read.
     */
    public StudyVersesFragment() {
        super(R.layout.fragment_study_verses);
        this.binding$delegate = by.kirich1409.viewbindingdelegate.FragmentViewBindings.viewBindingFragment(this, new BindingFactory());
    }
}
