/*
 * Click handler that finds the fragment's NavController and navigates to the profile destination
 * with no arguments, options or extras.
 */
package app.ui.avatar;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.bag.R;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToProfileListener
  implements View.OnClickListener
{
  public final AvatarFragment fragment;
  
  public NavigateToProfileListener(AvatarFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    AvatarFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
    // findNavController searches up from the fragment for its NavHostFragment and throws if the
    // fragment is not inside one.
    NavController controller = NavHostFragment.findNavController(fragment);
    Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
    controller.navigate(R.id.profileFragment, null, null, null);
  }
}
