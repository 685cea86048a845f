/*
 * Static helper that hands an InputViewModel to a SearchView through its setViewModel method.
 */
package com.tellelia.trailertiger.binding;

import com.tellelia.trailertiger.viewmodel.InputViewModel;
import com.tellelia.trailertiger.widget.SearchView;

public class SearchViewBinding {
    public static void bindViewModel(SearchView searchView,InputViewModel inputViewModel){
        searchView.setViewModel(inputViewModel);
    }
}
