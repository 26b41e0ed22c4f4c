/*
 * Binds the profile form by hand: the constructor finds the views, wires the nickname watcher and
 * the photo and save clicks once, and marks everything dirty. Setters store a listener or model
 * and request a rebind; executeBindings then applies the listeners, re-registers the section's
 * three LiveData in slots 0 to 2, and copies their values into the field, the save icon and the
 * photo. One dirty flag, guarded by this object's lock, stands for all pending changes.
 */
package app.ui.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.daldefen.videochat.R;

import app.adapters.BindingAdapters;
import app.assistant.AssistantViewModel;
import app.item.viewmodel.SharedViewModel;

/**
 * The profile form (fragment_setting): the age, topic and price pickers' icons (back, close, menu),
 * help, back (search), the main photo (slot 0 of the section's images: a tap opens the photo-source
 * picker for it), the nickname field two-way bound to the section's phoneNumber, and the save icon
 * (share), enabled while the form can be saved, which starts the section's account login.
 */
public class ActionBarBinding2Impl extends ActionBarBinding2 {
    /**
     * Maps each layout view id to its slot in the array mapBindings fills; slots 1 to 6 go to the
     * superclass's icons in that order, 7 and 8 stay here.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.backIcon, 1);
        VIEW_IDS.put(R.id.closeIcon, 2);
        VIEW_IDS.put(R.id.menuIcon, 3);
        VIEW_IDS.put(R.id.shareIcon, 4);
        VIEW_IDS.put(R.id.helpIcon, 5);
        VIEW_IDS.put(R.id.searchIcon, 6);
        VIEW_IDS.put(R.id.nicknameInput, 7);
        VIEW_IDS.put(R.id.profilePhoto, 8);
    }

    private final EditText nicknameInput;
    private final ImageView profilePhoto;
    private View.OnClickListener backClick, closeClick, menuClick, helpClick, searchClick;
    private boolean dirty = true;

    public ActionBarBinding2Impl(DataBindingComponent bindingComponent, View root) {
        // 9 is one more than the highest slot in VIEW_IDS, so slot 8 fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private ActionBarBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots executeBindings registers: 0 nickname, 1 validation
        // result, 2 photo list.
        super(bindingComponent, root, 3, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6]);
        nicknameInput = (EditText) bindings[7];
        nicknameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                AssistantViewModel section = sectionModel;
                // Writes back only when the text differs, and executeBindings sets the field only
                // when phoneNumber differs from it; so typing "ab" stores "ab", the resulting
                // rebind finds equal text and leaves the field and cursor alone, and no write loop
                // arises. Without a section the edit stays in the field only.
                if (section != null && !s.toString().equals(section.getPhoneNumber().getValue())) {
                    section.getPhoneNumber().setValue(s.toString());
                }
            }
        });
        profilePhoto = (ImageView) bindings[8];
        // The click reads sectionModel when it happens, so a section set later takes effect
        // without a new listener; with no section the tap does nothing.
        profilePhoto.setOnClickListener(v -> {
            if (sectionModel != null) {
                sectionModel.selectPickerIndexWithStorage(0);
            }
        });
        // The enabled state set in executeBindings gates this click: while the form is invalid the
        // disabled icon gets no clicks.
        shareIcon.setOnClickListener(v -> {
            if (sectionModel != null) {
                sectionModel.startAccountLogin();
            }
        });
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first pass runs even if no setter
        // is ever called.
        invalidateAll();
    }

    private void changed() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public void setBackClickListener(View.OnClickListener listener) {
        backClick = listener;
        changed();
    }

    @Override
    public void setItem(SharedViewModel item) {
        itemModel = item;
        changed();
    }

    @Override
    public void setCloseClickListener(View.OnClickListener listener) {
        closeClick = listener;
        changed();
    }

    @Override
    public void setMenuClickListener(View.OnClickListener listener) {
        menuClick = listener;
        changed();
    }

    @Override
    public void setHelpClickListener(View.OnClickListener listener) {
        helpClick = listener;
        changed();
    }

    @Override
    public void setSearchClickListener(View.OnClickListener listener) {
        searchClick = listener;
        changed();
    }

    @Override
    public void setSection(AssistantViewModel section) {
        sectionModel = section;
        changed();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        changed();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before values are read, so a change that arrives during binding sets
        // it again and schedules another pass instead of being lost.
        synchronized (this) {
            dirty = false;
        }
        backIcon.setOnClickListener(backClick);
        closeIcon.setOnClickListener(closeClick);
        menuIcon.setOnClickListener(menuClick);
        helpIcon.setOnClickListener(helpClick);
        searchIcon.setOnClickListener(searchClick);
        AssistantViewModel section = sectionModel;
        LiveData<String> nickname = section != null ? section.getPhoneNumber() : null;
        LiveData<Boolean> valid = section != null ? section.getValidationResult() : null;
        // Each call replaces the observer in that slot and a null LiveData drops it, so switching
        // or clearing the section stops updates from the old one; the LiveData are observed only
        // while the binding has a lifecycle owner.
        updateLiveDataRegistration(0, nickname);
        updateLiveDataRegistration(1, valid);
        LiveData<java.util.ArrayList<String>> photos = section != null ? section.getPrimaryValues() : null;
        updateLiveDataRegistration(2, photos);
        String text = nickname != null ? nickname.getValue() : null;
        // A null phoneNumber leaves whatever the field holds.
        if (text != null && !text.equals(nicknameInput.getText().toString())) {
            nicknameInput.setText(text);
        }
        // safeUnbox turns a missing section or an unset validation result into false, so save
        // stays disabled until validation reports true.
        shareIcon.setEnabled(safeUnbox(valid != null ? valid.getValue() : null));
        // Only the first entry is loaded, e.g. a list of two photos shows the first; a missing
        // section, unset list or empty list passes null.
        BindingAdapters.loadImage(profilePhoto, photos != null && photos.getValue() != null && !photos.getValue().isEmpty() ? photos.getValue().get(0) : null);
    }
}
