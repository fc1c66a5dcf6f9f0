/*
 * Data-binding mapper for this module. collectDependencies returns the base adapters mapper as its
 * one dependency, and both getDataBinder overloads consult layoutIds only to require a view tag
 * before returning null.
 */
package com.norvidor.lib_ble;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.e_2;
import androidx.databinding.f_2;
import androidx.databinding.x_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends e_2 {
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public final List<e_2> collectDependencies() {
    ArrayList<e_2> result = new ArrayList<e_2>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final x_2 getDataBinder(f_2 mapper, View view, int layoutId) {
    // SparseIntArray.get returns 0 for absent keys, so a layout with no entry skips the tag check.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final x_2 getDataBinder(f_2 mapper, View[] views, int layoutId) {
    // The empty-array guard returns null before views[0] would be indexed.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
