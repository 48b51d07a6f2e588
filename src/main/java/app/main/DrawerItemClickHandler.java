/*
 * Turns a drawer click into at most one navigation call or a logout prompt, chosen by the item's
 * numeric identifier through an if/else chain. The current destination id is read once up front
 * and compared against every screen that belongs to the clicked section, so tapping a section
 * while inside any of its sub-screens keeps the user where they are. The two readings items
 * instead compare the readingType argument of the current back-stack entry.
 * DestinationChangedListener highlights the matching drawer item once the destination actually
 * changes.
 */
package app.main;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.navigation.NavController;

import app.readings.ui2.ReadingsFragmentArgs;
import app.startup.privacy.ui.PrivacyAndTermsFragmentArgs;

import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType;
import ralleno.esd.ssplus.components.startup.privacyAndTerms.ui.PrivacyAndTermsFragment;
import ralleno.esd.ssplus.core.MainActivity;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.appcompat.app.AlertDialog;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.io.Serializable;

import kotlin.jvm.functions.Function3;

// Navigates according to the clicked drawer item's identifier, skipping destinations that are already shown.
public final class DrawerItemClickHandler extends kotlin.jvm.internal.Lambda implements Function3 {
    public final NavController $navController;
    public final MainActivity activity;

    public DrawerItemClickHandler(NavController navController, MainActivity mainActivity) {
        super(3);
        this.$navController = navController;
        this.activity = mainActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // valueOf holds the current destination id, or null when the controller has no current
        // destination; null passes every "not already here" test below, so navigation then always
        // happens.
        Integer valueOf;
        Integer num;
        View view = (View) obj;
        IDrawerItem<?> iDrawerItem = (IDrawerItem<?>) obj2;
        ((Number) obj3).intValue();
        NavDestination currentDestination = this.$navController.getCurrentDestination();
        if (currentDestination == null) {
            valueOf = null;
        } else {
            valueOf = Integer.valueOf(currentDestination.getId());
        }
        // Compared as a long against the same numbers that DestinationChangedListener passes to
        // setSelection.
        long identifier = iDrawerItem.getIdentifier();
        if (identifier == 1) {
            num = Integer.valueOf(ralleno.esd.bag.R.id.feedFragment);
            if (valueOf == null || valueOf.intValue() != ralleno.esd.bag.R.id.feedFragment) {
                this.$navController.navigate(num.intValue(), null, null, null);
            }
        } else if (identifier == 2) {
            num = Integer.valueOf(ralleno.esd.bag.R.id.bibleFragment);
            if (valueOf == null || valueOf.intValue() != ralleno.esd.bag.R.id.bibleFragment) {
                this.$navController.navigate(num.intValue(), null, null, null);
            }
        } else if (identifier == 6) {
            num = Integer.valueOf(ralleno.esd.bag.R.id.sSchoolGuideListFragment);
            // Each nested check adds one more school screen that counts as already inside this
            // section: guide list, day list, lesson list, day and notes. Navigation happens only
            // when the current screen is none of them.
            if (valueOf == null || valueOf.intValue() != ralleno.esd.bag.R.id.sSchoolGuideListFragment) {
                if (valueOf == null || valueOf.intValue() != ralleno.esd.bag.R.id.sSchoolDayListFragment) {
                    if (valueOf == null || valueOf.intValue() != ralleno.esd.bag.R.id.sSchoolLessonListFragment) {
                        if (valueOf == null || valueOf.intValue() != ralleno.esd.bag.R.id.sSchoolDayFragment) {
                            if (valueOf == null || valueOf.intValue() != ralleno.esd.bag.R.id.sSchoolNotesFragment) {
                                this.$navController.navigate(num.intValue(), null, null, null);
                            }
                        }
                    }
                }
            }
        } else {
            Bundle bundle = null;
            // Readings are told apart by the current back-stack entry's readingType argument, not
            // by its destination id, so any screen already holding MORNING is left alone. With no
            // entry, no arguments or no such key, readingType stays null and the morning screen is
            // opened.
            if (identifier == 7) {
                NavBackStackEntry currentBackStackEntry = this.$navController.getCurrentBackStackEntry();
                Object readingType = null;
                if (currentBackStackEntry != null) {
                    Bundle arguments = currentBackStackEntry.getArguments();
                    if (arguments != null) {
                        readingType = arguments.get("readingType");
                    }
                }
                ReadingType readingType2 = ReadingType.MORNING;
                // Reference comparison is enough here because each enum constant is a single
                // instance.
                if (readingType != readingType2) {
                    bundle = new ReadingsFragmentArgs(null, readingType2, 1).toBundle();
                    this.$navController.navigate(ralleno.esd.bag.R.id.readingsFragment, bundle, null, null);
                }
            } else if (identifier == 18) {
                NavBackStackEntry currentBackStackEntry2 = this.$navController.getCurrentBackStackEntry();
                Object readingType3 = null;
                if (currentBackStackEntry2 != null) {
                    Bundle arguments2 = currentBackStackEntry2.getArguments();
                    if (arguments2 != null) {
                        readingType3 = arguments2.get("readingType");
                    }
                }
                ReadingType readingType4 = ReadingType.EVENING;
                // Mirrors the morning case with EVENING and the evening destination, so switching
                // between the two readings items always navigates.
                if (readingType4 != readingType3) {
                    bundle = new ReadingsFragmentArgs(null, readingType4, 1).toBundle();
                    this.$navController.navigate(ralleno.esd.bag.R.id.eveningReadingsFragment, bundle, null, null);
                }
            } else if (identifier == 8) {
                num = Integer.valueOf(ralleno.esd.bag.R.id.periodicalsHomeFragment);
                // Periodicals home, years, issues and articles all count as already inside this
                // section.
                if (valueOf == null || valueOf.intValue() != ralleno.esd.bag.R.id.periodicalsHomeFragment) {
                    if (valueOf == null || valueOf.intValue() != ralleno.esd.bag.R.id.periodicalsYearsFragment) {
                        if (valueOf == null || valueOf.intValue() != ralleno.esd.bag.R.id.issuesFragment) {
                            if (valueOf == null || valueOf.intValue() != ralleno.esd.bag.R.id.articlesFragment) {
                                this.$navController.navigate(num.intValue(), null, null, null);
                            }
                        }
                    }
                }
            } else if (identifier == 4) {
                num = Integer.valueOf(ralleno.esd.bag.R.id.studyFragment);
                // Study and studyByCards both count as already inside the study section.
                if (valueOf == null || valueOf.intValue() != ralleno.esd.bag.R.id.studyFragment) {
                    if (valueOf == null || valueOf.intValue() != ralleno.esd.bag.R.id.studyByCardsFragment) {
                        this.$navController.navigate(num.intValue(), null, null, null);
                    }
                }
            } else if (identifier == 11) {
                num = Integer.valueOf(ralleno.esd.bag.R.id.aboutAppFragmentMainGraph);
                if (valueOf == null || valueOf.intValue() != ralleno.esd.bag.R.id.aboutAppFragmentMainGraph) {
                    this.$navController.navigate(num.intValue(), null, null, null);
                }
            } else if (identifier != 12) {
                if (identifier != 13) {
                    // Unlike identifier 13, this always navigates, even from the profile screen,
                    // and passes selectedTabId 1 in a plain bundle.
                    if (identifier == 14) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("selectedTabId", 1);
                        this.$navController.navigate(ralleno.esd.bag.R.id.profileFragment, bundle2, null, null);
                    } else if (identifier == 15) {
                        // No bundle is passed here, unlike identifier 16, which sets screenType
                        // and fromMainGraph.
                        this.$navController.navigate(ralleno.esd.bag.R.id.privacyAndTermsFragmentMainGraph, null, null, null);
                    } else if (identifier == 16) {
                        NavController navController = this.$navController;
                        PrivacyAndTermsFragmentArgs privacyAndTermsFragmentArgs = new PrivacyAndTermsFragmentArgs(PrivacyAndTermsFragment.ScreenType.TERMS_OF_USE, false, 2);
                        Bundle bundle3 = new Bundle();
                        // Builds the bundle by hand from the args object. screenType is stored
                        // with putParcelable or putSerializable, depending on which interface its
                        // enum type implements, and is left out when it implements neither.
                        if (Parcelable.class.isAssignableFrom(PrivacyAndTermsFragment.ScreenType.class)) {
                            bundle3.putParcelable("screenType", (Parcelable) (Object) privacyAndTermsFragmentArgs.screenType);
                        } else if (Serializable.class.isAssignableFrom(PrivacyAndTermsFragment.ScreenType.class)) {
                            bundle3.putSerializable("screenType", privacyAndTermsFragmentArgs.screenType);
                        }
                        bundle3.putBoolean("fromMainGraph", privacyAndTermsFragmentArgs.fromMainGraph);
                        navController.navigate(ralleno.esd.bag.R.id.privacyAndTermsFragmentMainGraph, bundle3, null, null);
                    } else if (identifier == 17) {
                        // Ask for confirmation before logging out.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                        MainActivity mainActivity = this.activity;
                        builder.setMessage(mainActivity.getI18n().translate(mainActivity.getString(ralleno.esd.bag.R.string.profile_logout_confirmation)));
                        // Only the positive button acts, handing the logout to
                        // LogoutConfirmListener; the negative button has no listener, so it just
                        // dismisses the dialog.
                        builder.setPositiveButton(this.activity.getI18n().translate(this.activity.getString(ralleno.esd.bag.R.string.common_yes)), new LogoutConfirmListener(this.activity));
                        builder.setNegativeButton(this.activity.getI18n().translate(this.activity.getString(ralleno.esd.bag.R.string.common_no)), null);
                        builder.create().show();
                        // The logout item is not a destination, so its selection is cleared right
                        // away instead of waiting for DestinationChangedListener.
                        this.activity.getBinding().drawer.getSelectExtension().deselect();
                    }
                } else if (valueOf == null || valueOf.intValue() != ralleno.esd.bag.R.id.profileFragment) {
                    // Profile and profile editing both count as already inside the profile
                    // section.
                    if (valueOf == null || valueOf.intValue() != ralleno.esd.bag.R.id.profileEditingFragment) {
                        this.$navController.navigate(ralleno.esd.bag.R.id.profileFragment, null, null, null);
                    }
                }
            } else {
                num = Integer.valueOf(ralleno.esd.bag.R.id.faqFragment);
                if (valueOf == null || valueOf.intValue() != ralleno.esd.bag.R.id.faqFragment) {
                    this.$navController.navigate(num.intValue(), null, null, null);
                }
            }
        }
        // Every branch returns false, so the click is never reported to the drawer as consumed.
        return Boolean.FALSE;
    }
}
