/*
 * Shows one page of the benefits tour. The pager creates it with a BenefitsPage stored under the
 * "page" argument, and once the view exists the page's background, image, icon and description are
 * put into the layout. Views are reached through a lazily built binding: BindingFactory creates it
 * from the fragment's root view, and getBinding reads it through the delegated property registered
 * in the static block.
 */
package startup.appbenefits.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.common.ui.BaseMvvmFragment;
import app.ui.binding.ImageTripleBinding;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.startup.appBenefits.ui.BenefitsPage;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AppBenefitsPageFragment extends BaseMvvmFragment {
    /**
     * The delegate builds the binding on first access and returns the same binding on later reads.
     */
    public final ViewBindingProperty binding$delegate;
    public static final AppBenefitsPageFragment.BenefitsPageCompanion companion = new AppBenefitsPageFragment.BenefitsPageCompanion((DefaultConstructorMarker) null);
    public static final KProperty<Object>[] $$delegatedProperties;

    public AppBenefitsPageFragment() {
        super(R.layout.fragment_startup_benefit);
        // The factory runs only when the binding is first read, so creating the delegate here
        // needs no view yet.
        this.binding$delegate = FragmentViewBindings.viewBindingFragment(this, new BindingFactory());
    }

    public final ImageTripleBinding getBinding() {
        // Reading while the fragment has no view makes the factory's requireView throw, so call
        // this only while the view exists, as onViewCreated does.
        return (ImageTripleBinding) binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Anything other than a BenefitsPage under "page", including a missing key, leaves
            // page null, and the views keep whatever the layout defines.
            Serializable serializable = arguments.getSerializable("page");
            BenefitsPage page;
            if (serializable instanceof BenefitsPage) {
                page = (BenefitsPage) serializable;
            } else {
                page = null;
            }

            if (page != null) {
                getBinding().firstImage.setImageResource(page.getBackgroundRes());
                getBinding().thirdImage.setImageResource(page.getImageRes());
                getBinding().secondImage.setImageResource(page.getIconRes());
                TextView label = getBinding().label;
                Intrinsics.checkNotNullExpressionValue(label, "binding.startupBenefitTitleTv");
                t(label, page.getDescriptionTextKey());
            }
        }
    }

    static {
        // The single property entry is the one getBinding passes to the delegate as index 0.
        KProperty[] properties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppBenefitsPageFragment.class), "binding", "getBinding()Ldeepvision/esd/ssplus/databinding/FragmentStartupBenefitBinding;"))};
        $$delegatedProperties = properties;
    }

    public static final class BenefitsPageCompanion {
        public BenefitsPageCompanion(DefaultConstructorMarker marker) {
        }
    }

    /** Binds the page layout of the given fragment's view. */
    public static final class BindingFactory extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            Fragment fragment = (Fragment) o;
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            View view = fragment.requireView();
            // missingId is moved forward before each lookup, so when a lookup returns null it
            // still names the view that failed. For example, if the icon view is absent, the
            // exception message gives the resource name of startup_benefit_icon_iv.
            int missingId = R.id.startup_benefit_bg_iv;
            ImageView backgroundView = (ImageView) view.findViewById(R.id.startup_benefit_bg_iv);
            if (backgroundView != null) {
                missingId = R.id.startup_benefit_icon_iv;
                ImageView iconView = (ImageView) view.findViewById(R.id.startup_benefit_icon_iv);
                if (iconView != null) {
                    missingId = R.id.startup_benefit_image;
                    ImageView imageView = (ImageView) view.findViewById(R.id.startup_benefit_image);
                    if (imageView != null) {
                        missingId = R.id.startup_benefit_title_tv;
                        TextView titleView = (TextView) view.findViewById(R.id.startup_benefit_title_tv);
                        if (titleView != null) {
                            // The root view is cast to ConstraintLayout, so the layout's root must
                            // be one or this cast throws.
                            return new ImageTripleBinding((ConstraintLayout) view, backgroundView, iconView, imageView, titleView);
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public BindingFactory() {
            // The arity 1 passed to Lambda matches the single fragment parameter of invoke.
            super(1);
        }
    }
}
