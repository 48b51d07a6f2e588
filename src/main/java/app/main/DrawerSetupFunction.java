/*
 * Configures the drawer slider when invoked with it. It fills the slider with the activity's
 * drawer items, sets up the header and the selection behaviour, and attaches a
 * DrawerItemClickHandler built with the same NavController, so clicks navigate.
 */
package app.main;

import androidx.navigation.NavController;

import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

import ralleno.esd.ssplus.core.MainActivity;

import kotlin.jvm.functions.Function1;

public final class DrawerSetupFunction extends kotlin.jvm.internal.Lambda implements Function1 {
    public final NavController $navController;
    public final MainActivity activity;

    public DrawerSetupFunction(MainActivity mainActivity, NavController navController) {
        super(1);
        this.activity = mainActivity;
        this.$navController = navController;
    }

    @Override
    public Object invoke(Object obj) {
        MaterialDrawerSliderView materialDrawerSliderView = (MaterialDrawerSliderView) obj;
        com.mikepenz.fastadapter.adapters.ModelAdapter itemAdapter = materialDrawerSliderView.getItemAdapter();
        MainActivity mainActivity = this.activity;
        itemAdapter.set(mainActivity.createDrawerItems());
        // A position of -1 leaves no item selected until DestinationChangedListener selects one.
        materialDrawerSliderView.setSelectedItemPosition(-1);
        // The drawer is passed only as the parent for layout parameters; with attachToRoot false,
        // adding the header is left to the slider.
        materialDrawerSliderView.setHeaderView(this.activity.getLayoutInflater().inflate(ralleno.esd.bag.R.layout.view_drawer_header, this.activity.getBinding().drawer, false));
        materialDrawerSliderView.setHeaderDivider(false);
        materialDrawerSliderView.setHeaderPadding(false);
        materialDrawerSliderView.setMultiSelect(false);
        materialDrawerSliderView.setOnDrawerItemClickListener(new DrawerItemClickHandler(this.$navController, this.activity));
        return kotlin.Unit.INSTANCE;
    }
}
