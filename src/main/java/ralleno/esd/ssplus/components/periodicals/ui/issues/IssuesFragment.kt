/*
 * Lists a periodical's issues for one year: views are bound into ListToolbarBinding, the shared
 * activity-scoped PeriodicalsViewModel loads the issues for periodicalsId and year, and observers
 * fill the toolbar title and IssuesAdapter. Tapping an issue opens its article list. The binding
 * is set before super.onViewCreated and before any observer, so getBinding() is usable by them.
 * The avatar menu is set up as on the other periodicals screens.
 */
package ralleno.esd.ssplus.components.periodicals.ui.issues

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ui.AvatarLoaderVm
import app.common.ui.BaseMvvmFragment
import app.di.vm.ViewModelFactoryImpl
import app.i18n.DateFormatting
import app.periodicals.PeriodicalsViewModel
import app.periodicals.issues.IssueListObserver
import app.periodicals.issues.IssuesAdapter
import app.periodicals.issues.IssuesFragmentArgs
import app.periodicals.issues.NavigateBackListener
import app.periodicals.issues.TitleObserver
import app.periodicals.list.ArticleListFragmentArgs
import app.ui.binding.ListToolbarBinding
import app.periodicals.issues.ProfileClickListener
import app.periodicals.issues.AvatarObserver
import ralleno.esd.bag.R

/**
 * A periodical's issues of one year (args periodicalsId, year), the periodical's title on the
 * toolbar; an issue opens its articles.
 */
class IssuesFragment : BaseMvvmFragment(R.layout.fragment_periodicals_issues) {

    /**
     * Must be assigned before createViewModel runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vmFactory: ViewModelFactoryImpl
    /**
     * Passed to IssuesAdapter, so it must be assigned before onViewCreated.
     */
    lateinit var dateHelper: DateFormatting
    lateinit var viewModel: PeriodicalsViewModel

    /** The toolbar's avatar action view (AvatarObserver draws into it). */
    @JvmField var actionView: View? = null

    private var binding: ListToolbarBinding? = null

    /**
     * Throws NullPointerException outside the view's lifetime.
     */
    fun getBinding(): ListToolbarBinding = binding!!

    override fun createViewModel() {
        viewModel = ViewModelProvider(requireActivity(), vmFactory).get(PeriodicalsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout root must be a LinearLayout, or the cast throws.
        binding = ListToolbarBinding(view as LinearLayout,
            view.findViewById(R.id.periodicals_issues_rv), view.findViewById(R.id.periodicals_issues_tb))
        super.onViewCreated(view, savedInstanceState)
        val args = IssuesFragmentArgs.fromBundle(requireArguments())
        val adapter = IssuesAdapter(dateHelper)
        // The "issueId" key must match what ArticleListFragmentArgs.fromBundle reads in
        // ArticleListFragment.
        adapter.itemClickListener = { issue ->
            val arguments = Bundle()
            arguments.putString("issueId", ArticleListFragmentArgs(issue.id).issueId)
            NavHostFragment.findNavController(this).navigate(R.id.articlesFragment, arguments)
        }
        getBinding().toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        getBinding().toolbar.setNavigationOnClickListener(NavigateBackListener(this))
        getBinding().recyclerView.layoutManager = LinearLayoutManager(requireContext())
        getBinding().recyclerView.adapter = adapter
        // Both observers are tied to viewLifecycleOwner and registered before loadIssues, so they
        // stop with the view.
        viewModel.issuesTitle.observe(viewLifecycleOwner, TitleObserver(this))
        viewModel.issues.observe(viewLifecycleOwner, IssueListObserver(adapter))
        viewModel.loadIssues(args.periodicalsId, args.year)
        // the user's avatar with the daily progress on the toolbar; a tap opens the profile
        getBinding().toolbar.inflateMenu(R.menu.menu_progress_avatar)
        // The action view may be null, and then no profile click listener is attached.
        actionView = getBinding().toolbar.menu.findItem(R.id.action_progress_avatar).actionView
        actionView?.findViewById<View>(R.id.common_progress_avatar_iv)?.setOnClickListener(ProfileClickListener(this))
        val avatarLoaderVm = ViewModelProvider(requireActivity(), vmFactory)[AvatarLoaderVm::class.java]
        avatarLoaderVm.avatar.observe(viewLifecycleOwner, AvatarObserver(this))
        avatarLoaderVm.loadAvatarData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views, because the fragment may outlive them on the back stack.
        binding = null
    }
}
