/*
 * Shows the Sabbath-School guides in a list and sets up the screen's flow. onViewCreated gets
 * SSchoolVm from the injected factory and fills a GuideAdapter whose taps open the lesson list. It
 * then attaches three observers, all tied to the view's lifecycle, to the view model's guides,
 * messageData and refreshEvent. Last, it reads navigatedFrom from the arguments and runs
 * OnComponentLaunchContinuation once the view lifecycle is created, so the observers are in place
 * before it runs.
 */
package ralleno.esd.ssplus.components.sschool.ui.guides

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.di.vm.ViewModelFactoryImpl
import app.i18n.DateFormatting
import app.i18n2.I18n
import app.sschool.guides.ui.DayNavObserver
import app.sschool.guides.ui.ErrorSnackbarObserver
import app.sschool.guides.ui.GuideAdapter
import app.sschool.guides.ui.GuideListFragmentArgs
import app.sschool.guides.ui.GuideListObserver
import app.sschool.vm.OnComponentLaunchContinuation
import app.sschool.vm.SSchoolVm
import app.ui.binding.CommonToolbarBinding
import app.ui.binding.RecyclerWithToolbarBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.android.support.DaggerFragment
import kotlin.reflect.KProperty
import ralleno.esd.bag.R

/**
 * Guide list of the Sabbath-School section: the guides' cards; a tap opens the guide's lesson
 * list. On opening, OnComponentLaunchContinuation refreshes the guides (or, after the first visit,
 * looks up today's day, whose id DayNavObserver opens).
 */
class SSchoolFragment : DaggerFragment(R.layout.fragment_sschool) {

  lateinit var i18n: I18n
  lateinit var vmFactory: ViewModelFactoryImpl
  lateinit var dateHelper: DateFormatting
  lateinit var viewModel: SSchoolVm
  lateinit var adapter: GuideAdapter

  private val navArgs by navArgs<GuideListFragmentArgs>()

  /**
   * Built from the fragment's view, so it is usable only between onViewCreated and the view's
   * destruction. The root must be a CoordinatorLayout, or the cast throws.
   */
  val binding: RecyclerWithToolbarBinding by viewBinding { fragment: SSchoolFragment ->
    val root = fragment.requireView()
    RecyclerWithToolbarBinding(
      root as CoordinatorLayout,
      root.findViewById<RecyclerView>(R.id.sschool_guide_list_rv),
      CommonToolbarBinding.bind(root.findViewById(R.id.view_common_tb))
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel = ViewModelProvider(this, vmFactory).get(SSchoolVm::class.java)
    adapter = GuideAdapter(dateHelper)
    // Passes the tapped guide under the key "guide", the argument the lesson list reads.
    adapter.onItemClick = { guide ->
      NavHostFragment.findNavController(this).navigate(R.id.sSchoolLessonListFragment, bundleOf("guide" to guide))
    }
    binding.recyclerView.adapter = adapter
    binding.toolbarInclude.toolbar.title = i18n.translate(getString(R.string.ss_title))

    // Each observer uses viewLifecycleOwner, so it is dropped when the view is destroyed and added
    // again when the view is recreated.
    viewModel.guides.observe(viewLifecycleOwner, GuideListObserver(this))
    viewModel.messageData.observe(viewLifecycleOwner, DayNavObserver(this))
    viewModel.refreshEvent.observe(viewLifecycleOwner, ErrorSnackbarObserver(this))

    // Read outside the coroutine. SSchoolLessonListFragment sets it to COMPONENT_ITEM_LIST when it
    // returns here.
    val from = navArgs.navigatedFrom
    viewLifecycleOwner.lifecycleScope.launchWhenCreated {
      OnComponentLaunchContinuation(from, viewModel).invoke()
    }
  }

  companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val propertyDelegates: Array<KProperty<Any>> = arrayOf(SSchoolFragment::binding as KProperty<Any>)
  }
}
