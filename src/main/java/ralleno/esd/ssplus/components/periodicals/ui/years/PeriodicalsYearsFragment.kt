/*
 * Lists the years in which a periodical has issues: views are bound into
 * LinearRecyclerToolbarBinding, the shared activity-scoped PeriodicalsViewModel loads years for
 * periodicalId, and observers fill the toolbar title and YearsAdapter. Tapping a year opens that
 * year's issues with the periodical id and year. The binding is set before super.onViewCreated and
 * before the observers, so getBinding() works for them. The avatar menu follows the same pattern
 * as the other periodicals screens.
 */
package ralleno.esd.ssplus.components.periodicals.ui.years

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ui.AvatarLoaderVm
import app.common.ui.BaseMvvmFragment
import app.di.vm.ViewModelFactoryImpl
import app.periodicals.PeriodicalsViewModel
import app.periodicals.issues.IssuesFragmentArgs
import app.periodicals.years.ui.AdapterListObserver
import app.periodicals.years.ui.BackClickListener
import app.periodicals.years.ui.PeriodicalsYearsFragmentArgs
import app.periodicals.years.ui.TitleObserver
import app.periodicals.years.ui.YearsAdapter
import app.ui.binding.LinearRecyclerToolbarBinding
import app.periodicals.years.ui.ProfileClickListener
import app.periodicals.years.ui.AvatarObserver
import ralleno.esd.bag.R

/**
 * The years of a periodical's issues (arg periodicalId), the periodical's title on the toolbar;
 * a year opens its issues.
 */
class PeriodicalsYearsFragment : BaseMvvmFragment(R.layout.fragment_periodicals_years) {

    /**
     * Must be assigned before createViewModel runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vmFactory: ViewModelFactoryImpl
    lateinit var viewModel: PeriodicalsViewModel

    private var binding: LinearRecyclerToolbarBinding? = null

    /**
     * Throws NullPointerException before onViewCreated or after onDestroyView.
     */
    fun getBinding(): LinearRecyclerToolbarBinding = binding!!

    override fun createViewModel() {
        viewModel = ViewModelProvider(requireActivity(), vmFactory).get(PeriodicalsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout root must be a LinearLayout, or the cast throws.
        binding = LinearRecyclerToolbarBinding(view as LinearLayout,
            view.findViewById(R.id.periodicals_years_rv), view.findViewById(R.id.periodicals_years_tb))
        super.onViewCreated(view, savedInstanceState)
        val args = PeriodicalsYearsFragmentArgs.fromBundle(requireArguments())
        val adapter = YearsAdapter()
        // The keys "periodicalsId" (with the s) and "year" must match
        // IssuesFragmentArgs.fromBundle. For example, a tap on 2020 sends this screen's
        // periodicalId together with year 2020.
        adapter.onItemClick = { year ->
            val issuesArgs = IssuesFragmentArgs(args.periodicalId, year)
            val arguments = Bundle()
            arguments.putString("periodicalsId", issuesArgs.periodicalsId)
            arguments.putInt("year", issuesArgs.year)
            NavHostFragment.findNavController(this).navigate(R.id.issuesFragment, arguments)
        }
        getBinding().toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        getBinding().toolbar.setNavigationOnClickListener(BackClickListener(this))
        getBinding().recyclerView.layoutManager = LinearLayoutManager(requireContext())
        getBinding().recyclerView.adapter = adapter
        // The observers follow viewLifecycleOwner and are registered before loadYears.
        viewModel.yearsTitle.observe(viewLifecycleOwner, TitleObserver(this))
        viewModel.years.observe(viewLifecycleOwner, AdapterListObserver(adapter))
        viewModel.loadYears(args.periodicalId)
        // the user's avatar with the daily progress on the toolbar; a tap opens the profile
        getBinding().toolbar.inflateMenu(R.menu.menu_progress_avatar)
        // Here the action view is used in place and not kept in a field; if it is null, no
        // listener is set.
        getBinding().toolbar.menu.findItem(R.id.action_progress_avatar).actionView
            ?.findViewById<View>(R.id.common_progress_avatar_iv)?.setOnClickListener(ProfileClickListener(this))
        val avatarLoaderVm = ViewModelProvider(requireActivity(), vmFactory)[AvatarLoaderVm::class.java]
        avatarLoaderVm.avatar.observe(viewLifecycleOwner, AvatarObserver(this))
        avatarLoaderVm.loadAvatarData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views, because the fragment can outlive them on the back stack.
        binding = null
    }
}
