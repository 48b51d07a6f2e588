/*
 * Shows the days of one reading, taken from navigation arguments, in a RecyclerView backed by a
 * DayListAdapter and a CalendarViewModel. onCreateView must run first. It gets the view model from
 * the factory, registers back handling, builds the adapter with both click handlers, and starts
 * observing progress and days. onViewCreated then sets up the list and an extra month toolbar, and
 * finishes with bindReading, which sets the title and launches the day fetch. A back press goes to
 * the morning or evening readings screen depending on the reading type.
 */
package ralleno.esd.ssplus.components.readings.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.readings.repo.entities.Reading;
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType;
import app.readings.days.CalendarViewModel;
import app.readings.days.ListFetchDaysContinuationKt;
import app.readings.ui2.DayErrorObserver;
import app.readings.ui2.DayListObserver;
import app.readings.ui2.NextDayClickListener;
import app.readings.ui2.PreviousDayClickListener;
import app.readings.ui2.ReadingDayListFragmentArgs;
import app.readings.ui2.ReadingsFragmentArgs;
import app.readings.ui2.ReloadClickListener;
import app.ui.daylist.DayListAdapter;
import ralleno.esd.ssplus.core.navigation.NavigatedFrom;
import app.ui.avatar.AvatarFragment;
import app.ui.binding.CommonToolbarBinding;
import app.ui.binding.DualButtonBinding;
import app.ui.binding.ListScreenBinding;
import app.di.vm.ViewModelFactoryImpl;
import app.i18n.DateFormatting;
import app.i18n2.I18n;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavArgsLazy;
import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Fragment to show the list of [ReadingDay]s
 */
