/*
 * Fills the review details screen from FeedReviewDetailsViewModel. onViewCreated sets up the
 * toolbar and, only while the view model holds no post, shows the progress bar and starts the load
 * with the reviewId argument. The reviewPost observer writes the post's text, source and
 * components' text into their TextViews, then posts a RefreshRunnable to the view.
 */
package ralleno.esd.ssplus.components.feed.ui

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.common.ui.BaseMvvmFragment
import app.di.vm.ViewModelFactoryImpl
import app.feed.activity.BackPressListener
import app.feed.activity.RefreshRunnable
import app.feed.activity.ReviewDetailsArgs
import app.ui.binding.CommonToolbarBinding
import com.google.gson.JsonParser
import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.feed.FeedReviewDetailsViewModel
import ralleno.esd.ssplus.components.feed.repo.entity.ReviewPostEntity
import kotlin.reflect.KProperty

/**
 * A review's details (feedToReviewDetails, argument reviewId): the stored post, which the view
 * model marks viewed as it loads it; the toolbar's back icon goes back to the feed.
 */
class FeedReviewDetailsFragment : BaseMvvmFragment(R.layout.fragment_feed_review_details) {

    /**
     * Must be assigned before createViewModel runs. Reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactoryImpl
    lateinit var viewModel: FeedReviewDetailsViewModel

    override fun createViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(FeedReviewDetailsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbarBinding = CommonToolbarBinding.bind(view.findViewById(R.id.view_common_tb))
        toolbarBinding.toolbarCollapsingLayout.title = t(R.string.feed_review_details_title)
        toolbarBinding.toolbar.setNavigationIcon(R.drawable.ic_common_back)
        toolbarBinding.toolbar.setNavigationOnClickListener(BackPressListener(this))
        // The view model outlives the view, so when the view is recreated with a post already
        // loaded, the stored post is shown again with no second load.
        if (viewModel.reviewPost.value == null) {
            showProgress(true)
            viewModel.loadReview(ReviewDetailsArgs.fromBundle(requireArguments()).reviewId)
        }
    }

    override fun onBindLiveData() {
        viewModel.reviewPost.observe(viewLifecycleOwner) { post: ReviewPostEntity? ->
            if (post != null) {
                val root = requireView()
                root.findViewById<TextView>(R.id.feed_review_details_title_tv).text = post.text
                root.findViewById<TextView>(R.id.feed_review_details_source_tv).text = post.source
                root.findViewById<TextView>(R.id.feed_review_details_content_tv).text = componentsText(post.components)
            }
            // Posted whether or not the post is null. It runs on the main thread after this
            // observer returns.
            requireView().post(RefreshRunnable(this))
        }
    }

    /**
     * requireView throws if called while the fragment has no view.
     */
    fun showProgress(show: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.feed_review_details_pb).visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The text of the post's components (a JSON array of objects with a "text"), a paragraph each. */
    private fun componentsText(components: String): String = runCatching {
        // For example, [{"text":"A"},{"id":"x"},{"text":"B"}] gives "A\n\nB", because an object
        // without "text" is dropped. Malformed JSON, a non-array, a non-object element or a JSON
        // null text all throw, and runCatching turns the whole result into "".
        JsonParser.parseString(components).asJsonArray
            .mapNotNull { it.asJsonObject.get("text")?.asString }
            .joinToString("\n\n")
    }.getOrDefault("")

    companion object {
        /** Property table the details' listeners read (nothing in it is delegated here). */
        @JvmField
        val delegatedProperties: Array<KProperty<Any?>> = arrayOf()
    }
}
