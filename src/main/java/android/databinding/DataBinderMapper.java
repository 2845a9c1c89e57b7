/*
 * Routes every data-binding lookup through a chain of mappers that is built once: the app's mapper
 * comes first, then each of its dependencies, with each class listed once. Every public lookup
 * walks that list in order and returns the first answer that is not empty, meaning a non-null
 * binding or name or a non-zero layout id. When two mappers know the same layout or id, the
 * earlier one therefore wins. The list is built under the instance lock on the first lookup and
 * then shared by all later lookups on that instance.
 */
package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Generated-code equivalent of the app's mapper. DataBindingUtil (1.3.1) creates it with
 * {@code new DataBinderMapper()} and asks it for bindings, layout ids and BR names; each request
 * goes to com.health.DataBinderMapperImpl and then to the mappers that one depends on.
 * Subclasses (the per-module mappers) override every lookup, so they never delegate.
 */
public class DataBinderMapper {
    /**
     * Read by ViewDataBinding: 14 or more keeps the binding in the root's R.id.dataBinding tag.
     */
    public static final int TARGET_MIN_SDK = 19;

    /**
     * Null until the first lookup; after that, the fixed, ordered chain that every lookup walks.
     */
    private List<DataBinderMapper> mMappers;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * Zero means the tag is unknown, so a mapper that returns 0 passes the request on; if no
     * mapper matches, the caller also gets 0.
     */
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers()) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers()) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    /**
     * Mappers of the libraries this module's layouts come from; none here.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    /**
     * Built on first use rather than in the constructor, because the app mapper is itself a
     * DataBinderMapper and would otherwise build another one without end.
     */
    private synchronized List<DataBinderMapper> mappers() {
        if (mMappers == null) {
            List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>();
            addMapper(mappers, new com.health.DataBinderMapperImpl());
            mMappers = mappers;
        }
        return mMappers;
    }

    /**
     * Depth-first and pre-order: a mapper is added before its dependencies. A class already in the
     * list is skipped together with its dependencies, which also stops mappers that list each
     * other from recursing forever. For the app mapper that depends on the adapters library
     * mapper, the list becomes [app, library].
     */
    private static void addMapper(List<DataBinderMapper> mappers, DataBinderMapper mapper) {
        for (DataBinderMapper existing : mappers) {
            if (existing.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(mappers, dependency);
        }
    }
}