public final class ReadingDayListFragment extends AvatarFragment {
    /**
     * Holds KProperty references for the delegates; only index 1, for binding, is filled, and
     * getBinding reads that index.
     */
    public static final KProperty<Object>[] delegates;
    /**
     * Must be set before bindReading runs; otherwise that method throws
     * UninitializedPropertyAccessException.
     */
    public I18n i18n;
    /**
     * Assigned in onCreateView; getViewModel throws if it is read earlier, so the click handlers,
     * observers and bindReading all rely on that order.
     */
    public CalendarViewModel viewModel;
    /**
     * Must be set before onCreateView, which needs it to build the adapter.
     */
    public DateFormatting dateHelper;
    /**
     * Created in onCreateView and attached to the RecyclerView in onViewCreated; onViewCreated
     * throws if it is still null.
     */
    public DayListAdapter dayListAdapter;
    /**
     * Arguments are parsed only when getArgs is first called, and ArgsProvider throws if the
     * fragment was given no arguments Bundle.
     */
    public final NavArgsLazy<ReadingDayListFragmentArgs> args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ReadingDayListFragmentArgs.class), new ArgsProvider(this));
    /**
     * Built by BindingFactory from the fragment's view, so getBinding works only while that view
     * exists.
     */
    public final ViewBindingProperty<ReadingDayListFragment, ListScreenBinding> binding = FragmentViewBindings.viewBindingFragment(this, new BindingFactory());

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReadingDayListFragment.class), "binding",
                "getBinding()Lapp/ui/binding/ListScreenBinding;");
        properties[1] = bindingProperty;
        delegates = properties;
    }

    public final void navigateToReadings() {
        Bundle bundle = new ReadingsFragmentArgs(NavigatedFrom.COMPONENT_ITEM_LIST, getArgs().readingType).toBundle();
        // Example: MORNING goes to readingsFragment, while EVENING, YOUTH and KIDS all go to
        // eveningReadingsFragment.
        int navId = getArgs().readingType == ReadingType.MORNING ? R.id.readingsFragment : R.id.eveningReadingsFragment;
        Intrinsics.checkNotNullParameter(this, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(this);
        Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
        controller.navigate(navId, bundle, null, null);
    }

    @SuppressLint("SetTextI18n")
    public final void bindReading(DualButtonBinding bind) {
        Reading reading = getArgs().reading;
        I18n i18n = this.i18n;
        if (i18n == null) {
            Intrinsics.throwUninitializedPropertyAccessException("i18n");
            throw null;
        }
        // The title is produced in two steps: the type's string resource is loaded, then passed
        // through i18n.translate.
        String string = getString(reading.getType().getTitleI18nKeyResId());
        Intrinsics.checkNotNullExpressionValue(string, "getString(reading.type.titleI18nKeyResId)");
        setScreenTitle(i18n.translate(string));
        // The header text is the view model's current monthLabel, then a space, then the reading's
        // year.
        bind.titleText.setText(getViewModel().monthLabel + " " + reading.getYear());
        CalendarViewModel viewModel = getViewModel();
        Intrinsics.checkNotNullParameter(reading, "reading");
        // The fetch runs asynchronously in the view model's scope. Its results reach the list
        // through the days observer that onCreateView has already registered.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> ListFetchDaysContinuationKt.listFetchDaysContinuation(viewModel, reading, cont));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewModelFactoryImpl vmFactory = getVmFactory();
        ViewModelStore viewModelStore = getViewModelStore();
        String canonicalName = CalendarViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<CalendarViewModel> viewModelClass = CalendarViewModel.class;
        // This key has the same form as ViewModelProvider's default key, so a recreated view
        // reuses the CalendarViewModel kept in this fragment's ViewModelStore.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel storedViewModel = new ViewModelProvider(viewModelStore, vmFactory).get(key, viewModelClass);
        Intrinsics.checkNotNullExpressionValue(storedViewModel, "ViewModelProvider(this, provider).get(VM::class.java)");
        CalendarViewModel calendarViewModel = (CalendarViewModel) storedViewModel;
        Intrinsics.checkNotNullParameter(calendarViewModel, "<set-?>");
        this.viewModel = calendarViewModel;
        // Bound to the view lifecycle, so the callback is dropped when the view is destroyed.
        // While it is active, back presses call navigateToReadings instead of the default back
        // behavior.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ReadingDayListFragment fragment = ReadingDayListFragment.this;
                KProperty<Object>[] properties = ReadingDayListFragment.delegates;
                fragment.navigateToReadings();
            }
        });
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        DateFormatting dateHelper = this.dateHelper;
        if (dateHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dateHelper");
            throw null;
        }
        DayListAdapter adapter = new DayListAdapter(context, dateHelper);
        // Starts empty so the list can be attached before any days arrive; DayListObserver fills
        // it later.
        adapter.setItems(new ArrayList<>());
        // Both handlers share this adapter and fragment; mode 0 opens a day and mode 1 toggles its
        // bookmark.
        adapter.clickHandler = new DayItemClickHandler(0, adapter, this);
        adapter.bookmarkClickHandler = new DayItemClickHandler(1, adapter, this);
        dayListAdapter = adapter;
        // Observers use the view lifecycle, so they stop with the view and are registered again
        // when it is recreated.
        getViewModel().progress.observe(getViewLifecycleOwner(), new DayErrorObserver(this));
        getViewModel().days.observe(getViewLifecycleOwner(), new DayListObserver(this));
        // The view itself comes from the superclass, which received the layout id in the
        // constructor.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // emptyState is the common toolbar binding, the same object that getToolbarBinding
        // returns.
        Toolbar toolbar = getBinding().emptyState.toolbar;
        toolbar.setNavigationIcon(R.drawable.ic_common_arrow_back);
        // The back-arrow click is handed to ReloadClickListener with this fragment.
        toolbar.setNavigationOnClickListener(new ReloadClickListener(this));
        RecyclerView list = getBinding().list;
        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        // 1 is DividerItemDecoration's vertical orientation, which matches the vertical
        // LinearLayoutManager above.
        DividerItemDecoration divider = new DividerItemDecoration(list.getContext(), 1);
        Context context = list.getContext();
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.div_reading_day);
        // getDrawable may return null; checkNotNull makes a missing divider resource fail here
        // instead of later.
        Intrinsics.checkNotNull(drawable);
        divider.setDrawable(drawable);
        list.addItemDecoration(divider);
        // Requires onCreateView to have created the adapter; otherwise this throws.
        DayListAdapter adapter = dayListAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dayListAdapter");
            throw null;
        }
        list.setAdapter(adapter);
        ViewGroup container = getBinding().emptyState.toolbarAdditionalLayout;
        Intrinsics.checkNotNullExpressionValue(container, "");
        container.setVisibility(View.VISIBLE);
        Intrinsics.checkNotNullExpressionValue(container, "binding.viewCommonTb.commonToolbarAdditionalTb.apply {\n            visible()\n        }");
        // Inflated with attachToRoot false and then added explicitly, so the inflated root view is
        // the one passed to DualButtonBinding.
        View additionalToolbar = LayoutInflater.from(requireContext()).inflate(R.layout.view_readings_day_list_tb, container, false);
        container.addView(additionalToolbar);
        // Uses the same missingId pattern as BindingFactory: the exception names the first of the
        // three views that is absent.
        int missingId = R.id.readings_day_list_tb_month_and_year_tv;
        TextView monthAndYearText = (TextView) additionalToolbar.findViewById(R.id.readings_day_list_tb_month_and_year_tv);
        if (monthAndYearText != null) {
            missingId = R.id.readings_day_list_tb_next_month_ib;
            ImageButton nextMonthButton = (ImageButton) additionalToolbar.findViewById(R.id.readings_day_list_tb_next_month_ib);
            if (nextMonthButton != null) {
                missingId = R.id.readings_day_list_tb_previousMonth_ib;
                ImageButton previousMonthButton = (ImageButton) additionalToolbar.findViewById(R.id.readings_day_list_tb_previousMonth_ib);
                if (previousMonthButton != null) {
                    DualButtonBinding dualButtonBinding = new DualButtonBinding((ConstraintLayout) additionalToolbar,
                            monthAndYearText, nextMonthButton, previousMonthButton);
                    Intrinsics.checkNotNullExpressionValue(dualButtonBinding, "inflate(LayoutInflater.from(requireContext()), additionalToolbar, true)");
                    // The listeners are attached before bindReading, so the buttons work as soon
                    // as the first fetch is launched.
                    previousMonthButton.setOnClickListener(new PreviousDayClickListener(this, dualButtonBinding));
                    nextMonthButton.setOnClickListener(new NextDayClickListener(this, dualButtonBinding));
                    bindReading(dualButtonBinding);
                    return;
                }
            }
        }
        String resourceName = additionalToolbar.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ReadingDayListFragment() {
        super(R.layout.fragment_readings_day_list);
    }

    @Override
    public CommonToolbarBinding getToolbarBinding() {
        // Returns the same toolbar binding that onViewCreated configures, and is valid only while
        // the view exists.
        CommonToolbarBinding toolbarBinding = getBinding().emptyState;
        Intrinsics.checkNotNullExpressionValue(toolbarBinding, "binding.viewCommonTb");
        return toolbarBinding;
    }

    public final ReadingDayListFragmentArgs getArgs() {
        return (ReadingDayListFragmentArgs) args.getValue();
    }

    public final ListScreenBinding getBinding() {
        // Index 1 matches the slot filled in the static block.
        return binding.getValue(this, delegates[1]);
    }

    /**
     * Throws UninitializedPropertyAccessException until onCreateView assigns the field.
     */
    public final CalendarViewModel getViewModel() {
        CalendarViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return viewModel;
    }
}
