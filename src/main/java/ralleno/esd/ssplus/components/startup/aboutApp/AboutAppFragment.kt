/*
 * Shows a fixed description of the app in a WebView under a toolbar whose look depends on the
 * fromMainGraph argument. In the main graph the toolbar gets the menu icon and an avatar view fed
 * by the activity-scoped AvatarLoaderVm; otherwise it gets a back arrow. The text comes from
 * string resources, is HTML-escaped and is loaded as a small local page, so the page's progress
 * view is hidden at once.
 */
package ralleno.esd.ssplus.components.startup.aboutApp

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider

import app.common.ui.AvatarLoaderVm
import app.common.ui.BaseMvvmFragment
import startup.aboutapp.listeners.AboutAppAvatarObserver
import startup.aboutapp.listeners.AboutAppFragmentArgs
import startup.aboutapp.listeners.AboutAppNavigateUpListener
import startup.aboutapp.listeners.AboutAppOpenMainListener
import startup.aboutapp.listeners.AboutAppProfileClickListener

import ralleno.esd.bag.R
import ralleno.esd.ssplus.core.MainActivity

/**
 * About the app (graph destinations aboutAppFragment, from welcome, and aboutAppFragmentMainGraph,
 * drawer item 11): the app's description under a toolbar. From welcome the toolbar's
 * up button goes back; in the main part it opens the drawer and shows the avatar with the daily
 * progress, which opens the profile.
 */
class AboutAppFragment : BaseMvvmFragment(R.layout.fragment_web_page) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments an empty Bundle is parsed, so the arguments' defaults apply.
        val args = AboutAppFragmentArgs.fromBundle(arguments ?: Bundle())
        val toolbar = view.findViewById<Toolbar>(R.id.web_page_tb)
        toolbar.title = t(R.string.about_project_nav_title)
        if (args.fromMainGraph) {
            toolbar.setNavigationIcon(R.drawable.ic_main_menu)
            toolbar.setNavigationOnClickListener(AboutAppOpenMainListener(this))
            // Inflated without attaching, then added with END gravity so the avatar sits at the
            // toolbar's trailing edge.
            layoutInflater.inflate(R.layout.view_common_progress_avatar, toolbar, false).also {
                toolbar.addView(it, Toolbar.LayoutParams(Gravity.END))
                it.findViewById<View>(R.id.common_progress_avatar_iv).setOnClickListener(AboutAppProfileClickListener(this))
            }
            // Needs MainActivity as the host, because its factory is used. The view model is
            // shared across the activity with the other screens that load the avatar.
            val avatarLoaderVm = ViewModelProvider(requireActivity(), (requireActivity() as MainActivity).vmFactory)[AvatarLoaderVm::class.java]
            avatarLoaderVm.avatar.observe(viewLifecycleOwner, AboutAppAvatarObserver(this))
            avatarLoaderVm.loadAvatarData()
        } else {
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            toolbar.setNavigationOnClickListener(AboutAppNavigateUpListener(this))
        }
        view.findViewById<View>(R.id.web_page_progress).visibility = View.GONE
        // Escaping makes characters such as < and & show as text: "a < b" becomes "a &lt; b"
        // before it is placed in the paragraph.
        val text = android.text.TextUtils.htmlEncode(t(R.string.about_app_text))
        view.findViewById<WebView>(R.id.web_page_wv)
            .loadDataWithBaseURL(null, "<html><body><p>$text</p></body></html>", "text/html", "utf-8", null)
    }
}
