/*
 * Hosts the app's navigation. The NavHostFragment's controller drives both the bottom navigation
 * bar and the side drawer. onCreate wires these together in order: view model, menu typeface,
 * drawer setup, destination listener, bottom bar, translated titles and logout observers. Drawer
 * entries come from createDrawerItem, which reads the lateinit menuItemTypeface, so it throws if
 * it is called before onCreate assigns that field. Back handling either closes the open drawer,
 * finishes this activity, or finishes the whole task, depending on exitOnBack.
 */
package ralleno.esd.ssplus.core

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import by.kirich1409.viewbindingdelegate.viewBinding

import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.DividerDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.iconRes
import com.mikepenz.materialdrawer.model.interfaces.selectedColorRes
import com.mikepenz.materialdrawer.model.interfaces.textColorRes

import ralleno.esd.bag.R
import app.common.ui.BaseMessageActivity
import app.ui.binding.DrawerNavBinding
import androidx.appcompat.widget.Toolbar
import app.main.DestinationChangedListener
import app.main.DrawerSetupFunction
import app.main.EmptyNavigationListener
import app.main.LogoutObserver
import app.main.StartupBackgroundRunnable
import app.main.ViewModelStateObserver
import app.di.vm.ViewModelFactoryImpl

import javax.inject.Inject

class MainActivity:BaseMessageActivity(R.layout.activity_main) {
    /**
     * Must be injected before onCreate reads it to build the view model.
     */
    @Inject
    lateinit var vmFactory: ViewModelFactoryImpl
    lateinit var viewModel: MainActivityViewModel
    lateinit var menuItemTypeface: Typeface
    /**
     * Built lazily by MainActivityViewBinder, starting from the view with id R.id.root.
     */
    val binding: DrawerNavBinding by viewBinding(MainActivityViewBinder(R.id.root))
    @JvmField
    var exitOnBack = true

    // Builds a drawer menu item; disabled items are shown in the disabled color
    fun createDrawerItem(drawerId:Long, text:String, icon:Int, enabled:Boolean=true): IDrawerItem<*> {
        // For example, enabled=false gives drawer_disabled_item as the tint for both the text and
        // the icon.
        val colorRes = if (enabled) R.color.app_bright else R.color.drawer_disabled_item
        val colorList = ContextCompat.getColorStateList(this, colorRes)
        return PrimaryDrawerItem().apply {
            identifier = drawerId
            isEnabled = enabled
            name = StringHolder(text)
            typeface = menuItemTypeface
            textColor = colorList
            textColorRes = colorRes
            iconRes =  icon
            iconColor = colorList
            isIconTinted = true
            selectedColorRes = R.color.side_bar_selected_bg
        }
    }

    /**
     * Returns null when the drawer has no DrawerLayout, otherwise Unit after opening it from the
     * start edge.
     */
    fun openDrawer(): Unit? = binding.drawer.drawerLayout?.run {
        openDrawer(GravityCompat.START)
    }

    /** The hamburger of screens with their own toolbar (BibleFragment) opens the side drawer. */
    fun openMainMenu() {
        openDrawer()
    }

