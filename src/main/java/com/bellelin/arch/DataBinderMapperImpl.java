/*
 * Registers no layouts of its own: layoutIds is empty, so every lookup below returns null or 0,
 * and real bindings come only from the mapper that collectDependencies hands back. The tag checks
 * only matter once ids are added to layoutIds.
 */
package com.bellelin.arch;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an absent key, so with no entries the "> 0" checks below
     * are never true.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(1);
        // The base-adapters mapper is the one dependency the data binding framework will also ask
        // for bindings.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutIds.get(layoutId) > 0) {
            Object tag = view.getTag();
            if (tag == null) throw new RuntimeException("view must have a tag");
        }
        return null;
    }


    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays return early, before views[0] would be read.
        if (views == null || views.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) > 0) {
            Object tag = views[0].getTag();
            if (tag == null) throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 means the tag matches no layout known to this mapper.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
