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
import app.readings.days.ListFetchDaysContinuation;
import app.ui.daylist.DayListAdapter;
import ralleno.esd.ssplus.core.navigation.NavigatedFrom;
import app.ui.avatar.AvatarFragment;
import app.ui.binding.CommonToolbarBinding;
import app.ui.binding.DualButtonBinding;
import ralleno.esd.ssplus.databinding.FragmentReadingsDayListBinding;
import ralleno.esd.ssplus.di.factories.ViewModelFactory;
import app.i18n.DateFormatting;
import app.i18n2.I18n;

import h.b0.v;
import h.r.p0;
import h.r.q0;
import h.r.r0;

import java.util.ArrayList;
import java.util.Objects;

import m.r.c.n_2;
import m.r.c.t;
import m.u.f;

/**
 * Fragment to show the list of [ReadingDay]s
 */
public final class ReadingDayListFragment extends AvatarFragment {
    public static final f<Object>[] delegatedProperties;
    public I18n i18n;
    public CalendarViewModel viewModel;
    public DateFormatting dateHelper;
    public DayListAdapter dayListAdapter;
    /**
     * Arguments are built from the fragment's bundle through ArgsProvider, so reading them throws
     * if the fragment was opened without arguments.
     */
    public final h.v.f args = new h.v.f<>(t.a(ReadingDayListFragmentArgs.class), new ArgsProvider(this));
    public final i.a.a.d_2 binding = v.r(this, new BindingFactory());

    static {
        // Only index 1 is filled, and getBinding reads exactly that index; keep the two in step.
        f[] properties = new f[2];
        n_2 bindingProperty = new n_2(t.a(ReadingDayListFragment.class), "binding",
                "getBinding()Ldeepvision/esd/ssplus/databinding/FragmentReadingsDayListBinding;");
        Objects.requireNonNull(t.a);
        properties[1] = bindingProperty;
        delegatedProperties = properties;
    }

    /**
     * Morning goes to the readings screen and every other type, including youth and kids, goes to
     * the evening screen. The current reading type is passed along.
     */
    public final void navigateToReadings() {
        Bundle bundle = new ReadingsFragmentArgs(NavigatedFrom.COMPONENT_ITEM_LIST, getArgs().readingType).toBundle();
        int navId = getArgs().readingType == ReadingType.MORNING ? R.id.readingsFragment : R.id.eveningReadingsFragment;
        m.r.c.j_2.f(this, "$this$findNavController");
        NavController controller = NavHostFragment.g(this);
        m.r.c.j_2.b(controller, "NavHostFragment.findNavController(this)");
        controller.g(navId, bundle, null, null);
    }

