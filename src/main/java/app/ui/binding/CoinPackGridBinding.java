/*
 * Binds a grid of six coin options (10, 30, 50, 100, 200 and 500) and two action areas to a
 * CoinPackPresenter and two click listeners. A click on an option goes through onClick to
 * selectOption with that option's amount. The presenter's selectedOption LiveData is observed in
 * slot 0 and decides which option button shows as selected. Setters and LiveData changes only set
 * dirty bits, and executeBindings applies the marked parts. The option labels and option listeners
 * are set once, on the full-rebind pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.adapters.FormatUtil;
import app.viewmodel.CoinPackPresenter;
import app.bindingadapters.TextBindingAdapter;
import callback.ClickHandler;

public class CoinPackGridBinding extends CoinPackBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Each option button is paired with a label TextView at the next binding index: 10 at 1 and 2,
     * 30 at 3 and 4, 50 at 5 and 6, 100 at 7 and 8, 200 at 9 and 10, and 500 at 11 and 12.
     */
    @NonNull
    private final TextView option10Text;

    @NonNull
    private final TextView option100Text;

    @NonNull
    private final LinearLayoutCompat option100Button;

    @NonNull
    private final TextView option200Text;

    @NonNull
    private final LinearLayoutCompat option200Button;

    @NonNull
    private final TextView option30Text;

    @NonNull
    private final LinearLayoutCompat option30Button;

    @NonNull
    private final TextView option500Text;

    @NonNull
    private final LinearLayoutCompat option500Button;

    @NonNull
    private final TextView option50Text;

    @NonNull
    private final LinearLayoutCompat option50Button;

    @NonNull
    private final LinearLayoutCompat option10Button;

    /**
     * The action layouts at indices 13 and 14 receive the first and second click listeners set
     * from outside.
     */
    @NonNull
    private final RelativeLayout firstActionLayout;

    @NonNull
    private final RelativeLayout secondActionLayout;

    /**
     * The listener ids map to amounts in onClick: 1 is 10, 2 is 30, 3 is 50, 4 is 100, 5 is 200
     * and 6 is 500.
     */
    @NonNull
    private final View.OnClickListener listener100;

    @NonNull
    private final View.OnClickListener listener200;

    @NonNull
    private final View.OnClickListener listener500;

    @NonNull
    private final View.OnClickListener listener50;

    @NonNull
    private final View.OnClickListener option10ButtonandroidViewViewOnClickListener;

    @NonNull
    private final View.OnClickListener option30ButtonandroidViewViewOnClickListener;

    /**
     * Bits: 0x1 selectedOption value, 0x2 first listener, 0x4 second listener, 0x8 presenter and
     * 0x10 full rebind. The all-ones start value is replaced by 0x10 in the constructor.
     */
    private long mDirtyFlags = ~0;

    public CoinPackGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen views, indices 0 to 14, are collected from the layout's tags only.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private CoinPackGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for selectedOption.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.option10Button = (LinearLayoutCompat) bindings[1];
        this.option10Button.setTag(null);
        this.option10Text = (TextView) bindings[2];
        this.option10Text.setTag(null);
        this.option100Button = (LinearLayoutCompat) bindings[7];
        this.option100Button.setTag(null);
        this.option100Text = (TextView) bindings[8];
        this.option100Text.setTag(null);
        this.option200Button = (LinearLayoutCompat) bindings[9];
        this.option200Button.setTag(null);
        this.option200Text = (TextView) bindings[10];
        this.option200Text.setTag(null);
        this.option30Button = (LinearLayoutCompat) bindings[3];
        this.option30Button.setTag(null);
        this.option30Text = (TextView) bindings[4];
        this.option30Text.setTag(null);
        this.option500Button = (LinearLayoutCompat) bindings[11];
        this.option500Button.setTag(null);
        this.option500Text = (TextView) bindings[12];
        this.option500Text.setTag(null);
        this.option50Button = (LinearLayoutCompat) bindings[5];
        this.option50Button.setTag(null);
        this.option50Text = (TextView) bindings[6];
        this.option50Text.setTag(null);
        this.firstActionLayout = (RelativeLayout) bindings[13];
        this.firstActionLayout.setTag(null);
        this.secondActionLayout = (RelativeLayout) bindings[14];
        this.secondActionLayout.setTag(null);

        setRootTag(root);
        // These numbers must match the cases in onClick; a mismatch would make a button select the
        // wrong amount.
        this.listener100 = new ClickHandler(this, 4);
        this.listener200 = new ClickHandler(this, 5);
        this.listener500 = new ClickHandler(this, 6);
        this.listener50 = new ClickHandler(this, 3);
        this.option10ButtonandroidViewViewOnClickListener = new ClickHandler(this, 1);
        this.option30ButtonandroidViewViewOnClickListener = new ClickHandler(this, 2);

        // The first pass then sets labels and listeners and reads the current selection.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x10, so this one bit refreshes everything.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is selectedOption. Field id 0 means its value changed, which marks 0x1 and asks
        // for a rebind.
        switch (localFieldId) {
            case 0:
                return onStateFlagChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onStateFlagChanged(MutableLiveData<Integer> State, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 18, 71 and 193 match the notifyPropertyChanged calls in the setters; any other id
        // returns false.
        if (18 == variableId) {
            setFirstClickListener((View.OnClickListener) variable);
        } else if (71 == variableId) {
            setSecondClickListener((View.OnClickListener) variable);
        } else if (193 == variableId) {
            setPresenter((CoinPackPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFirstClickListener(@Nullable View.OnClickListener ClickListener) {
        // The listener is not attached here. Bit 0x2 makes executeBindings set it on
        // firstActionLayout, and a null listener removes the view's click listener.
        this.mFirstClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setSecondClickListener(@Nullable View.OnClickListener ClickListener) {
        // Works like the first listener, with bit 0x4 and secondActionLayout.
        this.mSecondClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable CoinPackPresenter Presenter) {
        // Bit 0x8 re-reads selectedOption, because a new presenter brings a different LiveData to
        // observe.
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Every case reads the presenter at click time and does nothing when none is set. The
        // amount passed is fixed per button and is not read from the label.
        switch (sourceId) {
            case 1: {
                CoinPackPresenter presenter = this.mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.selectOption(10);
                }
                break;
            }
            case 2: {
                CoinPackPresenter presenter = this.mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.selectOption(30);
                }
                break;
            }
            case 3: {
                CoinPackPresenter presenter = this.mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.selectOption(50);
                }
                break;
            }
            case 4: {
                CoinPackPresenter presenter = this.mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.selectOption(100);
                }
                break;
            }
            case 5: {
                CoinPackPresenter presenter = this.mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.selectOption(200);
                }
                break;
            }
            case 6: {
                CoinPackPresenter presenter = this.mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.selectOption(500);
                }
                break;
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes made during the pass start a
        // new round.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        @Nullable
        View.OnClickListener mFirstClickListener = this.mFirstClickListener;
        @Nullable
        View.OnClickListener mSecondClickListener = this.mSecondClickListener;
        CoinPackPresenter mPresenter = this.mPresenter;

        int mPresenterSelectedOption = 0;
        LiveData<Integer> State = null;
        boolean mPresenterSelectedOption10 = false;
        boolean mPresenterSelectedOption200 = false;
        boolean mPresenterSelectedOption50 = false;
        boolean mPresenterSelectedOption500 = false;
        boolean mPresenterSelectedOption30 = false;
        boolean mPresenterSelectedOption100 = false;
        // Example: if selectedOption holds 50, only mPresenterSelectedOption50 is true, and below
        // only option50Button is selected while the other five are cleared. A value outside the
        // six amounts, a null value or a null presenter (unboxed to 0) leaves no option selected.
        if ((dirtyFlags & 0x19L) != 0) {


            if (mPresenter != null) {
                // read presenter.selectedOption
                State = mPresenter.getSelectedOption();
            }
            // Registering slot 0 with null after the presenter is removed stops observation of the
            // old LiveData.
            updateLiveDataRegistration(0, State);


            // read presenter.selectedOption.getValue() ?? 0
            mPresenterSelectedOption = ViewDataBinding.safeUnbox(State != null ? State.getValue() : null);
            mPresenterSelectedOption200 = mPresenterSelectedOption == 200;
            mPresenterSelectedOption500 = mPresenterSelectedOption == 500;
            mPresenterSelectedOption30 = mPresenterSelectedOption == 30;
            mPresenterSelectedOption50 = mPresenterSelectedOption == 50;
            mPresenterSelectedOption100 = mPresenterSelectedOption == 100;
            mPresenterSelectedOption10 = mPresenterSelectedOption == 10;
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.option10Button.setOnClickListener(this.option10ButtonandroidViewViewOnClickListener);
            // Labels come from FormatUtil.formatPoints with the same fixed amounts that onClick
            // passes, so each label matches the amount its button selects.
            TextBindingAdapter.setText(this.option200Text, FormatUtil.formatPoints(200));
            this.option500Button.setOnClickListener(this.listener500);
            TextBindingAdapter.setText(this.option500Text, FormatUtil.formatPoints(500));
            TextBindingAdapter.setText(this.option10Text, FormatUtil.formatPoints(10));
            this.option30Button.setOnClickListener(this.option30ButtonandroidViewViewOnClickListener);
            TextBindingAdapter.setText(this.option30Text, FormatUtil.formatPoints(30));
            this.option50Button.setOnClickListener(this.listener50);
            TextBindingAdapter.setText(this.option50Text, FormatUtil.formatPoints(50));
            this.option100Button.setOnClickListener(this.listener100);
            TextBindingAdapter.setText(this.option100Text, FormatUtil.formatPoints(100));
            this.option200Button.setOnClickListener(this.listener200);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.option10Button.setSelected(mPresenterSelectedOption10);
            this.option500Button.setSelected(mPresenterSelectedOption500);
            this.option30Button.setSelected(mPresenterSelectedOption30);
            this.option50Button.setSelected(mPresenterSelectedOption50);
            this.option100Button.setSelected(mPresenterSelectedOption100);
            this.option200Button.setSelected(mPresenterSelectedOption200);
        }
        // Each action listener is reapplied only when its own bit or the full bit is set.
        if ((dirtyFlags & 0x12L) != 0) {

            this.firstActionLayout.setOnClickListener(mFirstClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.secondActionLayout.setOnClickListener(mSecondClickListener);
        }
    }

}
