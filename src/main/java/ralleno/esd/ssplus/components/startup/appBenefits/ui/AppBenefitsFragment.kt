/*
 * Runs the app benefits tour with a ViewPager2 and a dot indicator, kept in step through
 * AppBenefitsViewModel.currentPageIndex. A swipe writes the new position into the view model, and
 * the view model's observer then moves the pager, the dots and the counter. Both sides skip the
 * write when the value already matches, so they do not keep triggering each other. The indicator's
 * action button runs AppBenefitsNextClickListener, and the nav controller follows each
 * navigationEvent destination.
 */
package ralleno.esd.ssplus.components.startup.appBenefits.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2

import app.common.ui.BaseMvvmFragment
import app.di.vm.ViewModelFactoryImpl
import app.ui.binding.DotPagerBinding
import startup.appbenefits.ui.AppBenefitsNextClickListener
import startup.appbenefits.ui.BenefitsPagerAdapter

import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.startup.appBenefits.AppBenefitsViewModel
import ralleno.esd.ssplus.components.startup.navigation.Destination
import ralleno.esd.ssplus.core.ui.widget.DotButtonIndicator

/**
 * The app benefits tour: one page per BenefitsPage in a pager, a counter and the dot indicator
 * whose button skips to the profile (demographic) screen.
 */
class AppBenefitsFragment : BaseMvvmFragment(R.layout.fragment_startup_benefits) {

    lateinit var vmFactory: ViewModelFactoryImpl
    lateinit var viewModel: AppBenefitsViewModel

    /**
     * Held only while the view exists. It is set in onViewCreated and cleared in onDestroyView,
     * which is why the observer uses binding?.run.
     */
    private var binding: DotPagerBinding? = null

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (viewModel.currentPageIndex.value != position) viewModel.currentPageIndex.value = position
        }
    }

    override fun createViewModel() {
        viewModel = ViewModelProvider(this, vmFactory).get(AppBenefitsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built and stored before super.onViewCreated, so the binding exists for anything the base
        // class runs from there.
        val binding = DotPagerBinding(
            view as ConstraintLayout,
            view.findViewById<AppCompatImageView>(R.id.startup_benefits_bg_iv),
            view.findViewById<DotButtonIndicator>(R.id.startup_benefits_dot_indicator),
            view.findViewById<TextView>(R.id.startup_benefits_counter_tv),
            view.findViewById<ViewPager2>(R.id.startup_benefits_view_pager)
        )
        this.binding = binding
        binding.pager.adapter = BenefitsPagerAdapter(this)
        binding.pager.registerOnPageChangeCallback(pageCallback)
        // The dot count follows the number of BenefitsPage entries, three as listed now.
        binding.dotIndicator.setPagesCount(BenefitsPage.values().size)
        val next = AppBenefitsNextClickListener(this)
        binding.dotIndicator.actionDotClickListener = { next.onClick(binding.dotIndicator) }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Unregistered before the view goes, so the pager no longer calls back into the view
        // model.
        binding?.pager?.unregisterOnPageChangeCallback(pageCallback)
        super.onDestroyView()
        binding = null
    }

    override fun onBindLiveData() {
        viewModel.navigationEvent.observe(viewLifecycleOwner) { destination: Destination ->
            NavHostFragment.findNavController(this).navigate(destination.actionId)
        }
        viewModel.currentPageIndex.observe(viewLifecycleOwner) { index: Int ->
            binding?.run {
                if (pager.currentItem != index) pager.currentItem = index
                dotIndicator.setCurrentPage(index)
                // The index is zero-based, so page 0 of 3 shows "1/3".
                counterText.text = "${index + 1}/${BenefitsPage.values().size}"
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) { setLoading(it) }
        viewModel.messages.observe(viewLifecycleOwner) { showMessage(it) }
    }
}
