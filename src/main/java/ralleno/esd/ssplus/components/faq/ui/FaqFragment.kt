/*
 * Shows the FAQ as a list of answers that expand when tapped. onCreateView gets FaqViewModel from
 * the injected factory and builds the adapter with its tap handler. onViewCreated then attaches
 * the error and answer observers, hides the bottom navigation, sets up the RecyclerView and starts
 * fetchAnswerList in the view model's scope. Both injected fields must be set before onCreateView
 * runs, because it reads viewModelFactory directly.
 */
package ralleno.esd.ssplus.components.faq.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import ralleno.esd.bag.R
import app.ui.avatar.AvatarFragment
import app.faq.FaqViewModel
import app.faq.adapter.FaqAnswerAdapter
import app.faq.ui.FaqAnswersObserver
import app.faq.ui.FaqErrorObserver
import ralleno.esd.ssplus.core.MainActivity
import app.ui.binding.CommonToolbarBinding
import ralleno.esd.ssplus.databinding.FragmentFaqBinding
import app.i18n2.I18n
import javax.inject.Inject
import kotlinx.coroutines.launch

class FaqFragment : AvatarFragment(R.layout.fragment_faq) {
    val binding by viewBinding(BindingFactory())

    @Inject
    lateinit var injector: I18n

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: FaqViewModel

    lateinit var answersAdapter: FaqAnswerAdapter

    override fun getToolbarBinding(): CommonToolbarBinding = CommonToolbarBinding.bind(binding.viewCommonTb.root)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProvider(this, viewModelFactory!!).get(FaqViewModel::class.java)

        // The adapter is built before the view exists and kept in answersAdapter, so onViewCreated
        // can attach it to the RecyclerView. Its list starts empty.
        val adapter = FaqAnswerAdapter(requireContext())

        adapter.setItems(mutableListOf())
        // Tapping an answer toggles whether it is expanded
        adapter.clickHandler = { _, _, position ->
            adapter.items[position].expanded = !adapter.items[position].expanded
            adapter.notifyItemChanged(position)
        }
        answersAdapter = adapter


        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.error.observe(viewLifecycleOwner, FaqErrorObserver(this))
        viewModel.answers.observe(viewLifecycleOwner, FaqAnswersObserver(this))

        (activity as MainActivity).setBottomNavVisible(false)
        setScreenTitle("FAQ")

        with(binding.faqAnswersRv) {
            setHasFixedSize(true)

            layoutManager = LinearLayoutManager(context)

            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // The !! throws if the divider drawable cannot be loaded.
            divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.div_reading_day)!!)
            addItemDecoration(divider)

            adapter = answersAdapter
        }

        // viewModelScope outlives the fragment's view, so the fetch keeps running if the view is
        // destroyed and is cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.fetchAnswerList()
        }
    }

    /**
     * Binds through requireView(), which throws if the fragment has no view yet, so the binding is
     * usable only from onViewCreated on.
     */
    class BindingFactory : (Fragment) -> FragmentFaqBinding {
        override fun invoke(ui: Fragment): FragmentFaqBinding = FragmentFaqBinding.bind(ui.requireView())
    }
}
