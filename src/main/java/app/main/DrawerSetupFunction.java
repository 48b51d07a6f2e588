package app.main;

import androidx.navigation.NavController;

import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

import ralleno.esd.ssplus.core.MainActivity;

import m.r.b.l_2;

public final class DrawerSetupFunction extends m.r.c.k_2 implements l_2 {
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
        j.h.a.u.c itemAdapter = materialDrawerSliderView.getItemAdapter();
        MainActivity mainActivity = this.activity;
        m.u.f<Object>[] kPropertyArr = MainActivity.bindingProperties;
        // Items are set before the selection is cleared. -1 leaves no item selected.
        itemAdapter.g(mainActivity.createDrawerItems());
        materialDrawerSliderView.setSelectedItemPosition(-1);
        // Passing the slider as parent with attachToRoot false gives the header its layout params
        // without attaching it. setHeaderView places it.
        materialDrawerSliderView.setHeaderView(this.activity.getLayoutInflater().inflate(ralleno.esd.bag.R.layout.view_drawer_header, this.activity.getBinding().drawerSlider, false));
        materialDrawerSliderView.setHeaderDivider(false);
        materialDrawerSliderView.setHeaderPadding(false);
        materialDrawerSliderView.setMultiSelect(false);
        // The click handler is attached last, after the items and header exist.
        materialDrawerSliderView.setOnDrawerItemClickListener(new DrawerItemClickHandler(this.$navController, this.activity));
        return m.l_2.a;
    }
}
