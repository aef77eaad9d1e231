package app.ui;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public final class SearchFocusListener implements View.OnFocusChangeListener {
   public final SearchView searchView;

   public SearchFocusListener(SearchView searchView) {
      this.searchView = searchView;
   }

   /**
    * Passes focus changes to the search view's query text focus listener with the search view as
    * source. Does nothing if that listener is null.
    */
   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      SearchView searchView = this.searchView;
      View.OnFocusChangeListener onFocusChangeListener = searchView.onQueryTextFocusChangeListener;
      if (onFocusChangeListener != null) {
         onFocusChangeListener.onFocusChange(searchView, hasFocus);
      }
   }
}
