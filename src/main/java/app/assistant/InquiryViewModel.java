package app.assistant;

import android.content.res.Resources;

import androidx.lifecycle.E_2;
import androidx.lifecycle.G_2;
import androidx.lifecycle.d0_2;

import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.activities.main.dialog.fragments.PickerFragment.ImagePickerListener;

import app.adapters.Event;
import app.data.PickerItem;
import app.resources.ArrayIds;

import e8.Unit;

import java.util.ArrayList;
import java.util.List;

import q8.Function1;
import r8.Lambda;

public final class InquiryViewModel extends d0_2 implements ImagePickerListener {

    private final G_2<Integer> selectedIndex;

    private final G_2<Integer> categoryIndex;

    private final G_2<Integer> typeIndex;

    private final G_2<Boolean> submitting;

    private final G_2<String> title;

    private final G_2<String> content;

    private final E_2 mediator;

    private final List categories;

    private final List<PickerItem> items;

    private final G_2<String> selectedCategory;

    private final e8.g_2 navigationEvent;

    private final e8.g_2 dialogEvent;

    private final e8.g_2 submitEvent;

    final class ContentChanged extends Lambda implements Function1 {

        ContentChanged() {
            super(1);
        }

        /**
         * Any change to content re-runs the full check on all three fields, not just the one that
         * changed.
         */
        public final void update(String s) {
         InquiryViewModel.this.getMediator().p(isInputValid());
        }

        @Override
        public Object invoke(Object value) {
            this.update((String)value);
            return Unit.a;
        }
    }

    final class TitleChanged extends Lambda implements Function1 {

        TitleChanged() {
            super(1);
        }

        public final void update(String s) {
         InquiryViewModel.this.getMediator().p(isInputValid());
        }

        @Override
        public Object invoke(Object value) {
            this.update((String)value);
            return Unit.a;
        }
    }

    final class IndexChanged extends Lambda implements Function1 {

        IndexChanged() {
            super(1);
        }

        public final void update(Integer i) {
         InquiryViewModel.this.getMediator().p(isInputValid());
        }

        @Override
        public Object invoke(Object value) {
            this.update((Integer)value);
            return Unit.a;
        }
    }

    // A category must be chosen, plus either a title of 1 to 200 characters or some content
    private final boolean isInputValid() {
        Object index = selectedIndex.f();
        // The casts assume all three holders are non-null, which the constructor and reset
        // guarantee by seeding them first.
        if (((Number) index).intValue() > -1) {
            int titleLength = ((String) title.f()).length();
            // A title of 200 characters passes and one of 201 fails, but a long title still passes
            // if content is non-empty.
            if (1 <= titleLength && titleLength < 201) {
                return true;
            }
            if (((CharSequence) content.f()).length() > 0) {
                return true;
            }
        }
        return false;
    }

    public final G_2 getSelectedIndex() {
        return this.selectedIndex;
    }

    public final G_2<Integer> getTypeIndex() {
        return this.typeIndex;
    }

    public final G_2<Integer> getCategoryIndex() {
        return this.categoryIndex;
    }

    /**
     * The event holder is built lazily on the first call through the shared initializer.
     */
    public final G_2<Event<Boolean>> getSubmitEvent() {
        return (G_2<Event<Boolean>>) this.submitEvent.getValue();
    }

    public final G_2 getDialogEvent() {
        return (G_2) this.dialogEvent.getValue();
    }

    public final void submit() {
        this.getSubmitEvent().p(new Event(true));
    }

    public final void reset() {
        this.categoryIndex.p(0);
        this.typeIndex.p(0);
        this.submitting.p(false);
        this.title.p("");
        this.content.p("");
        // -1 restores the no-category state so the mediator reports invalid input.
        this.selectedIndex.p(-1);
        this.selectedCategory.p("");
    }

    public final void clearContent() {
        this.content.p("");
    }

    public final void requestNavigation() {
        this.getNavigationEvent().p(new Event(true));
    }

    public final void requestDialog() {
        this.getDialogEvent().p(new Event(true));
    }

    public final void setCategoryIndex(int index) {
        // Only a different index is posted, so observers are not notified again for the same
        // value.
        Integer it = this.categoryIndex.f();
        if (it == null || it.intValue() != index) {
            this.categoryIndex.p(index);
        }
    }

    @Override
    public void onPickerResult(int reqCode, int idx){

        // Only request code 5 is handled; results for other codes are ignored.
        if( reqCode == 5 ){

            selectedIndex.p( idx );
            // The index must lie within categories, or get throws IndexOutOfBoundsException.
            selectedCategory.p( (String) categories.get( idx ) );
        }
    }

    public final G_2 getSelectedCategory() {
        return selectedCategory;
    }

    public final List getItems() {
        return items;
    }

    public InquiryViewModel() {
        selectedIndex = new G_2();
        categoryIndex = new G_2();
        typeIndex = new G_2();
        submitting = new G_2();
        title = new G_2();
        content = new G_2();
        mediator = new E_2();

        Resources res = AppApplication.Companion.getCoreContext().getContext().getResources();
        // Categories are read from the application resources once, so a later locale change does
        // not refresh them.
        categories = f8.g_2.u0( res.getStringArray( ArrayIds.qna_category ) );

        items = new ArrayList<PickerItem>();
        selectedCategory = new G_2();
        navigationEvent = e8.h_2.b( NavigationEventInitializer.INSTANCE );
        dialogEvent = e8.h_2.b( DialogEventInitializer.INSTANCE );
        submitEvent = e8.h_2.b( SubmitEventInitializer.INSTANCE );

        this.categoryIndex.p(0);
        this.typeIndex.p(0);
        this.submitting.p(false);
        // Seeding happens before the mediator sources are added, so the first check sees fully set
        // values.
        this.selectedIndex.p(-1);
        this.title.p("");
        this.content.p("");
        this.selectedCategory.p("");

        // Each watched holder re-validates through its own observer, and the result is posted to
        // the mediator.
        mediator.q(this.selectedIndex, new FunctionObserver(new IndexChanged()));
        mediator.q(this.title, new FunctionObserver(new TitleChanged()));
        mediator.q(this.content, new FunctionObserver(new ContentChanged()));

        // Picker items mirror the categories in order, so a picker index maps straight back into
        // categories.
        for( Object data : categories ) {
            PickerItem pItem = new PickerItem();
            pItem.setLabel( (String) data );
            items.add( pItem );
        }
    }

    public final G_2 getNavigationEvent() {
        return (G_2) this.navigationEvent.getValue();
    }

    public final G_2 getSubmitting() {
        return this.submitting;
    }

    public final G_2 getContent() {
        return this.content;
    }

    public final G_2 getTitle() {
        return this.title;
    }

    public final E_2 getMediator() {
        return this.mediator;
    }
}
