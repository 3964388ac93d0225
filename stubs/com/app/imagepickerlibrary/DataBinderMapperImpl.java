// Stand-in for com.app.imagepickerlibrary.DataBinderMapperImpl, the data binding mapper of the image
// picker library (no registry serves it), written from the app's DataBinderMapperImpl that collects
// it and from databinding/ToolbarImagePickerBindingImpl, the library layout binding it makes.
package com.app.imagepickerlibrary;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.imagepickerlibrary.databinding.ToolbarImagePickerBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String TAG_TOOLBARIMAGEPICKER = "layout/toolbar_image_picker_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if (layoutId != R.layout.toolbar_image_picker) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (TAG_TOOLBARIMAGEPICKER.equals(tag)) {
      return new ToolbarImagePickerBindingImpl(bindingComponent, view);
    }
    throw new IllegalArgumentException("The tag for toolbar_image_picker is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The library has no layout with a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return TAG_TOOLBARIMAGEPICKER.equals(tag) ? R.layout.toolbar_image_picker : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BR_NAMES.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static final SparseArray<String> BR_NAMES = new SparseArray<String>(5);

  static {
    BR_NAMES.put(BR._all, "_all");
    BR_NAMES.put(BR.clickHandler, "clickHandler");
    BR_NAMES.put(BR.clickListener, "clickListener");
    BR_NAMES.put(BR.folder, "folder");
    BR_NAMES.put(BR.image, "image");
  }
}
