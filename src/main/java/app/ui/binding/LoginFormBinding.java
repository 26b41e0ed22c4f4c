/*
 * Binds a login-style form layout to a PhoneAccountViewModel, both ways. Setters and observed
 * LiveData changes set bits in dirtyFlags and request a rebind. executeBindings takes and clears
 * those bits, re-reads only the LiveData whose bits are set, re-registers observers and pushes the
 * values into the views. Three text watchers write edits back into the view model's LiveData, and
 * two click handlers route to its submit and sign-up methods. Until setViewModel is called with a
 * non-null model, every bound value stays null or false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.daldefen.videochat.views.LinkTextView;

import app.adapters.BindingAdapters;
import callback.ClickHandler;
import viewmodels.PhoneAccountViewModel;
import app.resources.ResourceIds;
import app.resources.StringIds;
import app.bindingadapters.TextBindingAdapter;

public class LoginFormBinding extends ToolbarBinding2
        implements ClickHandler.ClickCallback {


    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps a view id to a slot in the bindings array for views that carry no binding tag; filled
     * once in the static block below.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final RelativeLayout forgotLayout;
    private final TextInputEditText emailInput;
    private final RelativeLayout signUpLayout;
    private final TextInputEditText passwordInput;
    private final LinkTextView linkText;
    private final RelativeLayout submitLayout;
    private final View.OnClickListener submitClickListener;
    private final View.OnClickListener signUpClickListener;
    /**
     * Bit layout: 1, 2, 4, 8, 16, 32 and 64 mark LiveData slots 0 to 6, 128 and 256 mark the two
     * click-listener setters, 512 marks the view model and 1024 marks a full rebind. It starts at
     * -1 so every bit is set until the constructor's invalidateAll narrows it to 1024.
     */
    private long dirtyFlags = -1L;

    /**
     * Inverse path for the formatted text on emailInput: it reads the text through BindingAdapters
     * and stores it in the phone-number LiveData. It does nothing when the view model or that
     * LiveData is null.
     */
    private InverseBindingListener mainTextWatcher =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    String mainTextVal = BindingAdapters.getFormattedText(emailInput);
                    PhoneAccountViewModel nativeVM = viewModel;
                    if (nativeVM != null) {
                        MutableLiveData<String> mainTextLiveData = nativeVM.getPhoneNumber();
                        if (mainTextLiveData != null) {
                            mainTextLiveData.setValue(mainTextVal);
                        }
                    }
                }
            };
    /**
     * Reads the same emailInput through TextBindingAdapter and writes the same phone-number
     * LiveData, so both watchers attached in the 0x400 block feed one value.
     */
    private InverseBindingListener secondaryTextWatcher =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    String secondaryTextVal = TextBindingAdapter.getTextString(emailInput);
                    PhoneAccountViewModel nativeVM = viewModel;
                    if (nativeVM != null) {
                        MutableLiveData<String> secondaryTextLiveData = nativeVM.getPhoneNumber();
                        if (secondaryTextLiveData != null) {
                            secondaryTextLiveData.setValue(secondaryTextVal);
                        }
                    }
                }
            };
    /**
     * Carries passwordInput edits into the verification-code LiveData, with the same null guards
     * as the other watchers.
     */
    private InverseBindingListener tertiaryTextWatcher =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    String tertiaryTextVal = TextBindingAdapter.getTextString(passwordInput);
                    PhoneAccountViewModel nativeVM = viewModel;
                    if (nativeVM != null) {
                        MutableLiveData<String> tertiaryTextLiveData = nativeVM.getVerificationCode();
                        if (tertiaryTextLiveData != null) {
                            tertiaryTextLiveData.setValue(tertiaryTextVal);
                        }
                    }
                }
            };

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the fragment container at bindings[8], the last of the nine slots the public
        // constructor asks mapBindings for.
        sViewsWithIds.put(ResourceIds.fragmentContainer, 8);
    }

    public LoginFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the local field count and matches LiveData slots 0 to 6 handled in
        // onFieldChange; bindings[2] and bindings[8] are the title view and fragment container
        // kept by the parent class.
        super(bindingComponent, root, 7
                , (TextView) bindings[2]
                , (FragmentContainerView) bindings[8]
        );

        this.rootLayout = ((ConstraintLayout) bindings[0]);
        // Clears the tag mapBindings used to locate each view, so the tag is no longer set on the
        // bound views.
        this.rootLayout.setTag(null);
        this.forgotLayout = ((RelativeLayout) bindings[1]);
        this.forgotLayout.setTag(null);
        this.emailInput = ((TextInputEditText) bindings[3]);
        this.emailInput.setTag(null);
        this.signUpLayout = ((RelativeLayout) bindings[4]);
        this.signUpLayout.setTag(null);
        this.passwordInput = ((TextInputEditText) bindings[5]);
        this.passwordInput.setTag(null);
        this.linkText = ((LinkTextView) bindings[6]);
        this.linkText.setTag(null);
        this.submitLayout = ((RelativeLayout) bindings[7]);
        this.submitLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // These ids are the ones onClick switches on: 2 runs the submit case and 1 the sign-up
        // case.
        this.submitClickListener = new ClickHandler(this, 2);
        this.signUpClickListener = new ClickHandler(this, 1);
        // Leaves only bit 1024 set and schedules the first executeBindings.
        invalidateAll();
    }

    private boolean onLoadingChanged(MutableLiveData<String> LoadingLiveData, int fieldId) {
        // Only field id 0 marks the LiveData as changed; any other id returns false and sets no
        // bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onErrorChanged(androidx.lifecycle.MediatorLiveData<Boolean> ErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(MutableLiveData<Boolean> EnabledLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onEmailChanged(MutableLiveData<String> EmailLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPasswordChanged(MutableLiveData<String> PasswordLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubmitChanged(MutableLiveData<String> SubmitLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibleChanged(androidx.lifecycle.MediatorLiveData<Boolean> VisibleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the all-ones starting value.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which is enough because every mask tested in
            // executeBindings includes 0x400, so 1024 alone re-runs every block.
            this.dirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData slot n maps to bit 1 << n. For example, slot 3 sets 8, which enables the 0x608
        // block. A true result lets ViewDataBinding schedule a rebind; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return onEmailChanged((MutableLiveData) object, fieldId);
            case 1:
                return onPasswordChanged((MutableLiveData) object, fieldId);
            case 2:
                return onErrorChanged((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 3:
                return onSubmitChanged((MutableLiveData) object, fieldId);
            case 4:
                return onLoadingChanged((MutableLiveData) object, fieldId);
            case 5:
                return onEnabledChanged((MutableLiveData) object, fieldId);
            case 6:
                return onVisibleChanged((androidx.lifecycle.MediatorLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id it does not handle, so the caller can tell that the variable was
        // not taken by this binding.
        boolean variableSet = true;
        if (153 == variableId) {
            setOnEndClickListener((View.OnClickListener) variable);
        } else {
            if (145 == variableId) {
                setOnStartClickListener((View.OnClickListener) variable);
            } else {
                if (193 == variableId)
                    setViewModel((PhoneAccountViewModel) variable);
                else
                    variableSet = false;
            }
        }
        return variableSet;
    }

    @Override
    public void setOnStartClickListener(View.OnClickListener EndClickListener) {
        // The listener stored here sets bit 256, and the 0x500 test in executeBindings puts it on
        // linkText.
        this.endClickListener = EndClickListener;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    public void setOnEndClickListener(View.OnClickListener StartClickListener) {
        // The listener stored here sets bit 128, and the 0x480 test in executeBindings puts it on
        // forgotLayout.
        this.startClickListener = StartClickListener;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public void setViewModel(PhoneAccountViewModel Item) {
        this.viewModel = Item;
        synchronized (this) {
            // Bit 512 is in every LiveData block mask, so a new view model re-reads and
            // re-registers all seven LiveData.
            this.dirtyFlags |= 512L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // Clicks that arrive while no view model is set are ignored.
        switch (callbackId) {
            case 2: {
                PhoneAccountViewModel item = this.viewModel;
                if (item != null) {
                    item.onSubmitClick();
                }
                break;
            }
            case 1: {
                PhoneAccountViewModel item = this.viewModel;
                if (item != null) {
                    item.onSignUpClick();
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that lands while
            // bindings run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener startClickListener = this.startClickListener;

        View.OnClickListener endClickListener = this.endClickListener;

        PhoneAccountViewModel item = this.viewModel;

        String email = null;
        String title = null;

        boolean signUpEnabled = false;
        String errTitle = null;
        int loadingLiveDataInt = 0;

        boolean submit = false;

        String password = null;
        int visibilityInt = 0;

        boolean visible = false;
        // 0x67F covers the seven slot bits plus 512 and 1024. If only setOnEndClickListener ran,
        // the flags hold 128, this whole section is skipped and only forgotLayout is updated.
        if ((dirtyFlags & 0x67F) != 0L) {
            if ((dirtyFlags & 0x601) != 0L) {
                LiveData<String> EmailLiveData = (item != null) ? item.getPhoneNumber() : null;
                // Observes the LiveData under slot 0 so later changes come back through
                // onFieldChange; passing null drops the previous observation.
                updateLiveDataRegistration(0, EmailLiveData);

                String data = null;
                if (EmailLiveData != null) {
                    data = EmailLiveData.getValue();
                }
                email = data;
            }
            if ((dirtyFlags & 0x602) != 0L) {
                // Slot 1 reads the same phone-number LiveData as slot 0; its value is applied to
                // emailInput as formatted text further down.
                LiveData<String> ErrorLiveData = (item != null) ? item.getPhoneNumber() : null;
                updateLiveDataRegistration(1, ErrorLiveData);

                String data = null;
                if (ErrorLiveData != null) {
                    data = ErrorLiveData.getValue();
                }
                title = data;
            }
            if ((dirtyFlags & 0x604) != 0L) {
                LiveData<Boolean> SubmitLiveData = (item != null) ? item.getValidateEnabled() :
                        null;
                updateLiveDataRegistration(2, SubmitLiveData);

                Boolean data = null;
                if (SubmitLiveData != null) {
                    data = SubmitLiveData.getValue();
                }
                // safeUnbox turns a null Boolean into false, so submitLayout stays disabled until
                // a value arrives.
                submit = ViewDataBinding.safeUnbox(data);
            }
            if ((dirtyFlags & 0x608) != 0L) {
                LiveData<String> errLiveData = (item != null) ? item.getCountryCode()
                        : null;
                updateLiveDataRegistration(3, errLiveData);

                String data = null;
                if (errLiveData != null) {
                    data = errLiveData.getValue();
                }
                errTitle = data;

                // Flag 1 keeps the country-code text as the title. For example, "+44" has length
                // 3, giving 1, while "7" has length 1, giving 0.
                loadingLiveDataInt = ((errTitle != null) ? errTitle.length() : 0) > 1 ? 1 : 0;

                if ((dirtyFlags & 0x608) != 0L) {
                    dirtyFlags |= loadingLiveDataInt != 0 ? 16384L : 8192L;
                }

            }
            if ((dirtyFlags & 0x610) != 0L) {
                LiveData<String> PasswordLiveData = (item != null) ? item.getVerificationCode()
                        : null;
                updateLiveDataRegistration(4, PasswordLiveData);

                String data = null;
                if (PasswordLiveData != null) {
                    data = PasswordLiveData.getValue();
                }
                password = data;
            }
            if ((dirtyFlags & 0x620) != 0L) {
                LiveData<Boolean> loadingLiveData2 = (item != null) ? item.getResendEnabled() :
                        null;
                updateLiveDataRegistration(5, loadingLiveData2);

                Boolean data = null;
                if (loadingLiveData2 != null) {
                    data = loadingLiveData2.getValue();
                }
                visible = ViewDataBinding.safeUnbox(data);
                if ((dirtyFlags & 0x620) != 0L) {
                    dirtyFlags |= visible ? 4096L : 2048L;
                }

                // 0 is View.VISIBLE and 8 is View.GONE, so a false or missing value removes
                // linkText from the layout.
                visibilityInt = visible ? 0 : 8;
            }
            if ((dirtyFlags & 0x640) != 0L) {
                LiveData<Boolean> errLive = (item != null) ? item.getSendEnabled() :
                        null;
                updateLiveDataRegistration(6, errLive);

                Boolean data = null;
                if (errLive != null) {
                    data = errLive.getValue();
                }
                signUpEnabled = ViewDataBinding.safeUnbox(data);
            }
        }

        // a title of one character or less falls back to the default title
        if ((dirtyFlags & 0x608) != 0L) {
            if (loadingLiveDataInt == 0) {
                errTitle = this.titleView.getResources().getString(StringIds.defaultTitle);
            }
        } else {
            // The null here has no effect, because titleView is written only under the same 0x608
            // mask.
            errTitle = null;
        }
        if ((dirtyFlags & 0x480) != 0L) {
            this.forgotLayout.setOnClickListener(startClickListener);
        }
        if ((dirtyFlags & 0x400) != 0L) {
            // Runs only on a full invalidation. It attaches both emailInput watchers, the password
            // watcher and the two click handlers once, rather than on every change.
            BindingAdapters.setFormatEnabled(this.emailInput, true);
            BindingAdapters.setFormattedTextAttrChanged(this.emailInput, this.mainTextWatcher);

            TextBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.secondaryTextWatcher);

            this.signUpLayout.setOnClickListener(this.signUpClickListener);

            TextBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.tertiaryTextWatcher);

            this.submitLayout.setOnClickListener(this.submitClickListener);
        }
        if ((dirtyFlags & 0x602) != 0L) {
            // emailInput gets the formatted text first and the plain text from slot 0 next; both
            // come from the phone-number LiveData.
            BindingAdapters.setFormattedText(this.emailInput, title);
        }
        if ((dirtyFlags & 0x601) != 0L)
            TextBindingAdapter.setText(this.emailInput, email);
        if ((dirtyFlags & 0x640) != 0L) {
            this.signUpLayout.setEnabled(signUpEnabled);
        }
        if ((dirtyFlags & 0x610) != 0L) {
            TextBindingAdapter.setText(this.passwordInput, password);
        }
        if ((dirtyFlags & 0x500) != 0L) {
            this.linkText.setOnClickListener(endClickListener);
        }
        if ((dirtyFlags & 0x620) != 0L) {
            this.linkText.setVisibility(visibilityInt);
        }
        // Uses the validate-enabled value read in the 0x604 block.
        if ((dirtyFlags & 0x604) != 0L) {
            this.submitLayout.setEnabled(submit);
        }
        if ((dirtyFlags & 0x608) != 0L) {
            TextBindingAdapter.setText(this.titleView, errTitle);
        }
    }
}
