/*
 * Profile screen fragment that shows two tabs in a ViewPager2 and keeps the activity's navigation
 * drawer selection in step with the current tab. View models are created in onCreateView, before
 * onViewCreated uses them. onViewCreated wires the binding, pager, tab mediator, drawer sync,
 * avatar and name observers, and logout control. Then it starts the avatar load. Navigation
 * arguments choose the first tab, and the binding is resolved lazily from the inflated layout.
 */
package ralleno.esd.ssplus.components.profile.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.common.ui.AvatarLoaderVm;
import app.common.ui.AvatarProgressContract;
import app.profile.coroutines.ProfileVm;
import app.profile.ui.LogoutClickListener;
import app.profile.ui.ProfileArgs;
import app.profile.ui.ProfileAvatarObserver;
import app.profile.ui.ProfileNavigationClickListener;
import app.profile.ui.ProfileSettingsFragment;
import app.profile.ui.ProfileTabConfigurator;
import app.profile.ui.ProfileUserProgressFragment;
import app.ui.binding.DrawerNavBinding;
import app.ui.binding.MainBinding;
import app.di.vm.ViewModelFactoryImpl;
import app.i18n2.I18n;

import com.google.android.material.tabs.TabLayout;

import ralleno.esd.ssplus.core.MainActivity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;

import com.google.android.material.tabs.TabLayoutMediator;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ProfileFragment extends dagger.android.support.DaggerFragment implements AvatarProgressContract {
    /**
     * Only index 1 is filled; getBinding reads that slot, so the index must not change.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public ViewModelFactoryImpl vmFactory;
    public ProfileVm profileViewModel;
    public I18n i18n;
    public AvatarLoaderVm avatarLoaderVm;
    /**
     * Arguments are parsed lazily on first getValue; a fragment without arguments throws from
     * ArgumentsProvider.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ProfileArgs.class), new ArgumentsProvider(this));
    /**
     * The binding is built from the fragment's view on first access, so it is only valid between
     * onViewCreated and view destruction.
     */
    public final ViewBindingProperty bindingDelegate = FragmentViewBindings.viewBindingFragment(this, new BindingFactory());

    static {
        KProperty[] properties = new KProperty[2];
        properties[1] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProfileFragment.class), "binding", "getBinding()Lapp/ui/binding/MainBinding;"));
        $$delegatedProperties = properties;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The injected factory must be set before this point; a missing value throws rather than
        // returning null.
        ViewModelFactoryImpl factory = this.vmFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vmFactory");
            throw null;
        }
        // Scoped to this fragment, so the profile view model lives as long as the fragment.
        ViewModel viewModel = new ViewModelProvider(this, factory).get(ProfileVm.class);
        this.profileViewModel = (ProfileVm) viewModel;

        ViewModelFactoryImpl activityFactory = this.vmFactory;
        if (activityFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vmFactory");
            throw null;
        }
        // Scoped to the activity, so every fragment in that activity shares the same avatar view
        // model and its loaded data.
        ViewModel avatarViewModel = new ViewModelProvider(requireActivity(), activityFactory).get(AvatarLoaderVm.class);
        this.avatarLoaderVm = (AvatarLoaderVm) avatarViewModel;
        // Inflation itself is left to the base class, using the layout id passed in the
        // constructor.
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        MainBinding binding = getBinding();

        binding.iconThree.setOnClickListener(new ProfileNavigationClickListener(this));

        ViewPager2 viewPager2 = binding.viewPager;
        // Keeps one neighbouring page alive off screen, which with two pages keeps both created.
        viewPager2.setOffscreenPageLimit(1);
        viewPager2.setAdapter(new ProfileViewPagerAdapter(this));
        // binding.profileViewpager.apply {\n            offscreenPageLimit = 1\n            adapter = ProfileViewPagerAdapter(this@ProfileFragment)\n        }");

        DrawerNavBinding drawerNavBinding = ((MainActivity) requireActivity()).getBinding();
        drawerNavBinding.drawer.getSelectExtension().deselect();
        // Maps the starting tab to a drawer item id: selectedTabId 1 gives 14, and any other value
        // gives 13, for example 0 gives 13. The `false` argument is passed through to setSelection
        // unchanged.
        long drawerProfileItemId = ((ProfileArgs) navArgs.getValue()).selectedTabId == 1 ? 14L : 13L;
        drawerNavBinding.drawer.setSelection(drawerProfileItemId, false);
        TabLayout tabLayout = binding.tabLayout;
        // The mediator must be attached after the adapter is set, since it builds tabs from the
        // adapter's item count.
        new TabLayoutMediator(tabLayout, viewPager2, new ProfileTabConfigurator(this)).attach();

        // Keeps the drawer selection in sync with the selected tab
        ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                DrawerNavBinding binding = ((MainActivity) requireActivity()).getBinding();
                binding.drawer.getSelectExtension().deselect();

                // Uses the same position-to-id mapping as the initial selection; other positions
                // leave the drawer with nothing selected.
                switch (position){
                    case 1:
                        binding.drawer.setSelection(14L, false);
                        break;

                    case 0:
                        binding.drawer.setSelection(13L, false);
                        break;
                }
            }
        };
        // Registered before the jump below, so moving to a non-zero start tab also runs the drawer
        // sync.
        viewPager2.registerOnPageChangeCallback(pageChangeListener);
        viewPager2.setCurrentItem(((ProfileArgs) navArgs.getValue()).selectedTabId, false);

        // Observers tied to the view lifecycle stop getting updates once the view is destroyed.
        avatarLoaderVm.getAvatar().observe(getViewLifecycleOwner(), new ProfileAvatarObserver(this));

        profileViewModel.fetchName();

        final class NameUpdater extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                String name = (String) o;
                getBinding().titleText.setText(name);
                return Unit.INSTANCE;
            }

            public NameUpdater() {
                super(1);
            }
        }
        NameUpdater nameUpdater = new NameUpdater();
        // Observing after fetchName still works, because LiveData hands the latest value to a new
        // observer.
        profileViewModel.getName().observe(getViewLifecycleOwner(), nameUpdater::invoke);

        binding.iconOne.setOnClickListener(new LogoutClickListener(this));
        ((TextView) view.findViewById(ralleno.esd.bag.R.id.profile_logout_tv)).setText(getI18n().translate(getString(ralleno.esd.bag.R.string.home_logout_nav_title)));

        // Started last, after the avatar observer is attached, so the loaded avatar reaches it.
        avatarLoaderVm.loadAvatarData();
    }

    public final MainBinding getBinding() {
        // Reads the binding through the delegated property at slot 1; calling this before the view
        // exists throws.
        return (MainBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[1]);
    }

    public final I18n getI18n() {
        I18n i18n = this.i18n;
        if (i18n == null) {
            Intrinsics.throwUninitializedPropertyAccessException("i18n");
            throw null;
        }
        return i18n;
    }

    public static final class ProfileViewPagerAdapter extends FragmentStateAdapter {

        @Override
        public Fragment createFragment(int index) {
            // Index 0 is the user progress page; every other index gives the settings page.
            return index == 0 ? new ProfileUserProgressFragment() : new ProfileSettingsFragment();
        }

        public ProfileViewPagerAdapter(Fragment fragment) {
            super(fragment);
            Intrinsics.checkNotNullParameter(fragment, "fragment");
        }

        @Override
        public int getItemCount() {
            // Fixed at two pages, matching the position mapping used for the drawer.
            return 2;
        }
    }

    public ProfileFragment() {
        // Passing the layout id lets the base Fragment inflate fragment_profile in onCreateView.
        super(ralleno.esd.bag.R.layout.fragment_profile);
    }
}
