/*
 * Data-binding mapper for this module that owns no bindings of its own. It answers every lookup
 * with null or 0 and delegates real work to the library mapper it lists as a dependency.
 */
package ralleno.esd.ssplus;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  static {
    new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base-adapters mapper is the sole dependency, so binding lookups this class cannot answer
    // are resolved there.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
   return result;
  }

  // The app has no data-binding layouts, so no layout id or tag maps to a binding here.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the value returned for every tag, meaning no layout here matches it.
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Null for every id, since this module defines no BR ids to name.
    return null;
  }
}
