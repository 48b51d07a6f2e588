/*
 * Turns a fragment into its profile view binding by looking up seven required child views in
 * order. If all are found, the root and those views are wrapped in one binding object. The first
 * missing view stops the search, and its resource name is reported.
 */
package ralleno.esd.ssplus.components.profile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.MainBinding;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the profile binding (MainBinding) from the fragment's existing view. requireView() throws if the
 * view is not yet created.
 */
public final class BindingFactory extends Lambda implements Function1 {
    @Override
    public Object invoke(Object obj) {
        Fragment fragment = (Fragment) obj;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Every lookup below searches under this root view.
        View requireView = fragment.requireView();
        // `i` always holds the id currently being looked up, so when a lookup returns null it
        // still names that view. For example, if the tab layout is absent, `i` is
        // `profile_tb_tabs` when control reaches the throw.
        int i = ralleno.esd.bag.R.id.profile_logout_iv;
        ImageView imageView = (ImageView) requireView.findViewById(ralleno.esd.bag.R.id.profile_logout_iv);
        if (imageView != null) {
            i = ralleno.esd.bag.R.id.profile_name_tv;
            TextView textView = (TextView) requireView.findViewById(ralleno.esd.bag.R.id.profile_name_tv);
            if (textView != null) {
                i = ralleno.esd.bag.R.id.profile_round_photo_iv;
                ImageView imageView2 = (ImageView) requireView.findViewById(ralleno.esd.bag.R.id.profile_round_photo_iv);
                if (imageView2 != null) {
                    i = ralleno.esd.bag.R.id.profile_tb_navigation_iv;
                    ImageView imageView3 = (ImageView) requireView.findViewById(ralleno.esd.bag.R.id.profile_tb_navigation_iv);
                    if (imageView3 != null) {
                        i = ralleno.esd.bag.R.id.profile_tb_tabs;
                        TabLayout tabLayout = (TabLayout) requireView.findViewById(ralleno.esd.bag.R.id.profile_tb_tabs);
                        if (tabLayout != null) {
                            i = ralleno.esd.bag.R.id.profile_user_progress_pb;
                            ProgressBar progressBar = (ProgressBar) requireView.findViewById(ralleno.esd.bag.R.id.profile_user_progress_pb);
                            if (progressBar != null) {
                                i = ralleno.esd.bag.R.id.profile_viewpager;
                                ViewPager2 viewPager2 = (ViewPager2) requireView.findViewById(ralleno.esd.bag.R.id.profile_viewpager);
                                if (viewPager2 != null) {
                                    // The root itself must be a CoordinatorLayout; otherwise this
                                    // cast fails with ClassCastException rather than the
                                    // missing-view error.
                                    return new MainBinding((CoordinatorLayout) requireView, imageView, textView, imageView2, imageView3, tabLayout, progressBar, viewPager2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached through a null lookup; converts the id kept in `i` into a readable name for
        // the message.
        String resourceName = requireView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Arity 1 marks this as a one-parameter function.
     */
    public BindingFactory() {
        super(1);
    }
}
