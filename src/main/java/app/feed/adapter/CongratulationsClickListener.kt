package app.feed.adapter

import android.view.View

/**
 * Passes the congratulation item stored in the clicked view's tag to the adapter's callback.
 */
class CongratulationsClickListener(private val adapter: CongratulationAdapter) :
    View.OnClickListener {
    
    override fun onClick(view: View) {
        // The tag must be a CongratulationItem; any other tag, or none, makes this cast throw.
        val item = view.tag as CongratulationAdapter.CongratulationItem
        adapter.onCloseClick(item, adapter)
    }
}
