/*
 * Builds the dialog's view binding from a fragment's already created view, serving as the
 * one-argument function that the view binding delegate calls. It checks the nine required child
 * views one after another and binds the root only when every lookup succeeds. Otherwise it throws,
 * naming the first view it could not find. The fragment must have a view when this runs, because
 * requireView throws if it does not.
 */
package ralleno.esd.ssplus.components.bible.ui.navigation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.databinding.DialogBibleNavBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BibleNavBindingFactory  extends Lambda implements Function1 {

  public BibleNavBindingFactory() {
    // The arity of 1 passed to Lambda matches the single argument of Function1.
    super(1);
  }

  @Override
  public Object invoke(Object fragment) {
    // The argument must be a Fragment, or the cast throws ClassCastException.
    return this.inflate((Fragment)fragment);
  }

  public final DialogBibleNavBinding inflate(Fragment fragment) {
    View view = fragment.requireView();
    // The id always holds the view currently being checked, so the final exception names the first
    // one missing; for example, if the tabs lookup returns null, id is still bible_nav_tabs when
    // control falls through.
    int id = R.id.bible_nav_bottom_div_v;
    View bottomDivider = view.findViewById(R.id.bible_nav_bottom_div_v);
    if (bottomDivider != null) {
      id = R.id.bible_nav_line_v;
      View line = view.findViewById(R.id.bible_nav_line_v);
      if (line != null) {
        id = R.id.bible_nav_tabs;
        TabLayout tabs = (TabLayout)view.findViewById(R.id.bible_nav_tabs);
        if (tabs != null) {
          id = R.id.bible_nav_tabs_container_fl;
          FrameLayout tabsContainer = (FrameLayout)view.findViewById(R.id.bible_nav_tabs_container_fl);
          if (tabsContainer != null) {
            id = R.id.bible_nav_top_bar_ll;
            LinearLayout topBar = (LinearLayout)view.findViewById(R.id.bible_nav_top_bar_ll);
            if (topBar != null) {
              id = R.id.bible_nav_top_div_v;
              View topDivider = view.findViewById(R.id.bible_nav_top_div_v);
              if (topDivider != null) {
                id = R.id.bible_nav_ver_code_tv;
                TextView versionCode = (TextView)view.findViewById(R.id.bible_nav_ver_code_tv);
                if (versionCode != null) {
                  id = R.id.bible_nav_versions_chosen_link_tv;
                  TextView versionsChosenLink = (TextView)view.findViewById(R.id.bible_nav_versions_chosen_link_tv);
                  if (versionsChosenLink != null) {
                    id = R.id.bible_nav_view_pager;
                    ViewPager2 viewPager = (ViewPager2)view.findViewById(R.id.bible_nav_view_pager);
                    if (viewPager != null) {
                      // The layout root must be a ConstraintLayout; the generated binding binds
                      // it with the views above.
                      ConstraintLayout root = (ConstraintLayout)view;
                      return DialogBibleNavBinding.bind(root);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when one of the lookups above returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
