/*
 * Filters the SelectAppsActivity's app list as the search text changes and pushes the result into
 * the activity's adapter. It keeps apps whose names contain the query, ignoring case. getAllApps
 * is only read, so each query filters the full list rather than the previous result.
 */
package app.listeners;

import android.widget.SearchView;

import com.dorvetec.notification.care.parental.monitor.activity.SelectAppsActivity;

import app.model.AppEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class AppSearchListener implements SearchView.OnQueryTextListener {
    public final SelectAppsActivity activity;

    public AppSearchListener(SelectAppsActivity activity) {
        this.activity= activity;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // With no apps loaded, the adapter is left as it is, but true is still returned.
        if (activity.getAllApps().size() != 0) {
            // String.valueOf turns a null query into the text "null" instead of failing.
            String newString = String.valueOf(newText);
            try {
                ArrayList filtered = new ArrayList();
                Iterator iterator = activity.getAllApps().iterator();

                while(iterator.hasNext()) {
                    Object element = iterator.next();
                    AppEntry app = (AppEntry)element;
                    String name = app.getName();
                    // Names and the query are both lowercased with Locale.ROOT, so they match
                    // alike in every locale. An empty query matches every app.
                    Locale locale = Locale.ROOT;
                    String nameLower = name.toLowerCase(locale);
                    String queryLower = newString.toLowerCase(locale);
                    if (nameLower.contains(queryLower)) {
                        filtered.add(element);
                    }
                }

               // Any exception in the loop, such as an element that is not an AppEntry or a null
               // name, skips both calls, so the list keeps its previous items.
               activity.getAdapters().setItems(filtered);
               activity.getAdapters().notifyDataSetChanged();
            } catch (Exception ignored) {
            }
        }

        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView handle submit itself; filtering already happens on
        // each text change.
        return false;
    }
}
