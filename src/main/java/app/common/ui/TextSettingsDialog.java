/*
 * A bottom sheet for picking the reading font size. onAttach injects i18n and textSettings, and
 * onViewCreated needs both. It fills a horizontal list with a FontSizeAdapter preset to the stored
 * size and sets a translated title. Picking a size stores it as a float, runs every subscriber of
 * FontSizePreferences, then closes the sheet. The view binding is built lazily on first access by
 * finding three views and throwing if any is absent. MenuHelper adds an always-visible toolbar
 * item whose click is handled by ShowDialogMenuListener with the given FragmentManager.
 */
package app.common.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.i18n2.I18n;
import app.ui.binding.DialogCommonTextSettingsBinding;
import app.ui.fontsize.FontSizeAdapter;
import app.ui.fontsize.FontSizePreferences;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.core.textsettings.FontSize;

import java.util.Iterator;

public final class TextSettingsDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
	public static final MenuHelper Companion = new MenuHelper(null);
	public static final String TAG = TextSettingsDialog.class.getCanonicalName() + "_TAG";
	/**
	 * Filled by injection in onAttach. It is read in onViewCreated and on every selection, so it
	 * must be set before the view exists.
	 */
	public FontSizePreferences textSettings;
	/**
	 * The lambda runs on first getBinding call. requireView throws if the view is not yet created,
	 * so the binding is only usable from onViewCreated onward.
	 */
	public final by.kirich1409.viewbindingdelegate.ViewBindingProperty binding = by.kirich1409.viewbindingdelegate.FragmentViewBindings.viewBindingFragment(this, new kotlin.jvm.functions.Function1() {
		// Binds the dialog's views and fails when one of them is missing
		@Override
		public Object invoke(Object o) {
			Fragment fragment = (Fragment) o;
			View root = fragment.requireView();
			// missingId always names the view being looked up next. If, for example, the divider
			// is found but the list is not, the exception names common_text_settings_rv.
			int missingId = R.id.common_text_setting_tip_div;
			View tipDivider = root.findViewById(R.id.common_text_setting_tip_div);
			if (tipDivider != null) {
				missingId = R.id.common_text_settings_rv;
				RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.common_text_settings_rv);
				if (recyclerView != null) {
					missingId = R.id.common_text_settings_title_tv;
					TextView textView = (TextView) root.findViewById(R.id.common_text_settings_title_tv);
					if (textView != null) {
						return new DialogCommonTextSettingsBinding((ConstraintLayout) root, tipDivider, recyclerView, textView);
					}
				}
			}
			// Resolves the id to its full resource name so the exception message is readable.
			String resourceName = root.getResources().getResourceName(missingId);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
	});

	/**
	 * Property metadata passed to the delegate's getValue. The single entry describes the binding
	 * property.
	 */
	public static final kotlin.reflect.KProperty<Object>[] properties = new kotlin.reflect.KProperty[]{
		kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextSettingsDialog.class), "binding", "getBinding()Ldeepvision/esd/ssplus/databinding/DialogCommonTextSettingsBinding;"))
	};

	public I18n i18n;

	private DialogCommonTextSettingsBinding getBinding() {
		return (DialogCommonTextSettingsBinding) binding.getValue(this, properties[0]);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Must come after super.onAttach and before onViewCreated, which reads the injected i18n
		// and textSettings.
		dagger.android.support.AndroidSupportInjection.inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		return layoutInflater.inflate(R.layout.dialog_common_text_settings, viewGroup);
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		FontSizeAdapter fontSizeAdapter = new FontSizeAdapter();
		fontSizeAdapter.onSizeSelected = new kotlin.jvm.functions.Function1<FontSize, kotlin.Unit>() {
			@Override
			public kotlin.Unit invoke(FontSize o) {
				FontSize fontSize = (FontSize) o;
				FontSizePreferences fontSizePreferences = TextSettingsDialog.this.textSettings;
				// Store the chosen size and notify every listener
				fontSizePreferences.prefs.put("font_size_key", fontSize.toFloat());
				Iterator<kotlin.jvm.functions.Function0<kotlin.Unit>> iterator = fontSizePreferences.subscribers.iterator();
				while (iterator.hasNext()) {
					iterator.next().invoke();
				}
				// A single pick finishes the dialog, and there is no separate confirm step.
				TextSettingsDialog.this.dismiss();
				return kotlin.Unit.INSTANCE;
			}
		};
		FontSizePreferences fontSizePreferences = this.textSettings;
		// Preselects the stored size. notifyDataSetChanged redraws rows so the highlight matches
		// before the adapter is attached.
		fontSizeAdapter.selectedSize = fontSizePreferences.getFontSize();
		fontSizeAdapter.notifyDataSetChanged();
		DialogCommonTextSettingsBinding binding2 = getBinding();
		binding2.list.setAdapter(fontSizeAdapter);
		// Orientation 0 is horizontal, and false keeps the normal left-to-right order.
		binding2.list.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
		TextView textView = getBinding().emptyText;
		String string = getString(R.string.common_text_setting_title);
		// The title comes from the string resource passed through I18n, and it goes into the
		// binding field named emptyText.
		textView.setText(this.i18n.translate(string));
	}

	public static final class MenuHelper {
		public MenuHelper(kotlin.jvm.internal.DefaultConstructorMarker marker) {
		}

		@SuppressLint({"AlwaysShowAction"})
		public final void addFontSizeItem(Menu menu, FragmentManager fragmentManager, I18n i18n, Context context) {
			String title = context.getString(R.string.common_font_size_title);
			// Group 0, item id 898 and order 0. The title is translated before display.
			MenuItem item = menu.add(0, 898, 0, i18n.translate(title));
			item.setIcon(R.drawable.ic_common_text_settings);
			// Flag 2 is show-as-action-always, which the lint suppression above allows.
			item.setShowAsActionFlags(2);
			item.setOnMenuItemClickListener(new ShowDialogMenuListener(fragmentManager));
		}
	}
}
