/*
 * Builds the fragment's view binding when the binding delegate invokes it with the fragment. It
 * reads the fragment's view, confirms the spinner, list, spinner header and title are all present,
 * and only then binds. requireView throws if the fragment has no view yet.
 */
package app.bible.ui.navigation.versions;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ralleno.esd.ssplus.databinding.FragmentBibleNavVersionsBinding;

import ralleno.esd.bag.R;

import kotlin.jvm.internal.Intrinsics;

public final class BindingFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1
{
  @Override public Object invoke(Object owner)
  {
    Fragment fragment = (Fragment) owner;
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    View root = fragment.requireView();
    // missingId is advanced before each lookup, so the exception names the first absent view; a
    // missing list reports bible_nav_versions_rv.
    int missingId = R.id.bible_nav_versions_lang_spinner;
    Spinner spinner = (Spinner) root.findViewById(R.id.bible_nav_versions_lang_spinner);
    if (spinner != null)
    {
      missingId = R.id.bible_nav_versions_rv;
      RecyclerView list = (RecyclerView) root.findViewById(R.id.bible_nav_versions_rv);
      if (list != null)
      {
        missingId = R.id.bible_nav_versions_spinner_header_tv;
        TextView spinnerHeaderText = (TextView) root.findViewById(R.id.bible_nav_versions_spinner_header_tv);
        if (spinnerHeaderText != null)
        {
          missingId = R.id.bible_nav_versions_title_tv;
          TextView titleText = (TextView) root.findViewById(R.id.bible_nav_versions_title_tv);
          if (titleText != null)
          {
            return FragmentBibleNavVersionsBinding.bind(root);
          }
        }
      }
    }
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public BindingFactory()
  {
    // Arity 1: invoke takes the owning fragment.
    super(1);
  }
}
