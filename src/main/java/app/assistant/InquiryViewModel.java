/*
 * Holds the state of an inquiry form and derives whether it may be submitted. The category index,
 * title and content are sources of a MediatorLiveData. Each change runs a small Function1, wrapped
 * in FunctionObserver, that recomputes isInputValid and stores the Boolean in the mediator.
 * Category labels come from a string-array resource and are mirrored as PickerItems. A picker
 * choice arrives through onItemChosen, and the navigation, dialog and submit events are created
 * lazily on first access.
 */
package app.assistant;

import android.content.res.Resources;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.activities.main.dialog.fragments.PickerFragment.ItemChoiceListener;

import app.adapters.Event;
import app.data.PickerItem;
import app.resources.ArrayIds;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InquiryViewModel extends ViewModel implements ItemChoiceListener {

    private final MutableLiveData<Integer> selectedIndex;

    private final MutableLiveData<Integer> categoryIndex;

    private final MutableLiveData<Integer> typeIndex;

    private final MutableLiveData<Boolean> submitting;

    private final MutableLiveData<String> title;

    private final MutableLiveData<String> content;

    /**
     * Carries the latest isInputValid result; as a MediatorLiveData it listens to its sources only
     * while it has an active observer, so it holds no value until something observes it.
     */
    private final MediatorLiveData mediator;

    private final List categories;

    private final List<PickerItem> items;

    private final MutableLiveData<String> selectedCategory;

    private final kotlin.Lazy navigationEvent;

    private final kotlin.Lazy dialogEvent;

    private final kotlin.Lazy submitEvent;

    /**
     * Each of the three inner lambdas ignores its argument and reads all fields afresh, so
     * whichever source fired, the mediator gets the same full check.
     */
    final class ContentChanged extends Lambda implements Function1 {

        ContentChanged() {
            super(1);
        }

        public final void update(String s) {
         InquiryViewModel.this.getMediator().setValue(isInputValid());
        }

        @Override
        public Object invoke(Object value) {
            this.update((String)value);
            return Unit.INSTANCE;
        }
    }

    final class TitleChanged extends Lambda implements Function1 {

        TitleChanged() {
            super(1);
        }

        public final void update(String s) {
         InquiryViewModel.this.getMediator().setValue(isInputValid());
        }

        @Override
        public Object invoke(Object value) {
            this.update((String)value);
            return Unit.INSTANCE;
        }
    }

    final class IndexChanged extends Lambda implements Function1 {

        IndexChanged() {
            super(1);
        }

        public final void update(Integer i) {
         InquiryViewModel.this.getMediator().setValue(isInputValid());
        }

        @Override
        public Object invoke(Object value) {
            this.update((Integer)value);
            return Unit.INSTANCE;
        }
    }

    // A category must be chosen, plus either a title of 1 to 200 characters or some content
    private final boolean isInputValid() {
        // Example: index 2 with an empty title and content "x" gives true; index 2 with a
        // 201-character title and empty content gives false; index -1 always gives false. Values
        // are unboxed directly, relying on the constructor having set each one.
        Object index = selectedIndex.getValue();
        if (((Number) index).intValue() > -1) {
            int titleLength = ((String) title.getValue()).length();
            if (1 <= titleLength && titleLength < 201) {
                return true;
            }
            if (((CharSequence) content.getValue()).length() > 0) {
                return true;
            }
        }
        return false;
    }

    public final MutableLiveData<Integer> getSelectedIndex() {
        return this.selectedIndex;
    }

    public final MutableLiveData<Integer> getTypeIndex() {
        return this.typeIndex;
    }

    public final MutableLiveData<Integer> getCategoryIndex() {
        return this.categoryIndex;
    }

    public final MutableLiveData<Event<Boolean>> getSubmitEvent() {
        return (MutableLiveData<Event<Boolean>>) this.submitEvent.getValue();
    }

    public final MutableLiveData<Event<Boolean>> getDialogEvent() {
        return (MutableLiveData<Event<Boolean>>) this.dialogEvent.getValue();
    }

    /**
     * Each call stores a new Event holding true; the submit live data itself is created on the
     * first getSubmitEvent call.
     */
    public final void submit() {
        this.getSubmitEvent().setValue(new Event(true));
    }

    /**
     * Restores the constructor's starting values; with selectedIndex back at -1 the form counts as
     * invalid again, and an observed mediator recomputes after each tracked setValue.
     */
    public final void reset() {
        this.categoryIndex.setValue(0);
        this.typeIndex.setValue(0);
        this.submitting.setValue(false);
        this.title.setValue("");
        this.content.setValue("");
        this.selectedIndex.setValue(-1);
        this.selectedCategory.setValue("");
    }

    /**
     * Only content is cleared; if the title is empty or over 200 characters, the mediator turns
     * false.
     */
    public final void clearContent() {
        this.content.setValue("");
    }

    public final void requestNavigation() {
        this.getNavigationEvent().setValue(new Event(true));
    }

    public final void requestDialog() {
        this.getDialogEvent().setValue(new Event(true));
    }

    /**
     * Skips setValue when the stored index already equals the new one, so observers are not
     * notified for an unchanged value; a null current value always gets set.
     */
    public final void setCategoryIndex(int index) {
        Integer it = this.categoryIndex.getValue();
        if (it == null || it.intValue() != index) {
            this.categoryIndex.setValue(index);
        }
    }

    /**
     * Only request code 5 is handled. idx indexes categories directly, so it must lie within the
     * list, and it sets both the index that isInputValid checks and the category label.
     */
    @Override
    public void onItemChosen(int reqCode, int idx){

        if( reqCode == 5 ){

            selectedIndex.setValue( idx );
            selectedCategory.setValue( (String) categories.get( idx ) );
        }
    }

    public final MutableLiveData getSelectedCategory() {
        return selectedCategory;
    }

    public final List<PickerItem> getItems() {
        return items;
    }

    public InquiryViewModel() {
        selectedIndex = new MutableLiveData();
        categoryIndex = new MutableLiveData();
        typeIndex = new MutableLiveData();
        submitting = new MutableLiveData();
        title = new MutableLiveData();
        content = new MutableLiveData();
        mediator = new MediatorLiveData();

        // Category labels are read once from the application context's resources when the view
        // model is built.
        Resources res = AppApplication.Companion.getCoreContext().getContext().getResources();
        categories = kotlin.collections.ArraysKt.toMutableList( res.getStringArray( ArrayIds.qna_category ) );

        items = new ArrayList<PickerItem>();
        selectedCategory = new MutableLiveData();
        navigationEvent = kotlin.LazyKt.lazy( NavigationEventInitializer.INSTANCE );
        dialogEvent = kotlin.LazyKt.lazy( DialogEventInitializer.INSTANCE );
        submitEvent = kotlin.LazyKt.lazy( SubmitEventInitializer.INSTANCE );

        // Values are set before the sources are added, so when the mediator later plugs in its
        // sources, each already holds a non-null value for isInputValid to unbox.
        this.categoryIndex.setValue(0);
        this.typeIndex.setValue(0);
        this.submitting.setValue(false);
        this.selectedIndex.setValue(-1);
        this.title.setValue("");
        this.content.setValue("");
        this.selectedCategory.setValue("");

        mediator.addSource(this.selectedIndex, new FunctionObserver(new IndexChanged()));
        mediator.addSource(this.title, new FunctionObserver(new TitleChanged()));
        mediator.addSource(this.content, new FunctionObserver(new ContentChanged()));

        // PickerItems are built in the same order as categories, so picker position idx maps to
        // categories.get(idx) in onItemChosen.
        for( Object data : categories ) {
            PickerItem pItem = new PickerItem();
            pItem.setLabel( (String) data );
            items.add( pItem );
        }
    }

    public final MutableLiveData<Event<Boolean>> getNavigationEvent() {
        return (MutableLiveData<Event<Boolean>>) this.navigationEvent.getValue();
    }

    public final MutableLiveData<Boolean> getSubmitting() {
        return this.submitting;
    }

    public final MutableLiveData<String> getContent() {
        return this.content;
    }

    public final MutableLiveData<String> getTitle() {
        return this.title;
    }

    public final MediatorLiveData getMediator() {
        return this.mediator;
    }
}
