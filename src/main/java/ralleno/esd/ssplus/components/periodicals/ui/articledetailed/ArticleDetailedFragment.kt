/*
 * Shows one article: views are found by id into a WebToolbarBinding, the shared
 * PeriodicalsViewModel loads the article, and DetailedArticleObserver receives the result. The
 * binding is assigned first, so getBinding() already works when super.onViewCreated and the
 * observers run. The WebView runs JavaScript, and every finished page load posts a
 * DetailedReloadRunnable. The toolbar also carries the avatar action view, which is fed by the
 * activity-scoped AvatarLoaderVm.
 */
package ralleno.esd.ssplus.components.periodicals.ui.articledetailed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import app.common.ui.AvatarLoaderVm
import app.common.ui.BaseMvvmFragment
import app.di.vm.ViewModelFactoryImpl
import app.periodicals.PeriodicalsViewModel
import app.periodicals.detail.ArticleDetailedFragmentArgs
import app.periodicals.detail.DetailedArticleObserver
import app.periodicals.detail.DetailedBackClickListener
import app.periodicals.detail.DetailedReloadRunnable
import app.ui.binding.WebToolbarBinding
import app.periodicals.detail.DetailedProfileClickListener
import app.periodicals.detail.DetailedAvatarObserver
import ralleno.esd.bag.R

/**
 * Reads one article (arg articleId): cover, title, author, and its components rendered by the
 * asset page file:///android_asset/index.html, which asks ContentBridge ("AndroidContent") for them.
 */
class ArticleDetailedFragment : BaseMvvmFragment(R.layout.fragment_periodicals_read_article) {

    /**
     * Must be assigned before createViewModel runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vmFactory: ViewModelFactoryImpl
    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with the other periodicals
     * screens that fetch it the same way.
     */
    lateinit var viewModel: PeriodicalsViewModel

    /** The toolbar's avatar action view (DetailedAvatarObserver draws into it). */
    @JvmField var progressAvatarView: View? = null

    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    private var binding: WebToolbarBinding? = null

    /**
     * Throws NullPointerException outside the view's lifetime, so only view-bound code should call
     * it.
     */
    fun getBinding(): WebToolbarBinding = binding!!

    /** The article's components (JSON array) handed to the asset page. */
    inner class ContentBridge(private val content: String) {
        /**
         * Without this annotation the method would not be callable from the page's JavaScript.
         */
        @JavascriptInterface
        fun getContent(): String = content
    }

    override fun createViewModel() {
        viewModel = ViewModelProvider(requireActivity(), vmFactory).get(PeriodicalsViewModel::class.java)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout root must be a CoordinatorLayout; any other root throws ClassCastException
        // here.
        binding = WebToolbarBinding(view as CoordinatorLayout, view.findViewById(R.id.periodicals_read_article_app_bar),
            view.findViewById<TextView>(R.id.periodicals_read_article_title_tv),
            view.findViewById<ImageView>(R.id.periodicals_read_article_cover_iv),
            view.findViewById(R.id.periodicals_read_article_nsv), view.findViewById(R.id.periodicals_read_article_progress),
            view.findViewById<Toolbar>(R.id.periodicals_read_article_tb),
            view.findViewById<TextView>(R.id.periodicals_read_article_author_tv),
            view.findViewById<WebView>(R.id.periodicals_read_article_wv))
        super.onViewCreated(view, savedInstanceState)
        val args = ArticleDetailedFragmentArgs.fromBundle(requireArguments())
        getBinding().toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        getBinding().toolbar.setNavigationOnClickListener(DetailedBackClickListener(this))
        getBinding().webView.settings.javaScriptEnabled = true
        getBinding().webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Posting defers the runnable to the view's message queue, after the load callback
                // returns; a null view posts nothing.
                view?.post(DetailedReloadRunnable(this@ArticleDetailedFragment))
            }
        }
        // Progress is shown before the load starts.
        setProgressVisible(true)
        // Observing with viewLifecycleOwner stops delivery at onDestroyView, before binding is
        // cleared.
        viewModel.article.observe(viewLifecycleOwner, DetailedArticleObserver(this))
        viewModel.loadArticle(args.articleId)
        // the user's avatar with the daily progress on the toolbar; a tap opens the profile
        getBinding().toolbar.inflateMenu(R.menu.menu_progress_avatar)
        progressAvatarView = getBinding().toolbar.menu.findItem(R.id.action_progress_avatar).actionView
        progressAvatarView?.findViewById<View>(R.id.common_progress_avatar_iv)?.setOnClickListener(DetailedProfileClickListener(this))
        val avatarLoaderVm = ViewModelProvider(requireActivity(), vmFactory)[AvatarLoaderVm::class.java]
        avatarLoaderVm.avatar.observe(viewLifecycleOwner, DetailedAvatarObserver(this))
        avatarLoaderVm.loadAvatarData()
    }

    /**
     * Uses the nullable binding, so a call after onDestroyView does nothing instead of throwing.
     */
    fun setProgressVisible(visible: Boolean) {
        binding?.progressView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views: the fragment can outlive its view on the back stack.
        binding = null
    }
}
