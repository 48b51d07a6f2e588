/*
 * Base fragment for screens that show a toolbar with an avatar action. onViewCreated shows the
 * bottom nav, gives the subclass's toolbar to MainActivity, sets the menu navigation icon and
 * starts observing AvatarLoaderVm's avatar. That view model comes from an activity-scoped
 * ViewModelProvider, so fragments of the same activity get the same instance. onCreateOptionsMenu
 * inflates the avatar action, sends clicks on its image to NavigateToProfileListener, and asks the
 * view model to load avatar data.
 */
package app.ui.avatar

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import app.common.ui.AvatarLoaderVm
import app.common.ui.AvatarProgressContract
import app.di.vm.ViewModelFactoryImpl
import app.ui.binding.CommonToolbarBinding
import ralleno.esd.bag.R
import ralleno.esd.ssplus.core.MainActivity
import dagger.android.support.DaggerFragment

abstract class AvatarFragment(@LayoutRes layout: Int) : DaggerFragment(layout), AvatarProgressContract {
    private lateinit var avatarLoaderVm: AvatarLoaderVm
    /**
     * Must be assigned before onViewCreated runs, or the lateinit access at the ViewModelProvider
     * call throws.
     */
    lateinit var vmFactory: ViewModelFactoryImpl
    /**
     * Null until onCreateOptionsMenu finds the avatar item's action view.
     */
    @JvmField var actionView: View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).setBottomNavVisible(visible = true)

        (requireActivity() as MainActivity).setToolbar(getToolbarBinding().toolbar)


        // Menu creation, and with it loadAvatarData, is enabled only here, after avatarLoaderVm is
        // assigned just below in the same method.
        setHasOptionsMenu(true)
        val toolbar = getToolbarBinding().toolbar
        toolbar.setNavigationIcon(R.drawable.ic_main_menu)
        toolbar.setNavigationOnClickListener(NavigationClickListener(this))

        avatarLoaderVm = ViewModelProvider(requireActivity(), vmFactory)[AvatarLoaderVm::class.java]
        avatarLoaderVm.avatar.observe(viewLifecycleOwner, AvatarProgressObserver(this))


    }

    abstract fun getToolbarBinding(): CommonToolbarBinding

    protected fun setScreenTitle(title: String) {
        getToolbarBinding().toolbarCollapsingLayout.title = title
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_progress_avatar, menu)
        actionView = menu.findItem(R.id.action_progress_avatar).actionView
        actionView?.findViewById<ImageView>(R.id.common_progress_avatar_iv)?.apply {
            setOnClickListener(NavigateToProfileListener(this@AvatarFragment))
        }
        avatarLoaderVm.loadAvatarData()
    }
}
