/*
 * Lists an issue's articles: views are bound into RecyclerToolbarLinearBinding, the shared
 * activity-scoped PeriodicalsViewModel loads the articles for issueId, and observers push the
 * title and list to the toolbar and ArticleListAdapter. Tapping an article navigates to the
 * article screen with its id. The binding is set before super.onViewCreated and before observers
 * are registered, so getBinding() works for them. The avatar menu uses AvatarLoaderVm like the
 * other periodicals screens.
 */
package ralleno.esd.ssplus.components.periodicals.ui.articlelist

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
import app.periodicals.detail.ArticleDetailedFragmentArgs
import app.periodicals.list.ArticleListAdapter
import app.periodicals.list.ArticleListFragmentArgs
import app.periodicals.list.ListArticlesObserver
import app.periodicals.list.ListBackClickListener
import app.periodicals.list.ListTitleObserver
import app.ui.binding.RecyclerToolbarLinearBinding
import app.periodicals.list.ListProfileClickListener
import app.periodicals.list.ListAvatarObserver
import ralleno.esd.bag.R

/**
 * The articles of an issue (arg issueId), the issue's title on the toolbar; an article opens for
 * reading.
 */
class ArticleListFragment : BaseMvvmFragment(R.layout.fragment_periodicals_articles) {

    /**
     * Must be assigned before createViewModel runs; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vmFactory: ViewModelFactoryImpl
    lateinit var viewModel: PeriodicalsViewModel

    /** The toolbar's avatar action view (ListAvatarObserver draws into it). */
    @JvmField var avatarActionView: View? = null

    private var binding: RecyclerToolbarLinearBinding? = null

    /**
     * Throws NullPointerException before onViewCreated or after onDestroyView.
     */
    fun getBinding(): RecyclerToolbarLinearBinding = binding!!

    override fun createViewModel() {
        viewModel = ViewModelProvider(requireActivity(), vmFactory).get(PeriodicalsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout root must be a LinearLayout, or the cast throws.
        binding = RecyclerToolbarLinearBinding(view as LinearLayout,
            view.findViewById(R.id.periodicals_articles_rv), view.findViewById(R.id.periodicals_articles_tb))
        super.onViewCreated(view, savedInstanceState)
        val args = ArticleListFragmentArgs.fromBundle(requireArguments())
        val adapter = ArticleListAdapter()
        // The "articleId" key must match what ArticleDetailedFragmentArgs.fromBundle reads on the
        // other side; the args object is built only to take the id from it.
        adapter.itemClickListener = { article ->
            val arguments = Bundle()
            arguments.putString("articleId", ArticleDetailedFragmentArgs(article.id).articleId)
            NavHostFragment.findNavController(this).navigate(R.id.articleDetailedFragment, arguments)
        }
        getBinding().toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        getBinding().toolbar.setNavigationOnClickListener(ListBackClickListener(this))
        getBinding().recyclerView.layoutManager = LinearLayoutManager(requireContext())
        getBinding().recyclerView.adapter = adapter
        // Both observers use viewLifecycleOwner and are registered before loadArticles, so they
        // stop with the view and receive the loaded values.
        viewModel.articlesTitle.observe(viewLifecycleOwner, ListTitleObserver(this))
        viewModel.articles.observe(viewLifecycleOwner, ListArticlesObserver(adapter))
        viewModel.loadArticles(args.issueId)
        // the user's avatar with the daily progress on the toolbar; a tap opens the profile
        getBinding().toolbar.inflateMenu(R.menu.menu_progress_avatar)
        // The action view may be null, in which case no click listener is set.
        avatarActionView = getBinding().toolbar.menu.findItem(R.id.action_progress_avatar).actionView
        avatarActionView?.findViewById<View>(R.id.common_progress_avatar_iv)?.setOnClickListener(ListProfileClickListener(this))
        val avatarLoaderVm = ViewModelProvider(requireActivity(), vmFactory)[AvatarLoaderVm::class.java]
        avatarLoaderVm.avatar.observe(viewLifecycleOwner, ListAvatarObserver(this))
        avatarLoaderVm.loadAvatarData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views, because the fragment can outlive its view on the back stack.
        binding = null
    }
}
