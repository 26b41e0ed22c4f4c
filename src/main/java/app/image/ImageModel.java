/*
 * Holds the image row's tool items in one LiveData that starts with no value; the getter returns
 * the same object for both reading and writing.
 */
package app.image;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

/** The tools of an image row (ListItemBinding): one row of the tool layout per item. */
public class ImageModel {
    private final MutableLiveData<ArrayList<Object>> items = new MutableLiveData<>();

    public MutableLiveData<ArrayList<Object>> getItems() {
        return items;
    }
}
