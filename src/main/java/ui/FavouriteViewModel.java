/*
 * Keeps the hint as LiveData that starts at "Empty~", the text the empty favourites screen shows.
 */
package ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the favourites screen's hint text.
 */
public class FavouriteViewModel extends ViewModel {

    public final MutableLiveData<String> text = new MutableLiveData<>("Empty~");
}
