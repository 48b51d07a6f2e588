/*
 * Shows the days of one lesson, taken from the navigation arguments, as a list under a toolbar
 * with the lesson title, date range and an avatar. onCreateView creates both ViewModels and a
 * back-press handler. onViewCreated depends on those ViewModels: it starts loading the days, wires
 * the adapter's two click handlers and subscribes observers to the days, guide and avatar
 * LiveData. Loading and bookmark work is launched as coroutines in the GuideViewModel's scope.
 */
package ralleno.esd.ssplus.components.sschool.ui.days;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.RecyclerView;

import ralleno.esd.bag.R;
import app.sschool.vm.DayListLessonTask;
import app.sschool.vm.GuideForLessonTask;
import app.sschool.vm.GuideViewModel;
import ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolLesson;
import app.common.ui.AvatarLoaderVm;
import app.common.ui.AvatarProgressContract;
import app.ui.daylist.DayListAdapter;
import ralleno.esd.ssplus.databinding.FragmentSschoolDayListBinding;
import app.di.vm.ViewModelFactoryImpl;
import app.i18n.DateFormatting;
import app.i18n.InnerDividerDecoration;

import app.sschool.days.listeners.AvatarImageObserver;
import app.sschool.days.listeners.DayListFragmentArgs;
import app.sschool.days.listeners.DayListObserver;
import app.sschool.days.listeners.DayListReloadClickListener;
import app.sschool.days.listeners.LessonNavObserver;
import app.sschool.days.listeners.ProfileNavClickListener;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import dagger.android.support.DaggerFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;

public final class SSchoolDayListFragment extends DaggerFragment implements AvatarProgressContract {
    /**
     * Parsed from the arguments Bundle on the first getValue. It throws IllegalStateException if
     * the fragment was created without arguments.
     */
    public final NavArgsLazy<DayListFragmentArgs> navArgs =
            new NavArgsLazy<>(
                    Reflection.getOrCreateKotlinClass(DayListFragmentArgs.class),
                    new ArgumentsProvider(this)
            );

    /**
     * Set in onCreateView and scoped to this fragment. reloadDays, onViewCreated and
     * DayItemListener all read it, so none of them may run before onCreateView.
     */
    public GuideViewModel viewModel;
    /**
     * Scoped to the activity, so other fragments of the same activity that use the same factory
     * get this instance.
     */
    public AvatarLoaderVm avatarLoaderVm;

    public DayListAdapter dayListAdapter;

    public static final KProperty<Object>[] propertyDelegates;
    /**
     * Built by BindingFactory from requireView, so getBinding works only while the fragment's view
     * exists.
     */
    public final ViewBindingProperty binding = FragmentViewBindings.viewBindingFragment(this, new BindingFactory());

    public final FragmentSschoolDayListBinding getBinding() {
        return (FragmentSschoolDayListBinding) this.binding.getValue(this, propertyDelegates[1]);
    }

    static {
        // Only index 1 is filled. getBinding() passes propertyDelegates[1] to the delegate, so
        // the binding property must stay at that index.
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SSchoolDayListFragment.class), "binding", "getBinding()Lralleno/esd/ssplus/databinding/FragmentSschoolDayListBinding;");
        properties[1] = Reflection.property1(bindingProperty);
        propertyDelegates = properties;
    }

    /**
     * Must be set before onCreateView, because both ViewModelProvider lookups use it.
     */
    public ViewModelFactoryImpl vmFactory;

    public SSchoolDayListFragment() {
        // Passing the layout id lets super.onCreateView inflate fragment_sschool_day_list.
        super(R.layout.fragment_sschool_day_list);
    }

    /**
     * Launches GuideForLessonTask with the lesson from the arguments in the ViewModel scope, so
     * the work outlives the view but not the ViewModel.
     */
    public final void reloadDays() {
        GuideViewModel guideViewModel = this.viewModel;
        SSchoolLesson lesson = ((DayListFragmentArgs) this.navArgs.getValue()).lesson;

        BuildersKt.launch(ViewModelKt.getViewModelScope(guideViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new GuideForLessonTask(guideViewModel, lesson).run(continuation));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        this.viewModel = new ViewModelProvider(this, vmFactory).get(GuideViewModel.class);
        this.avatarLoaderVm = new ViewModelProvider(requireActivity(), vmFactory).get(AvatarLoaderVm.class);

        {
            // The callback is enabled from the start, so while the view lifecycle owner is started
            // it takes back presses away from default handling and calls reloadDays. It is removed
            // when that owner is destroyed.
            final OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    reloadDays();
                }

            };

            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final SSchoolLesson lesson = ((DayListFragmentArgs) this.navArgs.getValue()).lesson;

        final String lessonId = lesson.getId();
        final GuideViewModel dayListVm = viewModel;
        // Loads days by lesson id. The adapter below starts with an empty list and is attached to
        // the RecyclerView before any observer runs.
        BuildersKt.launch(ViewModelKt.getViewModelScope(dayListVm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new DayListLessonTask(dayListVm, lessonId).run(continuation));

        getBinding().sschoolDayListView.sschoolListTb.setNavigationOnClickListener(new DayListReloadClickListener(this));

        final Context context = requireContext();
        final DateFormatting dateFormatting = viewModel.getDateHelper();

        dayListAdapter = new DayListAdapter(context, dateFormatting);
        dayListAdapter.setItems(new ArrayList<>());
        // Both handlers hold the same adapter, so they index the same items list.
        dayListAdapter.clickHandler = new DayItemListener(0, dayListAdapter, this);
        dayListAdapter.bookmarkClickHandler = new DayItemListener(1, dayListAdapter, this);

        {
            final RecyclerView list = getBinding().sschoolDayListRv;
            final Context dividerContext = list.getContext();
            final Drawable divider = ContextCompat.getDrawable(dividerContext, R.drawable.div_sschool_days);

            // Throws NullPointerException if the divider drawable cannot be loaded, before the
            // decoration is added.
            Intrinsics.checkNotNull(divider);
            final InnerDividerDecoration decoration = new InnerDividerDecoration(divider);
            list.addItemDecoration(decoration);

            list.setAdapter(dayListAdapter);
        }

        {
            final TextView dateText = getBinding().sschoolDayListView.sschoolListTbDateTv;
            // Shows the lesson span as the start and end dates, each formatted with formatDayMonth
            // and joined with a spaced dash.
            dateText.setText(
                    viewModel.getDateHelper().formatDayMonth(lesson.getStartDate())
                            + " - " +
                            viewModel.getDateHelper().formatDayMonth(lesson.getEndDate())
            );
        }

        getBinding().sschoolDayListView.sschoolListTbTitleTv.setText(lesson.getTitle());

        // These observers are tied to the view lifecycle, so they stop with the view and are not
        // duplicated when the view is recreated.
        viewModel.days.observe(getViewLifecycleOwner(), new DayListObserver(this));
        viewModel.guide.observe(getViewLifecycleOwner(), new LessonNavObserver(this));

        avatarLoaderVm.getAvatar().observe(getViewLifecycleOwner(), new AvatarImageObserver(this));
        getBinding().sschoolDayListView.include.commonProgressAvatarIv.setOnClickListener(new ProfileNavClickListener(this));

        final AvatarLoaderVm cachedVm = this.avatarLoaderVm;
        // If avatarLoaderVm is null, the call throws UninitializedPropertyAccessException, so the
        // throw null after it is never reached.
        if (cachedVm == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("avatarLoaderVm");
            throw null;
        } else {
            cachedVm.loadAvatarData();
        }
    }

}