    /** A screen's own toolbar becomes the activity's action bar. */
    fun setToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
    }

    /** Leaves the app: this activity and every one below it in the task finish. */
    fun exitApp() {
        finishAffinity()
    }

    // Selects the given menu item or deselects all
    fun setSelectedMenuItem(menuId:Int?) {
        // Group 0 is made non-exclusive while clearing so that every item can be unchecked. It is
        // then made exclusive again so later taps check one item at a time.
        if(menuId==null){
            with(binding.bottomNav) {
                menu.setGroupCheckable(0, true, false)
                repeat(menu.size()) {
                    menu.getItem(it).isChecked = false
                }
                menu.setGroupCheckable(0, true, true)
            }
        } else {
            // Unchecks every item while searching, then checks only the match. If no item has
            // menuId, none is explicitly checked.
            var selected: MenuItem? = null
            with(binding.bottomNav.menu) {
                repeat(size()) {
                    getItem(it).let { item ->
                        if (item.itemId == menuId) {
                            selected = item
                        }
                        item.isChecked = false
                    }
                }
            }
            selected?.isChecked = true
        }
    }

    /**
     * An open drawer is closed first. Only a second back press clears the drawer selection and
     * leaves.
     */
    override fun onBackPressed() {
        val isOpen = binding.drawer.drawerLayout?.isDrawerOpen(GravityCompat.START)
        if(isOpen!!){
            binding.drawer.drawerLayout?.closeDrawer(binding.drawer)
        } else {
            binding.drawer.selectExtension.deselect()
            if(exitOnBack) {
                exitApp()
            } else {
                finish()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scopes the view model to this activity. Registering it as a lifecycle observer lets it
        // receive this activity's lifecycle events.
        viewModel = ViewModelProvider(this, vmFactory).get(MainActivityViewModel::class.java)
        lifecycle.addObserver(viewModel)
        // Throws if the rubik_medium font cannot be loaded. Every drawer item uses this typeface.
        menuItemTypeface = ResourcesCompat.getFont(this, R.font.rubik_medium)!!
        // The cast requires main_host_fragment to be a NavHostFragment, or onCreate fails here.
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.main_host_fragment
        ) as NavHostFragment
        val navController = navHostFragment.navController
        val drawer = binding.drawer
        // Applies the drawer configuration in one batch, invalidating the view once
        drawer.apply { DrawerSetupFunction(this@MainActivity, navController).invoke(this) }

        navController.addOnDestinationChangedListener(DestinationChangedListener(this))
        // Ties bottom bar selection to the controller. Reselecting the current item is routed to a
        // separate listener.
        binding.bottomNav.setupWithNavController(navController)
        binding.bottomNav.setOnNavigationItemReselectedListener(
            EmptyNavigationListener.INSTANCE
        )
        // Runs after setupWithNavController, so the translated titles replace those from the menu
        // resource.
        updateMenuTitles()
        // Both observers are bound to this activity's lifecycle and stop receiving events when it
        // is destroyed.
        viewModel.logOutEvent.observe(this, ViewModelStateObserver(this))
        viewModel.onLoggedOutEvent.observe(this, LogoutObserver(this))
    }

    /**
     * Identifiers are not in list order: the evening readings item uses 18 and sits after 7.
     * Divider items carry no identifier. Items 3, 5, 9, 10 and 12 are created disabled.
     */
    fun createDrawerItems(): ArrayList<IDrawerItem<*>> = arrayListOf(
        createDrawerItem(1L, translateString(R.string.home_nav_title), R.drawable.ic_main_feed),
        DividerDrawerItem(),
        createDrawerItem(2L, translateString(R.string.bible_title), R.drawable.ic_main_bible),
        createDrawerItem(3L, translateString(R.string.bible_plans_nav_title),R.drawable.ic_drawer_book, false),
        createDrawerItem(4L, translateString(R.string.verses_nav_title),R.drawable.ic_drawer_images_round, true),
        createDrawerItem(5L, translateString(R.string.pray_nav_title),R.drawable.ic_drawer_pray, false),
        DividerDrawerItem(),
        createDrawerItem(6L, translateString(R.string.ss_title), R.drawable.ic_main_sschool),
        createDrawerItem(7L, translateString(R.string.reading_type_morning), R.drawable.ic_main_morning_readings),
        createDrawerItem(18L, translateString(R.string.reading_type_evening), R.drawable.ic_main_evening_readings),
        createDrawerItem(8L, translateString(R.string.periodicals_title), R.drawable.ic_periodicals),
        createDrawerItem(9L, translateString(R.string.groups_nav_title),R.drawable.ic_drawer_small_groups, false),
        createDrawerItem(10L, translateString(R.string.news_nav_title),R.drawable.ic_drawer_hope_news, false),
        DividerDrawerItem(),
        createDrawerItem(13L, translateString(R.string.profile_nav_title), R.drawable.ic_drawer_profile),
        createDrawerItem(14L, translateString(R.string.settings_nav_title), R.drawable.ic_drawer_settings),
        DividerDrawerItem(),
        createDrawerItem(11L, translateString(R.string.about_project_nav_title), R.drawable.ic_drawer_about),
        createDrawerItem(12L, translateString(R.string.faq_nav_title),R.drawable.ic_drawer_question, false),
        DividerDrawerItem(),
        createDrawerItem(15L, translateString(R.string.privacy_nav_title), R.drawable.ic_drawer_privacy_policy),
        createDrawerItem(16L, translateString(R.string.terms_nav_title), R.drawable.ic_drawer_terms_of_use),
        createDrawerItem(17L, translateString(R.string.home_logout_nav_title), R.drawable.ic_drawer_exit)
    )
    /**
     * Each resume posts a fresh StartupBackgroundRunnable.
     */
    override fun onResume() {
        super.onResume()
        scheduleDelayedTask()
    }

    fun scheduleDelayedTask(){
        // A new Handler is created on every call. The runnable runs on the main thread 500 ms
        // later, and nothing here cancels a pending post.
        Handler(Looper.getMainLooper()).postDelayed(StartupBackgroundRunnable(this),
            500)
    }

    fun setBottomNavVisible(visible:Boolean){
        binding.bottomNav.visibility = if(visible) View.VISIBLE else View.GONE
    }

    /**
     * The resource string itself serves as the key passed to i18n.translate.
     */
    fun translateString(keyResId: Int): String = i18n.translate(getString(keyResId))

    /**
     * findItem returns null for an id missing from the menu, so that title is skipped rather than
     * failing.
     */
    fun updateMenuTitles(){
        binding.bottomNav.menu.findItem(R.id.feedFragment)?.title =
            i18n.translate(getString(R.string.home_bottom_nav_title))
        binding.bottomNav.menu.findItem(R.id.bibleFragment)?.title =
            i18n.translate(getString(R.string.bible_title))
        binding.bottomNav.menu.findItem(R.id.sSchoolGuideListFragment)?.title =
            i18n.translate(getString(R.string.ss_title))
        binding.bottomNav.menu.findItem(R.id.readingsFragment)?.title =
            i18n.translate(getString(R.string.reading_type_morning))
        binding.bottomNav.menu.findItem(R.id.eveningReadingsFragment)?.title =
            i18n.translate(getString(R.string.reading_type_evening))
    }
}
