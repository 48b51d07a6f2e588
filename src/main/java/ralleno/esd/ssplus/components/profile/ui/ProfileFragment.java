package ralleno.esd.ssplus.components.profile.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import app.base.core.databinding.FragmentProfileBinding;
import app.di.vm.ViewModelFactoryImpl;
import app.i18n2.I18n;

import com.google.android.material.tabs.TabLayout;

import ralleno.esd.ssplus.core.MainActivity;

import h.r.ViewModel;
import h.r.ViewModelProvider;
import h.r.ViewModelStore;
import h.v.NavArgsLazy;

import j.g.a.f.c0.TabLayoutMediator;

import java.util.Objects;

import m.Unit;
import m.r.b.Function1;
import m.r.c.Intrinsics;
import m.r.c.Lambda;
import m.r.c.PropertyReference1Impl;
import m.r.c.Reflection;
import m.u.KProperty;

/**
 * Profile screen with two tabs, user progress and settings, kept in sync with the drawer's
 * selected item.
 */
public final class ProfileFragment extends k.b.e.b implements AvatarProgressContract {
    public static final KProperty<Object>[] $$delegatedProperties;
    public ViewModelFactoryImpl vmFactory;
    public ProfileVm profileViewModel;
    public I18n i18n;
    public AvatarLoaderVm avatarLoaderVm;
    /**
     * Nav args are parsed lazily on the first getValue(). They throw if the fragment has no
     * arguments bundle.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.a(ProfileArgs.class), new ArgumentsProvider(this));
    public final i.a.a.d_2 bindingDelegate = h.b0.v.r(this, new BindingFactory());

    static {
        // Only index 1 is filled. getBinding() reads $$delegatedProperties[1], so the index must
        // stay 1.
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.a(ProfileFragment.class), "binding", "getBinding()Ldeepvision/esd/ssplus/databinding/FragmentProfileBinding;");
        Objects.requireNonNull(Reflection.a);
        properties[1] = bindingProperty;
        $$delegatedProperties = properties;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.e(layoutInflater, "inflater");
        // vmFactory must be injected before onCreateView. If it is missing, creation aborts here.
        ViewModelFactoryImpl factory = this.vmFactory;
        if (factory == null) {
            Intrinsics.l("vmFactory");
            throw null;
        }
        // ProfileVm is scoped to this fragment's store, so it is recreated along with the
        // fragment.
        ViewModelStore viewModelStore = getViewModelStore();
        String canonicalName = ProfileVm.class.getCanonicalName();
        // Local and anonymous classes have no canonical name, so they cannot form a store key.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same key format as ViewModelProvider's default key, so ViewModelProvider.get finds the
        // same instance.
        String key = j.b.b.a.a_2.n("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        ViewModel viewModel = viewModelStore.a.get(key);
        // An existing instance is reused. Otherwise a new one is stored, and any value it replaces
        // gets onCleared().
        if (ProfileVm.class.isInstance(viewModel)) {
            if ((Object) factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) (Object) factory).onRequery(viewModel);
            }
        } else {
            viewModel = (Object) factory instanceof ViewModelProvider.KeyedFactory
                    ? ((ViewModelProvider.KeyedFactory) (Object) factory).create(key, ProfileVm.class)
                    : factory.create(ProfileVm.class);
            ViewModel previousViewModel = viewModelStore.a.put(key, viewModel);
            if (previousViewModel != null) {
                previousViewModel.onCleared();
            }
        }
        Intrinsics.d(viewModel, "ViewModelProvider(this, provider).get(VM::class.java)");
        this.profileViewModel = (ProfileVm) viewModel;

        ViewModelFactoryImpl activityFactory = this.vmFactory;
        if (activityFactory == null) {
            Intrinsics.l("vmFactory");
            throw null;
        }
        // AvatarLoaderVm lives in the activity's store, so it is shared with other fragments of
        // the same activity.
        ViewModelStore activityViewModelStore = requireActivity().getViewModelStore();
        String avatarCanonicalName = AvatarLoaderVm.class.getCanonicalName();
        if (avatarCanonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String avatarKey = j.b.b.a.a_2.n("androidx.lifecycle.ViewModelProvider.DefaultKey:", avatarCanonicalName);
        ViewModel avatarViewModel = activityViewModelStore.a.get(avatarKey);
        if (AvatarLoaderVm.class.isInstance(avatarViewModel)) {
            if ((Object) activityFactory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) (Object) activityFactory).onRequery(avatarViewModel);
            }
        } else {
            avatarViewModel = (Object) activityFactory instanceof ViewModelProvider.KeyedFactory
                    ? ((ViewModelProvider.KeyedFactory) (Object) activityFactory).create(avatarKey, AvatarLoaderVm.class)
                    : activityFactory.create(AvatarLoaderVm.class);
            ViewModel previousAvatarViewModel = activityViewModelStore.a.put(avatarKey, avatarViewModel);
            if (previousAvatarViewModel != null) {
                previousAvatarViewModel.onCleared();
            }
        }
        Intrinsics.d(avatarViewModel, "ViewModelProvider(requireActivity(), provider).get(VM::class.java)");
        this.avatarLoaderVm = (AvatarLoaderVm) avatarViewModel;
        // Super runs after both view models are assigned, so they exist before the view is
        // inflated.
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.e(view, "view");
        super.onViewCreated(view, bundle);
        FragmentProfileBinding binding = getBinding();

        binding.iconThree.setOnClickListener(new ProfileNavigationClickListener(this));

        ViewPager2 viewPager2 = binding.profileViewpager;
        // With only two pages, a limit of 1 keeps the non-visible page alive too.
        viewPager2.setOffscreenPageLimit(1);
        viewPager2.setAdapter(new ProfileViewPagerAdapter(this));
        Intrinsics.d(viewPager2, "binding.profileViewpager.apply {\n            offscreenPageLimit = 1\n            adapter = ProfileViewPagerAdapter(this@ProfileFragment)\n        }");

        // This cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException.
        DrawerNavBinding drawerNavBinding = ((MainActivity) requireActivity()).getBinding();
        drawerNavBinding.drawer.getSelectExtension().l();
        // Tab 1 maps to drawer item 14 and any other tab to 13. For example, selectedTabId 0
        // selects 13. The page callback below uses the same mapping.
        long drawerProfileItemId = ((ProfileArgs) navArgs.getValue()).selectedTabId == 1 ? 14L : 13L;
        drawerNavBinding.drawer.k(drawerProfileItemId, false);
        TabLayout tabLayout = binding.profileTbTabs;
        Intrinsics.d(tabLayout, "binding.profileTbTabs");
        new TabLayoutMediator(tabLayout, viewPager2, new ProfileTabConfigurator(this)).a();

        // Keeps the drawer selection in sync with the selected tab
        ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void c(int position) {
                DrawerNavBinding binding = ((MainActivity) requireActivity()).getBinding();
                binding.drawer.getSelectExtension().l();

                // Only positions 0 and 1 select a drawer item, which matches the adapter's two
                // pages.
                switch (position){
                    case 1:
                        binding.drawer.k(14L, false);
                        break;

                    case 0:
                        binding.drawer.k(13L, false);
                        break;
                }
            }
        };
        viewPager2.p.a.add(pageChangeListener);
        viewPager2.c(((ProfileArgs) navArgs.getValue()).selectedTabId, false);

        // Observed with the view lifecycle owner, so the observer goes away when the view is
        // destroyed while the fragment lives on.
        avatarLoaderVm.avatar.f(getViewLifecycleOwner(), new ProfileAvatarObserver(this));

        profileViewModel.fetchName();

        final class NameUpdater extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                String name = (String) o;
                getBinding().titleText.setText(name);
                return Unit.a;
            }

            public NameUpdater() {
                super(1);
            }
        }
        j.h.b.a_2.l0(this, profileViewModel.name, new NameUpdater());

        binding.iconOne.setOnClickListener(new LogoutClickListener(this));

        // Avatar loading is started last, after the avatar observer has been registered.
        avatarLoaderVm.loadAvatarData();
    }

    public final FragmentProfileBinding getBinding() {
        // Delegated lookup through the binding property descriptor stored at index 1.
        return (FragmentProfileBinding) this.bindingDelegate.a(this, $$delegatedProperties[1]);
    }

    /**
     * i18n must be injected before use, or this throws.
     */
    public final I18n getI18n() {
        I18n i18n = this.i18n;
        if (i18n == null) {
            Intrinsics.l("i18n");
            throw null;
        }
        return i18n;
    }

    public static final class ProfileViewPagerAdapter extends FragmentStateAdapter {

        @Override
        public Fragment createFragment(int index) {
            // Index 0 is the progress page; any other index gives the settings page.
            return index == 0 ? new ProfileUserProgressFragment() : new ProfileSettingsFragment();
        }

        public ProfileViewPagerAdapter(Fragment fragment) {
            super(fragment);
            Intrinsics.e(fragment, "fragment");
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    public ProfileFragment() {
        // BindingFactory expects this layout to contain all seven profile view ids under a
        // CoordinatorLayout root.
        super(ralleno.esd.bag.R.layout.fragment_profile);
    }
}
