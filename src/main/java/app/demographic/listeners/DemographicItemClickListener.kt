/*
 * Forwards the text of a tapped list item to the fragment's view model for country validation;
 * each item must be a String or the cast throws.
 */
package app.demographic.listeners

import android.view.View
import android.widget.AdapterView
import ralleno.esd.ssplus.components.startup.demographic.ui.DemographicFragment

class DemographicItemClickListener(
    private val fragment: DemographicFragment
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        val q =
            parent.getItemAtPosition(position) as String
        fragment.viewModel.validateCountry(q)
    }
}