    /**
     * Needs viewModel (set in onCreateView) and the injected i18n; otherwise it throws. It sets
     * the translated type title and the month and year header, then starts fetching days for the
     * reading.
     */
    @SuppressLint("SetTextI18n")
    public final void bindReading(DualButtonBinding bind) {
        Reading reading = getArgs().reading;
        I18n i18n = this.i18n;
        if (i18n == null) {
            m.r.c.j_2.l("i18n");
            throw null;
        }
        String string = getString(reading.getType().getTitleI18nKeyResId());
        m.r.c.j_2.d(string, "getString(reading.type.titleI18nKeyResId)");
        setScreenTitle(i18n.translate(string));
        // Uses the month label the view model holds at this moment, before the fetch below runs.
        bind.titleText.setText(getViewModel().monthLabel + " " + reading.getYear());
        CalendarViewModel viewModel = getViewModel();
        m.r.c.j_2.e(reading, "reading");
        j.h.b.a_2.d0(h.o.a_2.d(viewModel), null, null, new ListFetchDaysContinuation(viewModel, reading, null), 3, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        m.r.c.j_2.e(inflater, "inflater");
        // Reuses the CalendarViewModel stored under the default key in this fragment's store. A
        // new one is created only when none of that class is stored, and any instance it replaces
        // is cleared.
        ViewModelFactory vmFactory = getVmFactory();
        r0 viewModelStore = getViewModelStore();
        String canonicalName = CalendarViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<CalendarViewModel> viewModelClass = CalendarViewModel.class;
        String key = j.b.b.a.a_2.n("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        p0 storedViewModel = viewModelStore.a.get(key);
        if (viewModelClass.isInstance(storedViewModel)) {
            if ((Object) vmFactory instanceof q0.e) {
                ((q0.e) (Object) vmFactory).b(storedViewModel);
            }
        } else {
            storedViewModel = (Object) vmFactory instanceof q0.c
                    ? ((q0.c) (Object) vmFactory).c(key, CalendarViewModel.class)
                    : vmFactory.a(CalendarViewModel.class);
            p0 previousViewModel = viewModelStore.a.put(key, storedViewModel);
            if (previousViewModel != null) {
                previousViewModel.onCleared();
            }
        }
        m.r.c.j_2.d(storedViewModel, "ViewModelProvider(this, provider).get(VM::class.java)");
        CalendarViewModel calendarViewModel = (CalendarViewModel) storedViewModel;
        m.r.c.j_2.e(calendarViewModel, "<set-?>");
        this.viewModel = calendarViewModel;
        // Back press is tied to the view lifecycle and always goes to the readings screen for this
        // type instead of just popping the stack.
        requireActivity().t_2.a(getViewLifecycleOwner(), new h.a.b(true) {
            @Override
            public void a() {
                ReadingDayListFragment fragment = ReadingDayListFragment.this;
                f<Object>[] properties = ReadingDayListFragment.delegatedProperties;
                fragment.navigateToReadings();
            }
        });
        Context context = requireContext();
        m.r.c.j_2.d(context, "requireContext()");
        DateFormatting dateHelper = this.dateHelper;
        if (dateHelper == null) {
            m.r.c.j_2.l("dateHelper");
            throw null;
        }
        // The adapter starts empty and is filled by the days observer. Handler mode 0 opens a day
        // and mode 1 toggles its bookmark.
        DayListAdapter adapter = new DayListAdapter(context, dateHelper);
        adapter.setItems(new ArrayList<>());
        adapter.clickHandler = new DayItemClickHandler(0, adapter, this);
        adapter.bookmarkClickHandler = new DayItemClickHandler(1, adapter, this);
        dayListAdapter = adapter;
        // Both observers use the view lifecycle, so they stop when the view is destroyed and are
        // added again on recreation.
        getViewModel().progress.f(getViewLifecycleOwner(), new DayErrorObserver(this));
        getViewModel().days.f(getViewLifecycleOwner(), new DayListObserver(this));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        m.r.c.j_2.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = getBinding().viewCommonTb.toolbar;
        toolbar.setNavigationIcon(R.drawable.ic_common_arrow_back);
        toolbar.setNavigationOnClickListener(new ReloadClickListener(this));
        RecyclerView list = getBinding().list;
        // Item changes then don't force the list to re-measure its own size.
        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        h.x.b.i_2 divider = new h.x.b.i_2(list.getContext(), 1);
        Context context = list.getContext();
        Object lock = h.i.d.a_2.a;
        Drawable drawable = h.i.d.a_2.c.b(context, R.drawable.div_reading_day);
        m.r.c.j_2.c(drawable);
        divider.b = drawable;
        list.g(divider);
        DayListAdapter adapter = dayListAdapter;
        if (adapter == null) {
            m.r.c.j_2.l("dayListAdapter");
            throw null;
        }
        list.setAdapter(adapter);
        // The shared toolbar's extra slot is made visible, then the month header is inflated
        // without attaching and added by hand.
        ViewGroup container = getBinding().viewCommonTb.commonToolbarAdditionalTb;
        m.r.c.j_2.d(container, "");
        j.h.b.a_2.X0(container);
        m.r.c.j_2.d(container, "binding.viewCommonTb.commonToolbarAdditionalTb.apply {\n            visible()\n        }");
        View additionalToolbar = LayoutInflater.from(requireContext()).inflate(R.layout.view_readings_day_list_tb, container, false);
        container.addView(additionalToolbar);
        // missingId always holds the id looked up last, so the exception names the first view that
        // is missing.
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
                    m.r.c.j_2.d(dualButtonBinding, "inflate(LayoutInflater.from(requireContext()), additionalToolbar, true)");
                    previousMonthButton.setOnClickListener(new PreviousDayClickListener(this, dualButtonBinding));
                    nextMonthButton.setOnClickListener(new NextDayClickListener(this, dualButtonBinding));
                    // Runs only once all three header views exist and their click listeners are
                    // set; reaching the throw below means one was absent.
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
        CommonToolbarBinding toolbarBinding = getBinding().viewCommonTb;
        m.r.c.j_2.d(toolbarBinding, "binding.viewCommonTb");
        return toolbarBinding;
    }

    public final ReadingDayListFragmentArgs getArgs() {
        // Built on first use from the fragment arguments; throws if there are none.
        return (ReadingDayListFragmentArgs) args.getValue();
    }

    public final FragmentReadingsDayListBinding getBinding() {
        // Valid only while the view exists, because the binding comes from requireView.
        return (FragmentReadingsDayListBinding) binding.a(this, delegatedProperties[1]);
    }

    public final CalendarViewModel getViewModel() {
        // Throws if read before onCreateView has assigned it.
        CalendarViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            m.r.c.j_2.l("viewModel");
            throw null;
        }
        return viewModel;
    }
}
