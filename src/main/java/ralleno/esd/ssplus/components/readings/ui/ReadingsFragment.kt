/*
 * Shows one reading type's list. When the view is created it sets the toolbar title, builds the
 * adapter and attaches three observers, then starts the view model's initReadings with the
 * navigation arguments. A tap goes straight to the day list through openReading; the rest of the
 * screen's updates arrive through the observers, each built with this fragment.
 */
package ralleno.esd.ssplus.components.readings.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.vm.ViewModelFactoryImpl
import app.i18n2.I18n
import app.readings.days.ReadingsViewModel
import app.readings.days.initReadings
import app.readings.ui.ReadingsAdapter
import app.readings.ui2.ReadingDayListFragmentArgs
import app.readings.ui2.ReadingSelectedObserver
import app.readings.ui2.ReadingsErrorObserver
import app.readings.ui2.ReadingsFragmentArgs
import app.readings.ui2.ReadingsListObserver
import app.ui.daylist.ListItemAdapter
import dagger.android.support.DaggerFragment
import kotlinx.coroutines.launch
import ralleno.esd.bag.R
import ralleno.esd.ssplus.databinding.FragmentReadingsBinding
import ralleno.esd.ssplus.components.readings.repo.entities.Reading
import kotlin.reflect.KProperty

/**
 * The readings of one type (morning / evening): a card per reading; a tap opens the reading's
 * month list. On a later visit from outside the list, ReadingsViewModel sends today's day instead
 * and ReadingSelectedObserver opens it.
 */
class ReadingsFragment : DaggerFragment(R.layout.fragment_readings) {

    lateinit var vmFactory: ViewModelFactoryImpl
    lateinit var i18n: I18n
    lateinit var readingsAdapter: ListItemAdapter<Reading, ReadingsAdapter.ReadingViewHolder>

    private lateinit var viewModel: ReadingsViewModel
    private var _binding: FragmentReadingsBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    val binding: FragmentReadingsBinding get() = _binding!!

    /**
     * Parsed anew from the arguments on each read. requireArguments throws if the fragment was
     * created without arguments.
     */
    val args: ReadingsFragmentArgs get() = ReadingsFragmentArgs.fromBundle(requireArguments())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentReadingsBinding.bind(view)
        viewModel = ViewModelProvider(this, vmFactory).get(ReadingsViewModel::class.java)
        binding.viewCommonTb.commonToolbarTb.title = i18n.t(getString(args.readingType.titleI18nKeyResId))
        // Replaces whatever adapter was set before. The click handler looks the reading up by
        // position in the adapter's current items.
        readingsAdapter = ReadingsAdapter(requireContext()).also { adapter ->
            adapter.clickHandler = { _, _, position -> openReading(adapter.items[position]) }
        }
        binding.readingsRv.layoutManager = LinearLayoutManager(requireContext())
        binding.readingsRv.adapter = readingsAdapter
        viewModel.readings.observe(viewLifecycleOwner, ReadingsListObserver(this))
        viewModel.progress.observe(viewLifecycleOwner, ReadingsErrorObserver(this))
        viewModel.message.observe(viewLifecycleOwner, ReadingSelectedObserver(this))
        // Launched in the view's lifecycle scope, so initReadings is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.initReadings(args.navigatedFrom, args.readingType) }
    }

    private fun openReading(reading: Reading) {
        NavHostFragment.findNavController(this).navigate(
            R.id.readingDayListFragment,
            ReadingDayListFragmentArgs(reading, args.readingType).toBundle()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the destroyed view hierarchy is not kept alive while the fragment sits on
        // the back stack.
        _binding = null
    }

    companion object {
        @JvmField
        val bindingDelegates: Array<KProperty<Any>> = emptyArray()
    }
}
