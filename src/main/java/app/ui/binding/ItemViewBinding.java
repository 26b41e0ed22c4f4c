/*
 * Binds one list row to an ItemPresenter, a SelectionViewModel, a position and several click
 * listeners, copying their LiveData values and listeners into fixed views. Setters and LiveData
 * change callbacks never touch views. Each one ORs a bit into the shared dirtyFlags mask under the
 * object's lock and asks for a rebind; executeBindings later takes and clears that mask and
 * updates only the views whose inputs changed. Bits 0x1 to 0x20000 stand for the eighteen observed
 * LiveData slots, 0x40000 to 0x4000000 for the nine settable variables, and 0x8000000 for a full
 * invalidation. The constructor must run invalidateAll so the first pass sets every view and
 * installs the checkbox handler that toggles the row's position in the selection.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.adapters.BindingAdapters;
import callback.ClickHandler;
import app.item.viewmodel.SelectionViewModel;
import app.presenter.ItemPresenter;
import app.resources.ResourceIds;
import app.resources.ResourceIds2;
import app.bindingadapters.CheckedBindingAdapter;
import app.bindingadapters.TextBindingAdapter;

import java.util.ArrayList;

/**
 * Inherits seven views from its base binding (titleView, subtitleView, durationView,
 * selectedCheckBox, avatarView, nameView, timeView) together with the variable fields the setters
 * assign. Implementing ClickCallback lets the checkbox's ClickHandler call back into onClick.
 */
public
class ItemViewBinding extends ListItemBinding3 implements ClickHandler.ClickCallback
{
    
    
    
    /**
     * Null means the layout has no included layouts, so mapBindings only walks this layout's own
     * views.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    /**
     * Maps view ids to slots in the bindings array for views that mapBindings finds by id rather
     * than by tag. The single entry puts the itemContent view in slot 28, which the constructor
     * passes to the superclass as a LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put( ResourceIds.itemContent,
                28 );
        
    }
    
    // views
    
    private final LinearLayout rootLayout;
    
    private final LinearLayout selectionContainer;
    
    /**
     * Shows the presenter's description (slot 2). It turns invisible, still taking space, while
     * the presenter is active.
     */
    private final TextView subtitleView2;
    
    private final ImageView actionImage;
    
    /**
     * Visible only while the presenter reports expanded; detailRow follows the same value.
     */
    private final RelativeLayout detailPanel;
    
    private final LinearLayout detailRow;
    
    /**
     * Only its visibility is bound, following the count. It never receives text in this binding.
     */
    private final TextView badgeText;
    
    private final TextView titleText;
    
    private final TextView countText;
    
    /**
     * Shows the checked or unchecked status resource and is gone while the presenter is active.
     */
    private final TextView statusText;
    
    private final LinearLayout statusRow;
    
    private final TextView footerText;
    
    /**
     * Receives onDeleteClickListener in executeBindings.
     */
    private final ImageView playButton;
    
    /**
     * Receives onMenuClickListener and is gone while the presenter is active.
     */
    private final TextView editButton;
    
    /**
     * Receives onShareClickListener and is shown only for a labeled row that is not active.
     */
    private final ImageView favoriteButton;
    
    /**
     * Receives onEditClickListener.
     */
    private final ImageView moreButton;
    
    /**
     * Shows the date wrapped in parentheses and is gone when hasDate is false or unknown.
     */
    private final TextView dateText;
    
    /**
     * Shows the heading prefix resource joined with the presenter's label.
     */
    private final TextView heading;
    
    /**
     * Shows the labeled or unlabeled resource string and is visible only while the presenter is
     * active.
     */
    private final TextView labelText;
    
    private final TextView summaryText;
    
    /**
     * Gone while expanded and visible otherwise, the reverse of detailPanel.
     */
    private final LinearLayout summaryRow;
    // variables
    
    private long dirtyFlags=-1;
    
    /**
     * Single handler created with source id 1. It is attached to selectedCheckBox only on a full
     * invalidation and forwards clicks to onClick.
     */
    private final View.OnClickListener clickListener;
    
    
    
    /**
     * Builds the binding from an inflated row: mapBindings collects 29 views (slots 0 to 28) from
     * the layout's markers and sViewsWithIds, then the private constructor casts and stores them.
     */
    public
    ItemViewBinding(
            final DataBindingComponent bindingComponent,
            final View root
                   )
    {
        // Delegating through this(...) lets the bindings array be built before super runs, because
        // the super call's arguments are views read from that array.
        this( bindingComponent,
              root,
              ViewDataBinding.mapBindings( bindingComponent,
                      root,
                      29,
                      includes,
                      sViewsWithIds ) );
        
    }
    
    private
    ItemViewBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
                   )
    {
        
        // The 18 passed here equals the number of LiveData observer slots, matching cases 0 to 17
        // in onFieldChange. The seven row views and the slot 28 container go to inherited fields.
        super( bindingComponent,
                root,
                18,
                ( ( TextView )bindings[7] ),
                ( ( TextView )bindings[17] ),
                ( ( TextView )bindings[16] ),
                ( ( CheckBox )bindings[4] ),
                ( ( ImageView )bindings[13] ),
                ( ( TextView )bindings[15] ),
                ( ( TextView )bindings[14] ),
                ( ( LinearLayout )bindings[28] ) );
        
        rootLayout = ( ( LinearLayout )bindings[0] );
        // Clearing the tag removes the marker mapBindings used to locate the view. Every bound
        // view below is cleared the same way.
        rootLayout.setTag( null );
        
        selectionContainer = ( ( LinearLayout )bindings[1] );
        selectionContainer.setTag( null );
        
        subtitleView2 = ( ( TextView )bindings[10] );
        subtitleView2.setTag( null );
        
        actionImage = ( ( ImageView )bindings[11] );
        actionImage.setTag( null );
        
        detailPanel = ( ( RelativeLayout )bindings[12] );
        detailPanel.setTag( null );
        
        detailRow = ( ( LinearLayout )bindings[18] );
        detailRow.setTag( null );
        
        badgeText = ( ( TextView )bindings[19] );
        badgeText.setTag( null );
        
        titleText = ( ( TextView )bindings[2] );
        titleText.setTag( null );
        
        countText = ( ( TextView )bindings[20] );
        countText.setTag( null );
        
        statusText = ( ( TextView )bindings[21] );
        statusText.setTag( null );
        
        statusRow = ( ( LinearLayout )bindings[22] );
        statusRow.setTag( null );
        
        footerText = ( ( TextView )bindings[23] );
        footerText.setTag( null );
        
        playButton = ( ( ImageView )bindings[24] );
        playButton.setTag( null );
        
        editButton = ( ( TextView )bindings[25] );
        editButton.setTag( null );
        
        favoriteButton = ( ( ImageView )bindings[26] );
        favoriteButton.setTag( null );
        
        moreButton = ( ( ImageView )bindings[27] );
        moreButton.setTag( null );
        
        dateText = ( ( TextView )bindings[3] );
        dateText.setTag( null );
        
        heading = ( ( TextView )bindings[5] );
        heading.setTag( null );
        
        labelText = ( ( TextView )bindings[6] );
        labelText.setTag( null );
        
        summaryText = ( ( TextView )bindings[8] );
        summaryText.setTag( null );
        
        summaryRow = ( ( LinearLayout )bindings[9] );
        summaryRow.setTag( null );
        
        // Inherited views are cleared only after super has assigned them, so these calls must stay
        // after the super call.
        this.titleView.setTag( null );
        
        this.subtitleView.setTag( null );
        
        this.durationView.setTag( null );
        
        this.selectedCheckBox.setTag( null );
        
        this.avatarView.setTag( null );
        
        this.nameView.setTag( null );
        
        this.timeView.setTag( null );
        
        // Stores this binding on the root view so the binding can be found from the view later.
        setRootTag( root );
        
        // Created before invalidateAll so the first executeBindings pass has a listener to attach
        // to the checkbox.
        clickListener = new ClickHandler( this,
                1 );
        
        // Replaces the -1 field initializer with just the full-invalidation bit and schedules the
        // first pass. Every view write in executeBindings is guarded by a mask that contains that
        // bit, so the first pass reads every input and sets every view.
        invalidateAll();
    }
    
    
    /**
     * Reports a pending pass whenever any dirty bit is still set. The read takes the same lock
     * that the setters and change callbacks use when they write the mask.
     */
    @Override
    public
    boolean hasPendingBindings()
    {
        
        synchronized( this ) {
            
            if( ( dirtyFlags != 0 ) ) { return true; }
            
        }
        return false;
    }
    
    /**
     * Overwrites the mask instead of ORing into it. Bits set earlier are replaced by the single
     * full-invalidation bit, which already forces every input to be re-read.
     */
    @Override
    public
    void invalidateAll()
    {
        
        synchronized( this ) {
            
            dirtyFlags = ( ( long )134217728 );
        }
        requestRebind();
        
    }
    
    /**
     * Reached through onFieldChange when the subtitle LiveData in slot 0 changes. For field id 0
     * it marks bit 0x1, so the next pass re-reads the subtitle and rewrites subtitleView, and it
     * returns true. Any other id leaves the mask alone and returns false. The handlers below
     * follow this pattern, each marking 1 shifted left by its slot number.
     */
    private
    boolean onChangePresenterSubtitle(
            MutableLiveData lhs,
            int userId
                              )
    {
        switch( userId ) {
            
            case 0: {
                
                synchronized( this ) {
                    
                    dirtyFlags |= ( ( long )0x1 );
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x2 (slot 1) rewrites titleText with the presenter's title.
     */
    private
    boolean onChangePresenterTitle(
            MutableLiveData lhs,
            int userId
                              )
    {
        switch( userId ) {
            
            case 0: {
                
                synchronized( this ) {
                    
                    dirtyFlags |= ( ( long )0x2 );
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x4 (slot 2) rewrites subtitleView2 with the description.
     */
    private
    boolean onChangePresenterDescription(
            MutableLiveData lhs,
            int userId
                              )
    {
        switch( userId ) {
            
            case 0: {
                
                synchronized( this ) {
                    
                    dirtyFlags |= ( ( long )0x4 );
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x8 (slot 3) rebuilds the parenthesised date string for dateText.
     */
    private
    boolean onChangePresenterDate(
            MutableLiveData lhs,
            int userId
                              )
    {
        switch( userId ) {
            
            case 0: {
                
                synchronized( this ) {
                    
                    dirtyFlags |= ( ( long )0x8 );
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x10 (slot 4, owned by the item rather than the presenter) re-checks whether the
     * position is in the selected list and updates selectedCheckBox's checked state.
     */
    private
    boolean onChangeItemSelectedItems(
            MutableLiveData lhs,
            int userId
                              )
    {
        switch( userId ) {
            
            case 0: {
                
                synchronized( this ) {
                    
                    dirtyFlags |= ( ( long )0x10 );
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x20 (slot 5) switches dateText between visible and gone.
     */
    private
    boolean onChangePresenterHasDate(
            MutableLiveData lhs,
            int userId
                              )
    {
        switch( userId ) {
            
            case 0: {
                
                synchronized( this ) {
                    
                    dirtyFlags |= ( ( long )0x20 );
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x40 (slot 6) rewrites nameView's text.
     */
    private
    boolean onChangePresenterName(
            MutableLiveData lhs,
            int userId
                              )
    {
        switch( userId ) {
            
            case 0: {
                
                synchronized( this ) {
                    
                    dirtyFlags |= ( ( long )0x40 );
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x80 (slot 7) changes labelText's string and, together with the active flag,
     * favoriteButton's visibility.
     */
    private
    boolean onChangePresenterLabeled(
            MutableLiveData lhs,
            int userId
                              )
    {
        switch( userId ) {
            
            case 0: {
                
                synchronized( this ) {
                    
                    dirtyFlags |= ( ( long )0x80 );
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x100 (slot 8) has the widest effect. It changes the visibility of seven views in one
     * block, plus favoriteButton, nameView and timeView.
     */
    private
    boolean onChangePresenterActive(
            MutableLiveData lhs,
            int userId
                              )
    {
        switch( userId ) {
            
            case 0: {
                
                synchronized( this ) {
                    
                    dirtyFlags |= ( ( long )0x100 );
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x200 (slot 9) swaps detailPanel and detailRow against summaryRow.
     */
    private
    boolean onChangePresenterExpanded(
            MutableLiveData lhs,
            int userId
                              )
    {
        switch( userId ) {
            
            case 0: {
                
                synchronized( this ) {
                    
                    dirtyFlags |= ( ( long )0x200 );
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x400 (slot 10) rewrites summaryText.
     */
    private
    boolean onChangePresenterSummary(
            MutableLiveData lhs,
            int userId
                               )
    {
        switch( userId ) {
            
            case 0: {
                
                synchronized( this ) {
                    
                    dirtyFlags |= ( ( long )0x400 );
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x800 (slot 11) changes statusText's string and, together with the active flag, nameView
     * and timeView visibility.
     */
    private
    boolean onChangePresenterChecked(
            MutableLiveData lhs,
            int userId
                               )
    {
        switch( userId ) {
            
            case 0: {
                
                synchronized( this ) {
                    
                    dirtyFlags |= ( ( long )0x800 );
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x1000 (slot 12) re-applies the integer state to selectionContainer.
     */
    private
    boolean onChangePresenterSelectionState(
            MutableLiveData lhs,
            int userId
                               )
    {
        switch( userId ) {
            
            case 0: {
                
                synchronized( this ) {
                    
                    dirtyFlags |= ( ( long )0x1000 );
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x2000 (slot 13) picks titleView's string. Slot 13 observes presenter.isChecked()
     * separately from slot 11.
     */
    private
    boolean onChangePresenterCheckedTitle(
            MutableLiveData lhs,
            int userId
                               )
    {
        switch( userId ) {
            
            case 0: {
                
                synchronized( this ) {
                    
                    dirtyFlags |= ( ( long )0x2000 );
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 14 comes from item.getSelectionMode(). It is tested by mask 0x8404000.
     */
    private
    boolean onChangeItemSelected(
            MutableLiveData lhs,
            int userId
                               )
    {
        // Bit 0x4000 re-evaluates selection mode, which sets the checkbox visibility and whether
        // actionImage and avatarView are enabled.
        switch( userId ) {
            
            case 0: {
                
                synchronized( this ) {
                    
                    dirtyFlags |= ( ( long )0x4000 );
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x8000 (slot 15) updates countText's text and shows or hides both countText and
     * badgeText.
     */
    private
    boolean onChangePresenterCount(
            MutableLiveData lhs,
            int userId
                               )
    {
        switch( userId ) {
            
            case 0: {
                
                synchronized( this ) {
                    
                    dirtyFlags |= ( ( long )0x8000 );
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x10000 (slot 16) rebuilds the heading text.
     */
    private
    boolean onChangePresenterLabel(
            MutableLiveData lhs,
            int userId
                               )
    {
        switch( userId ) {
            
            case 0: {
                
                synchronized( this ) {
                    
                    dirtyFlags |= ( ( long )0x10000 );
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x20000 (slot 17) rewrites footerText.
     */
    private
    boolean onChangePresenterFooter(
            MutableLiveData lhs,
            int userId
                               )
    {
        switch( userId ) {
            
            case 0: {
                
                synchronized( this ) {
                    
                    dirtyFlags |= ( ( long )0x20000 );
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Routes a change from observer slot localFieldId to its handler. Slot numbers here must match
     * the updateLiveDataRegistration calls in executeBindings: slots 4 and 14 belong to the item
     * and the rest to the presenter. An unknown slot returns false, so no bit is set.
     */
    @Override
    protected
    boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId
                         )
    {
        switch( localFieldId ) {
            
            case 0: {
                
                return onChangePresenterSubtitle( ( ( MutableLiveData )object ),
                        fieldId );
            }
            
            case 1: {
                
                return onChangePresenterTitle( ( ( MutableLiveData )object ),
                        fieldId );
            }
            
            case 2: {
                
                return onChangePresenterDescription( ( ( MutableLiveData )object ),
                        fieldId );
            }
            
            case 3: {
                
                return onChangePresenterDate( ( ( MutableLiveData )object ),
                        fieldId );
            }
            
            case 4: {
                
                return onChangeItemSelectedItems( ( ( MutableLiveData )object ),
                        fieldId );
            }
            
            case 5: {
                
                return onChangePresenterHasDate( ( ( MutableLiveData )object ),
                        fieldId );
            }
            
            case 6: {
                
                return onChangePresenterName( ( ( MutableLiveData )object ),
                        fieldId );
            }
            
            case 7: {
                
                return onChangePresenterLabeled( ( ( MutableLiveData )object ),
                        fieldId );
            }
            
            case 8: {
                
                return onChangePresenterActive( ( ( MutableLiveData )object ),
                        fieldId );
            }
            
            case 9: {
                
                return onChangePresenterExpanded( ( ( MutableLiveData )object ),
                        fieldId );
            }
            
            case 10: {
                
                return onChangePresenterSummary( ( ( MutableLiveData )object ),
                        fieldId );
            }
            
            case 11: {
                
                return onChangePresenterChecked( ( ( MutableLiveData )object ),
                        fieldId );
            }
            
            case 12: {
                
                return onChangePresenterSelectionState( ( ( MutableLiveData )object ),
                        fieldId );
            }
            
            case 13: {
                
                return onChangePresenterCheckedTitle( ( ( MutableLiveData )object ),
                        fieldId );
            }
            
            case 14: {
                
                return onChangeItemSelected( ( ( MutableLiveData )object ),
                        fieldId );
            }
            
            case 15: {
                
                return onChangePresenterCount( ( ( MutableLiveData )object ),
                        fieldId );
            }
            
            case 16: {
                
                return onChangePresenterLabel( ( ( MutableLiveData )object ),
                        fieldId );
            }
            
            case 17: {
                
                return onChangePresenterFooter( ( ( MutableLiveData )object ),
                        fieldId );
            }
        }
        return false;
    }
    
    /**
     * Dispatches a variable id to its typed setter and reports whether the id belongs to this
     * layout. The ids must match the ones each setter passes to notifyPropertyChanged. A value of
     * the wrong type makes the cast throw ClassCastException; an unknown id returns false and
     * changes nothing.
     */
    @Override
    public
    boolean setVariable(
            final int variableId,
            final Object variable
                       )
    {
        boolean variableSet = true;
        
        if( 47 == variableId ) {
            
            setOnEditClickListener( ( ( View.OnClickListener )variable ) );
        } else if( 29 == variableId ) {
            
            setOnClickListener( ( ( View.OnClickListener )variable ) );
        } else if( 55 == variableId ) {
            
            setOnShareClickListener( ( ( View.OnClickListener )variable ) );
        } else if( 92 == variableId ) {
            
            setOnMenuClickListener( ( ( View.OnClickListener )variable ) );
        } else if( 159 == variableId ) {
            
            setItem( ( ( SelectionViewModel )variable ) );
        } else if( 43 == variableId ) {
            
            setPresenter( ( ( ItemPresenter )variable ) );
        } else if( 37 == variableId ) {
            
            setOnDeleteClickListener( ( ( View.OnClickListener )variable ) );
        } else if( 101 == variableId ) {
            
            setOnLongClickListener( ( ( View.OnLongClickListener )variable ) );
        } else if( 125 == variableId ) {
            
            setPosition( ( ( Integer )variable ) );
        } else {
            
            variableSet = false;
        }
        return variableSet;
    }
    
    
    /**
     * Each setter stores the value in its inherited field, marks its own bit, notifies observers
     * with the same id that setVariable uses, and requests a rebind. This one's bit 0x80000
     * reattaches rootLayout's click listener.
     */
    @Override
    public
    void setOnClickListener(
            View.OnClickListener onClickListener
                           )
    {
        this.onClickListener = onClickListener;
        synchronized( this ) {
            
            dirtyFlags |= ( ( long )0x80000 );
        }
        notifyPropertyChanged( 29 );
        super.requestRebind();
        
    }
    
    /**
     * Bit 0x1000000; executeBindings attaches this listener to playButton.
     */
    @Override
    public
    void setOnDeleteClickListener(
            View.OnClickListener onDeleteClickListener
                                 )
    {
        this.onDeleteClickListener = onDeleteClickListener;
        synchronized( this ) {
            
            dirtyFlags |= ( ( long )0x1000000 );
        }
        notifyPropertyChanged( 37 );
        super.requestRebind();
        
    }
    
    /**
     * Bit 0x800000 is in every presenter mask. A new presenter therefore re-reads all sixteen
     * presenter LiveData and re-registers each of those observer slots against the new instance.
     */
    @Override
    public
    void setPresenter(
            ItemPresenter presenter
                     )
    {
        this.presenter = presenter;
        synchronized( this ) {
            
            dirtyFlags |= ( ( long )0x800000 );
        }
        notifyPropertyChanged( 43 );
        super.requestRebind();
        
    }
    
    /**
     * Bit 0x40000; executeBindings attaches this listener to moreButton.
     */
    @Override
    public
    void setOnEditClickListener(
            View.OnClickListener onEditClickListener
                               )
    {
        this.onEditClickListener = onEditClickListener;
        synchronized( this ) {
            
            dirtyFlags |= ( ( long )0x40000 );
        }
        notifyPropertyChanged( 47 );
        super.requestRebind();
        
    }
    
    /**
     * Bit 0x100000; executeBindings attaches this listener to favoriteButton.
     */
    @Override
    public
    void setOnShareClickListener(
            View.OnClickListener onShareClickListener
                                )
    {
        this.onShareClickListener = onShareClickListener;
        synchronized( this ) {
            
            dirtyFlags |= ( ( long )0x100000 );
        }
        notifyPropertyChanged( 55 );
        super.requestRebind();
        
    }
    
    /**
     * Called by the ClickHandler on selectedCheckBox. sourceId is not checked because that handler
     * is the only one. Position and item are read once, and the item is asked to toggle that
     * position; without an item the click does nothing, and a null position is passed through
     * unchanged.
     */
    @Override
    public final
    void onClick(
            final int sourceId,
            final View view
                    )
    {
        
        final Integer position = this.position;
        final SelectionViewModel item = this.item;
        
        if( ( item != null ) ) { item.toggleSelection( position ); }
        
    }
    
    /**
     * Bit 0x200000; executeBindings attaches this listener to editButton.
     */
    @Override
    public
    void setOnMenuClickListener(
            View.OnClickListener onMenuClickListener
                               )
    {
        this.onMenuClickListener = onMenuClickListener;
        synchronized( this ) {
            
            dirtyFlags |= ( ( long )0x200000 );
        }
        notifyPropertyChanged( 92 );
        super.requestRebind();
        
    }
    
    /**
     * Bit 0x2000000; executeBindings sets this listener as rootLayout's long-click listener.
     */
    @Override
    public
    void setOnLongClickListener(
            View.OnLongClickListener onLongClickListener
                               )
    {
        this.onLongClickListener = onLongClickListener;
        synchronized( this ) {
            
            dirtyFlags |= ( ( long )0x2000000 );
        }
        notifyPropertyChanged( 101 );
        super.requestRebind();
        
    }
    
    /**
     * Bit 0x4000000 is in the 0xc400010 mask only. A new position re-reads the selected list and
     * re-checks the checkbox, but selection mode is not re-read.
     */
    @Override
    public
    void setPosition(
            Integer position
                    )
    {
        this.position = position;
        synchronized( this ) {
            
            dirtyFlags |= ( ( long )0x4000000 );
        }
        notifyPropertyChanged( 125 );
        super.requestRebind();
        
    }
    
    /**
     * Bit 0x400000 re-registers slots 4 and 14 against the new item's LiveData and refreshes the
     * checkbox state, its visibility and the enabled views.
     */
    @Override
    public
    void setItem(
            SelectionViewModel item
                )
    {
        this.item = item;
        synchronized( this ) {
            
            dirtyFlags |= ( ( long )0x400000 );
        }
        notifyPropertyChanged( 159 );
        super.requestRebind();
        
    }
    
    /**
     * Works in four stages: derive the item values, derive the presenter values, combine flags for
     * favoriteButton and the name views, then write each view whose guard mask meets a dirty bit.
     * Each view write is guarded by the same mask its value was computed under. The placeholder
     * defaults assigned in skipped branches therefore never reach a view.
     */
    @Override
    protected
    void executeBindings()
    {
        long dirtyFlags;
        
        // Takes and clears the mask under the lock. A change that arrives during this pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized( this ) {
            
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        // Copies the fields to locals once, so every view in this pass is built from one
        // consistent snapshot.
        final View.OnClickListener onEditClickListener = this.onEditClickListener;
        final View.OnClickListener onClickListener = this.onClickListener;
        final View.OnClickListener onShareClickListener = this.onShareClickListener;
        final View.OnClickListener onMenuClickListener = this.onMenuClickListener;
        final SelectionViewModel item = this.item;
        final ItemPresenter presenter = this.presenter;
        final View.OnClickListener onDeleteClickListener = this.onDeleteClickListener;
        final View.OnLongClickListener onLongClickListener = this.onLongClickListener;
        final Integer position = this.position;
        String footerGet = null;
        ArrayList selectedItemsGet;
        int checkBoxVisibility;
        boolean notSelected;
        
        // Item stage: entered when the item, the position, either item LiveData or a full
        // invalidation is dirty.
        if( ( ( dirtyFlags & 0xc404010L ) != 0 ) ) {
            
            if( ( ( dirtyFlags & 0xc400010L ) != 0 ) ) {
                LiveData selectedItems;
                if( item != null )
                    selectedItems = item.getSelectedItems();
                else
                    selectedItems = null;
                // Slot 4 always tracks the LiveData returned by the current item, and is
                // registered with null when there is no item.
                updateLiveDataRegistration( 4,
                        selectedItems );
                
                
                if( selectedItems != null ) {
                    selectedItemsGet = ( ArrayList )selectedItems.getValue();
                } else {
                    selectedItemsGet = null;
                }
            } else {
                selectedItemsGet = null;
            }
            final long selectedDirty = dirtyFlags & 0x8404000L;
            if( selectedDirty != 0 ) {
                LiveData selected;
                if( item != null )
                    selected = item.getSelectionMode();
                else
                    selected = null;
                updateLiveDataRegistration( 14,
                        selected );
                // safeUnbox turns a null LiveData or a null value into false, so a missing item
                // behaves as selection mode off.
                final boolean isSelected = ViewDataBinding.safeUnbox( ( selected != null
                        ? ( Boolean )selected.getValue()
                        : null ) );
                
                
                if( selectedDirty != 0 ) {
                    
                    dirtyFlags |= isSelected
                            ? 562949953421312L
                            : 281474976710656L;
                }
                
                // With selection mode on, the checkbox shows (0, VISIBLE) and actionImage and
                // avatarView are disabled. With it off, the checkbox is gone (8) and both views
                // are enabled.
                checkBoxVisibility = isSelected
                        ? 0
                        : 8;
                notSelected = ViewDataBinding.safeUnbox( !( isSelected ) );
                
            } else {
                notSelected = false;
                checkBoxVisibility = 0;
            }
        } else {
            selectedItemsGet = null;
            notSelected = false;
            checkBoxVisibility = 0;
        }
        
        boolean isActive;
        LiveData activeLiveData;
        LiveData checkedLiveData;
        Boolean checkedValue;
        Boolean activeValue;
        String headingString;
        String subtitleGet;
        String descriptionGet;
        String dateString;
        int labelVisibility;
        boolean labeled;
        String labelString;
        int detailVisibility;
        String summaryGet;
        String statusString;
        String titleString;
        String nameGet;
        int descriptionVisibility;
        int dateVisibility;
        int summaryRowVisibility;
        int selectionState;
        String titleGet;
        int inactiveVisibility;
        String countGet;
        int countVisibility;
        
        // Presenter stage: entered when any presenter slot bit, the presenter itself or a full
        // invalidation is dirty. Each block below re-reads one LiveData only when its own slot
        // bit, 0x800000 or 0x8000000 is set.
        if( ( ( dirtyFlags & 0x883bfefL ) != 0 ) ) {
            if( ( ( dirtyFlags & 0x8800001L ) != 0 ) ) {
                LiveData subtitle;
                if( presenter != null )
                    subtitle = presenter.getSubtitle();
                else
                    subtitle = null;
                // The registration is renewed on every pass through this block, so the observer
                // follows whatever LiveData the current presenter returns. With no presenter the
                // slot is registered with null.
                updateLiveDataRegistration( 0,
                        subtitle );
                
                
                if( subtitle != null ) {
                    subtitleGet = ( String )subtitle.getValue();
                } else {
                    subtitleGet = null;
                }
            } else {
                subtitleGet = null;
            }
            if( ( ( dirtyFlags & 0x8800002L ) != 0 ) ) {
                LiveData title;
                if( presenter != null )
                    title = presenter.getTitle();
                else
                    title = null;
                updateLiveDataRegistration( 1,
                        title );
                
                
                if( title != null ) {
                    titleGet = ( String )title.getValue();
                } else {
                    titleGet = null;
                }
            } else {
                titleGet = null;
            }
            if( ( ( dirtyFlags & 0x8800004L ) != 0 ) ) {
                LiveData description;
                if( presenter != null )
                    description = presenter.getDescription();
                else
                    description = null;
                updateLiveDataRegistration( 2,
                        description );
                
                
                if( description != null ) {
                    descriptionGet = ( String )description.getValue();
                } else {
                    descriptionGet = null;
                }
            } else {
                descriptionGet = null;
            }
            if( ( ( dirtyFlags & 0x8800008L ) != 0 ) ) {
                LiveData date;
                if( presenter != null )
                    date = presenter.getDate();
                else
                    date = null;
                updateLiveDataRegistration( 3,
                        date );
                
                
                // The concatenation wraps the value in parentheses: a value of abc becomes (abc),
                // and a null LiveData or null value becomes (null).
                final String openedDate = "(" + ( date != null
                        ? ( String )date.getValue()
                        : null );
                dateString = openedDate + ")";
            } else {
                dateString = null;
            }
            final long hasDateDirty = dirtyFlags & 0x8800020L;
            if( hasDateDirty != 0 ) {
                LiveData hasDate;
                if( presenter != null )
                    hasDate = presenter.hasDate();
                else
                    hasDate = null;
                updateLiveDataRegistration( 5,
                        hasDate );
                final boolean dateFlag = ViewDataBinding.safeUnbox( ( hasDate != null
                        ? ( Boolean )hasDate.getValue()
                        : null ) );
                
                
                if( hasDateDirty != 0 ) {
                    
                    dirtyFlags |= dateFlag
                            ? 36028797018963968L
                            : 18014398509481984L;
                }
                
                // A false or missing hasDate hides dateText with 8 (GONE).
                if( !dateFlag ) {
                    dateVisibility = 8;
                } else {
                    dateVisibility = 0;
                }
            } else {
                dateVisibility = 0;
            }
            if( ( ( dirtyFlags & 0x8800040L ) != 0 ) ) {
                LiveData name;
                if( presenter != null )
                    name = presenter.getName();
                else
                    name = null;
                updateLiveDataRegistration( 6,
                        name );
                
                
                if( name != null ) {
                    nameGet = ( String )name.getValue();
                } else {
                    nameGet = null;
                }
            } else {
                nameGet = null;
            }
            // Also entered on an active-only change, because favoriteButton's visibility needs the
            // labeled value as well. The label string itself is rebuilt only under 0x8800080.
            if( ( ( dirtyFlags & 0x8800180L ) != 0 ) ) {
                LiveData isLabeled;
                if( presenter != null )
                    isLabeled = presenter.isLabeled();
                else
                    isLabeled = null;
                updateLiveDataRegistration( 7,
                        isLabeled );
                labeled = ViewDataBinding.safeUnbox( ( isLabeled != null
                        ? ( Boolean )isLabeled.getValue()
                        : null ) );
                
                
                if( ( ( dirtyFlags & 0x8800080L ) != 0 ) ) {
                    
                    dirtyFlags |= labeled
                            ? 2147483648L
                            : 1073741824L;
                }
                if( ( ( dirtyFlags & 0x8800180L ) != 0 ) ) {
                    
                    // These bits go into the local copy only; the field was already cleared. A
                    // labeled row sets 0x800000000, which makes the favorite stage below read the
                    // active flag. An unlabeled row leaves it clear.
                    if( labeled ) {
                        
                        dirtyFlags |= ( ( long )0x800000000L );
                    } else {
                        
                        dirtyFlags |= ( ( long )0x400000000L );
                    }
                }
                if( ( ( dirtyFlags & 0x8800080L ) != 0 ) ) {
                    if( labeled ) {
                        
                        labelString = labelText
                                .getResources()
                                .getString( ResourceIds2.labeledText );
                    } else {
                        
                        labelString = labelText
                                .getResources()
                                .getString( ResourceIds2.unlabeledText );
                    }
                } else {
                    labelString = null;
                }
            } else {
                labelString = null;
                labeled = false;
            }
            // Also entered on a checked-only change, because the name views combine both flags.
            // The seven active-dependent visibilities are derived only under 0x8800100.
            if( ( ( dirtyFlags & 0x8800900L ) != 0 ) ) {
                if( presenter != null )
                    activeLiveData = presenter.isActive();
                else
                    activeLiveData = null;
                updateLiveDataRegistration( 8,
                        activeLiveData );
                if( activeLiveData != null ) {
                    activeValue = ( Boolean )activeLiveData.getValue();
                } else {
                    activeValue = null;
                }
                isActive = ViewDataBinding.safeUnbox( activeValue );
                
                
                if( ( ( dirtyFlags & 0x8800100L ) != 0 ) ) {
                    
                    if( isActive ) {
                        
                        dirtyFlags |= ( ( long )0x20000220000000L );
                    } else {
                        
                        dirtyFlags |= ( ( long )0x10000110000000L );
                    }
                }
                // A row that is not active gets bit 0x100000000000000, which later makes the name
                // stage read the checked flag. An active row skips that read.
                if( ( ( dirtyFlags & 0x8800900L ) != 0 ) ) {
                    
                    if( isActive ) {
                        
                        dirtyFlags |= ( ( long )0x200000000000000L );
                    } else {
                        
                        dirtyFlags |= ( ( long )0x100000000000000L );
                    }
                }
                if( ( ( dirtyFlags & 0x8800100L ) != 0 ) ) {
                    
                    // An active row makes the description invisible (4, still taking space), makes
                    // labelText visible and hides the inactive group (status, edit, subtitle and
                    // duration views) with 8. An inactive row shows the description and the
                    // inactive group and hides labelText.
                    descriptionVisibility = isActive
                            ? 4
                            : 0;
                    
                    labelVisibility = isActive
                            ? 0
                            : 8;
                    
                    if( isActive ) {
                        inactiveVisibility = 8;
                    } else {
                        inactiveVisibility = 0;
                    }
                } else {
                    descriptionVisibility = 0;
                    labelVisibility = 0;
                    inactiveVisibility = 0;
                }
            } else {
                activeLiveData = null;
                activeValue = null;
                descriptionVisibility = 0;
                isActive = false;
                labelVisibility = 0;
                inactiveVisibility = 0;
            }
            final long expandedDirty = dirtyFlags & 0x8800200L;
            if( expandedDirty != 0 ) {
                LiveData expanded;
                if( presenter != null )
                    expanded = presenter.isExpanded();
                else
                    expanded = null;
                updateLiveDataRegistration( 9,
                        expanded );
                final boolean isExpanded = ViewDataBinding.safeUnbox( ( expanded != null
                        ? ( Boolean )expanded.getValue()
                        : null ) );
                
                
                if( expandedDirty != 0 ) {
                    
                    dirtyFlags |= isExpanded
                            ? 687194767360L
                            : 343597383680L;
                }
                
                // Expanded shows detailPanel and detailRow and hides summaryRow. Collapsed or
                // unknown does the opposite.
                if( isExpanded ) {
                    detailVisibility = 0;
                } else {
                    detailVisibility = 8;
                }
                
                if( isExpanded ) {
                    summaryRowVisibility = 8;
                } else {
                    summaryRowVisibility = 0;
                }
            } else {
                summaryRowVisibility = 0;
                detailVisibility = 0;
            }
            if( ( ( dirtyFlags & 0x8800400L ) != 0 ) ) {
                LiveData summary;
                if( presenter != null )
                    summary = presenter.getSummary();
                else
                    summary = null;
                updateLiveDataRegistration( 10,
                        summary );
                
                
                if( summary != null ) {
                    summaryGet = ( String )summary.getValue();
                } else {
                    summaryGet = null;
                }
            } else {
                summaryGet = null;
            }
            final long checkedDirty = dirtyFlags & 0x8800800L;
            if( checkedDirty != 0 ) {
                if( presenter != null )
                    checkedLiveData = presenter.isChecked();
                else
                    checkedLiveData = null;
                updateLiveDataRegistration( 11,
                        checkedLiveData );
                if( checkedLiveData != null ) {
                    checkedValue = ( Boolean )checkedLiveData.getValue();
                } else {
                    checkedValue = null;
                }
                
                final boolean isChecked = ViewDataBinding.safeUnbox( checkedValue );
                
                
                if( checkedDirty != 0 ) {
                    
                    dirtyFlags |= isChecked
                            ? 35184372088832L
                            : 17592186044416L;
                }
                // A checked row gets the checkedStatusText resource. An unchecked or unknown row
                // gets uncheckedStatusText; both are read through statusText's resources.
                if( isChecked ) {
                    
                    statusString = statusText
                            .getResources()
                            .getString( ResourceIds2.checkedStatusText );
                } else {
                    
                    statusString = statusText
                            .getResources()
                            .getString( ResourceIds2.uncheckedStatusText );
                }
            } else {
                checkedLiveData = null;
                statusString = null;
                checkedValue = null;
            }
            if( ( ( dirtyFlags & 0x8801000L ) != 0 ) ) {
                LiveData selectionStateLiveData;
                if( presenter != null )
                    selectionStateLiveData = presenter.getSelectionState();
                else
                    selectionStateLiveData = null;
                updateLiveDataRegistration( 12,
                        selectionStateLiveData );
                
                // A null state becomes 0 through safeUnbox before it reaches
                // BindingAdapters.setSelectionState.
                selectionState = ViewDataBinding.safeUnbox( ( selectionStateLiveData != null
                        ? ( Integer )selectionStateLiveData.getValue()
                        : null ) );
            } else {
                selectionState = 0;
            }
            final long checkedTitleDirty = dirtyFlags & 0x8802000L;
            if( checkedTitleDirty != 0 ) {
                LiveData checkedTitle;
                // Reads presenter.isChecked() again under its own slot 13, so titleView's string
                // refreshes on that registration's changes independently of statusText.
                if( presenter != null )
                    checkedTitle = presenter.isChecked();
                else
                    checkedTitle = null;
                updateLiveDataRegistration( 13,
                        checkedTitle );
                final boolean titleChecked = ViewDataBinding.safeUnbox( ( checkedTitle != null
                        ? ( Boolean )checkedTitle.getValue()
                        : null ) );
                
                
                if( checkedTitleDirty != 0 ) {
                    
                    dirtyFlags |= titleChecked
                            ? 2251799813685248L
                            : 1125899906842624L;
                }
                // Both branches take their resources from titleView; only the string id differs.
                final Resources resources;
                final int titleResId;
                if( titleChecked ) {
                    
                    resources = titleView.getResources();
                    titleResId = ResourceIds2.checkedTitleText;
                } else {
                    
                    resources = titleView.getResources();
                    titleResId = ResourceIds2.uncheckedTitleText;
                }
                
                titleString = resources.getString( titleResId );
            } else {
                titleString = null;
            }
            final long countDirty = dirtyFlags & 0x8808000L;
            if( countDirty != 0 ) {
                LiveData count;
                if( presenter != null )
                    count = presenter.getCount();
                else
                    count = null;
                updateLiveDataRegistration( 15,
                        count );
                
                
                if( count != null ) {
                    countGet = ( String )count.getValue();
                } else {
                    countGet = null;
                }
                // A null count gives length 0, so null and zero-length counts are both empty and
                // hide badgeText and countText with 8. A count string such as 3 keeps both
                // visible.
                final boolean countEmpty = ( countGet != null
                        ? countGet.length()
                        : 0 ) == 0;
                
                countVisibility = countEmpty
                        ? 8
                        : 0;
                
                if( countDirty != 0 ) {
                    dirtyFlags |= countEmpty
                            ? 2199023255552L
                            : 1099511627776L;
                }
            } else {
                countGet = null;
                countVisibility = 0;
            }
            if( ( ( dirtyFlags & 0x8810000L ) != 0 ) ) {
                LiveData label;
                if( presenter != null )
                    label = presenter.getLabel();
                else
                    label = null;
                updateLiveDataRegistration( 16,
                        label );
                
                
                final String labelGet = label != null
                        ? ( String )label.getValue()
                        : null;
                // Joins the prefix resource and the label with one space. For a label x the result
                // is the prefix, a space, then x. A null label is appended as the text null.
                headingString = heading.getResources().getString( ResourceIds2.headingPrefixText )
                        + " "
                        + labelGet;
            } else {
                headingString = null;
            }
            if( ( ( dirtyFlags & 0x8820000L ) != 0 ) ) {
                LiveData footer;
                if( presenter != null )
                    footer = presenter.getFooter();
                else
                    footer = null;
                updateLiveDataRegistration( 17,
                        footer );
                
                
                // footerGet keeps its null initial value when the footer LiveData is missing, so
                // footerText then receives null.
                if( footer != null ) {
                    footerGet = ( String )footer.getValue();
                }
            }
        } else {
            // Defaults for a pass with no presenter-related bit dirty. None of them reaches a
            // view, because every presenter-driven view write is guarded by a subset of this
            // stage's mask.
            descriptionGet = null;
            statusString = null;
            titleGet = null;
            countGet = null;
            activeLiveData = null;
            checkedLiveData = null;
            checkedValue = null;
            activeValue = null;
            footerGet = null;
            dateString = null;
            headingString = null;
            labelString = null;
            summaryGet = null;
            titleString = null;
            subtitleGet = null;
            nameGet = null;
            labeled = false;
            labelVisibility = 0;
            detailVisibility = 0;
            inactiveVisibility = 0;
            descriptionVisibility = 0;
            dateVisibility = 0;
            countVisibility = 0;
            isActive = false;
            selectionState = 0;
            summaryRowVisibility = 0;
        }
        
        
        final boolean positionSelected;
        // ArrayList.contains compares with equals, so the boxed position matches an equal Integer
        // in the selected list. With no list the checkbox is set unchecked.
        if( ( ( dirtyFlags & 0xc400010L ) != 0 ) && selectedItemsGet != null ) {
            positionSelected = selectedItemsGet.contains( position );
        } else {
            positionSelected = false;
        }
        
        boolean showFavorite;
        // Favorite stage: runs only when the labeled block set bit 0x800000000 in this pass. It
        // reads the active flag again, using the presenter's LiveData when there is a presenter or
        // else the value already fetched, and re-registers slot 8.
        if( ( ( dirtyFlags & 0x800000000L ) != 0 ) ) {
            final LiveData active = ( presenter != null )
                    ? presenter.isActive()
                    : activeLiveData;
            updateLiveDataRegistration( 8,
                    active );
            isActive = ViewDataBinding.safeUnbox( active != null
                    ? ( Boolean )active.getValue()
                    : activeValue );
            
            if( ( ( dirtyFlags & 0x8800100L ) != 0 ) ) {
                
                dirtyFlags |= !isActive
                        ? 4503604190773248L
                        : 9007208381546496L;
            }
            if( ( ( dirtyFlags & 0x8800900L ) != 0 ) ) {
                
                if( isActive ) {
                    
                    dirtyFlags |= ( ( long )0x200000000000000L );
                } else {
                    
                    dirtyFlags |= ( ( long )0x100000000000000L );
                }
            }
            
            showFavorite = !isActive;
        } else {
            showFavorite = false;
        }
        final long labeledDirty = dirtyFlags & 0x8800180L;
        final int favoriteVisibility;
        if( labeledDirty != 0 ) {
            // An unlabeled row never shows favoriteButton. Worked through: labeled and inactive
            // gives 0 (VISIBLE); labeled and active, or unlabeled, gives 8 (GONE).
            if( !labeled ) {
                showFavorite = false;
            }
            
            if( labeledDirty != 0 ) {
                dirtyFlags |= showFavorite
                        ? 140737488355328L
                        : 70368744177664L;
            }
            
            if( !showFavorite ) {
                favoriteVisibility = 8;
            } else {
                favoriteVisibility = 0;
            }
        } else {
            favoriteVisibility = 0;
        }
        boolean hideNameViews;
        // Name stage: runs only when the active block found the row inactive. It re-reads the
        // checked flag the same way the favorite stage reads the active flag, and re-registers
        // slot 11.
        if( ( ( dirtyFlags & 0x100000000000000L ) != 0 ) ) {
            final LiveData checked = ( presenter != null )
                    ? presenter.isChecked()
                    : checkedLiveData;
            updateLiveDataRegistration( 11,
                    checked );
            final boolean isChecked = ViewDataBinding.safeUnbox( checked != null
                    ? ( Boolean )checked.getValue()
                    : checkedValue );
            
            if( ( ( dirtyFlags & 0x8800800L ) != 0 ) ) {
                dirtyFlags |= isChecked
                        ? 35184372088832L
                        : 17592186044416L;
            }
            
            hideNameViews = !isChecked;
        } else {
            hideNameViews = false;
        }
        final long activeOrCheckedDirty = dirtyFlags & 0x8800900L;
        final int nameVisibility;
        if( activeOrCheckedDirty != 0 ) {
            // An active row always hides the name views, so nameView and timeView show only for an
            // inactive, checked row. Example: active false and checked true give hideNameViews
            // false and visibility 0.
            if( isActive ) {
                hideNameViews = true;
            }
            
            if( activeOrCheckedDirty != 0 ) {
                dirtyFlags |= hideNameViews
                        ? 8796093022208L
                        : 4398046511104L;
            }
            
            nameVisibility = hideNameViews
                    ? 8
                    : 0;
        } else {
            nameVisibility = 0;
        }
        // Listener writes start here. Each is guarded by its setter's bit plus 0x8000000, so a
        // full invalidation reattaches all of them.
        if( ( ( dirtyFlags & 0x8080000L ) != 0 ) ) {
            rootLayout.setOnClickListener( onClickListener );
        }
        
        if( ( ( dirtyFlags & 0xa000000L ) != 0 ) ) {
            rootLayout.setOnLongClickListener( onLongClickListener );
        }
        
        // Hands the integer state to the custom adapter, which decides how selectionContainer
        // presents it.
        if( ( ( dirtyFlags & 0x8801000L ) != 0 ) ) {
            
            BindingAdapters.setSelectionState( selectionContainer,
                    selectionState );
        }
        
        // The description goes to subtitleView2 here, while subtitleView receives the slot 0
        // subtitle further down.
        if( ( ( dirtyFlags & 0x8800004L ) != 0 ) ) {
            
            TextBindingAdapter
                    .setText( subtitleView2,
                            descriptionGet );
        }
        
        // The seven active-dependent visibilities are applied together, and the inactive group
        // shares one value.
        if( ( ( dirtyFlags & 0x8800100L ) != 0 ) ) {
            
            subtitleView2.setVisibility( descriptionVisibility );
            
            statusText.setVisibility( inactiveVisibility );
            
            statusRow.setVisibility( inactiveVisibility );
            
            editButton.setVisibility( inactiveVisibility );
            
            labelText.setVisibility( labelVisibility );
            
            subtitleView.setVisibility( inactiveVisibility );
            
            durationView.setVisibility( inactiveVisibility );
        }
        
        // Applies selection mode: the checkbox's visibility and the enabled state of actionImage
        // and avatarView change together.
        if( ( ( dirtyFlags & 0x8404000L ) != 0 ) ) {
            
            actionImage.setEnabled( notSelected );
            
            selectedCheckBox.setVisibility( checkBoxVisibility );
            
            avatarView.setEnabled( notSelected );
        }
        
        // detailPanel and detailRow share one visibility value; summaryRow always takes the
        // opposite one.
        if( ( ( dirtyFlags & 0x8800200L ) != 0 ) ) {
            
            detailPanel.setVisibility( detailVisibility );
            
            detailRow.setVisibility( detailVisibility );
            
            summaryRow.setVisibility( summaryRowVisibility );
        }
        
        // badgeText gets only visibility, while countText gets both the count text and visibility.
        if( ( ( dirtyFlags & 0x8808000L ) != 0 ) ) {
            
            badgeText.setVisibility( countVisibility );
            
            countText.setVisibility( countVisibility );
            
            TextBindingAdapter
                    .setText( countText,
                            countGet );
        }
        
        if( ( ( dirtyFlags & 0x8800002L ) != 0 ) ) {
            
            TextBindingAdapter
                    .setText( titleText,
                            titleGet );
        }
        
        if( ( ( dirtyFlags & 0x8800800L ) != 0 ) ) {
            
            TextBindingAdapter
                    .setText( statusText,
                            statusString );
        }
        
        if( ( ( dirtyFlags & 0x8820000L ) != 0 ) ) {
            
            TextBindingAdapter
                    .setText( footerText,
                            footerGet );
        }
        
        // The views receiving listeners are fixed by these masks, not by the listeners' names:
        // delete goes to playButton, menu to editButton, share to favoriteButton and edit to
        // moreButton.
        if( ( ( dirtyFlags & 0x9000000L ) != 0 ) ) {
            
            playButton.setOnClickListener( onDeleteClickListener );
        }
        
        if( ( ( dirtyFlags & 0x8200000L ) != 0 ) ) {
            
            editButton.setOnClickListener( onMenuClickListener );
        }
        
        if( ( ( dirtyFlags & 0x8100000L ) != 0 ) ) {
            
            favoriteButton.setOnClickListener( onShareClickListener );
        }
        
        // Written under the labeled-or-active mask, the same mask favoriteVisibility was derived
        // under.
        if( ( ( dirtyFlags & 0x8800180L ) != 0 ) ) {
            
            favoriteButton.setVisibility( favoriteVisibility );
        }
        
        if( ( ( dirtyFlags & 0x8040000L ) != 0 ) ) {
            
            moreButton.setOnClickListener( onEditClickListener );
        }
        
        if( ( ( dirtyFlags & 0x8800020L ) != 0 ) ) {
            
            dateText.setVisibility( dateVisibility );
        }
        
        if( ( ( dirtyFlags & 0x8800008L ) != 0 ) ) {
            
            TextBindingAdapter
                    .setText( dateText,
                            dateString );
        }
        
        if( ( ( dirtyFlags & 0x8810000L ) != 0 ) ) {
            
            TextBindingAdapter
                    .setText( heading,
                            headingString );
        }
        
        if( ( ( dirtyFlags & 0x8800080L ) != 0 ) ) {
            
            TextBindingAdapter
                    .setText( labelText,
                            labelString );
        }
        
        if( ( ( dirtyFlags & 0x8800400L ) != 0 ) ) {
            
            TextBindingAdapter
                    .setText( summaryText,
                            summaryGet );
        }
        
        // titleView gets the checked or unchecked title resource from slot 13, separate from
        // titleText, which shows the presenter's title.
        if( ( ( dirtyFlags & 0x8802000L ) != 0 ) ) {
            
            TextBindingAdapter
                    .setText( titleView,
                            titleString );
        }
        
        if( ( ( dirtyFlags & 0x8800001L ) != 0 ) ) {
            
            TextBindingAdapter
                    .setText( subtitleView,
                            subtitleGet );
        }
        
        // The checked state comes from positionSelected and is refreshed whenever the item, the
        // position or the selected list changes.
        if( ( ( dirtyFlags & 0xc400010L ) != 0 ) ) {
            
            CheckedBindingAdapter
                    .setChecked( selectedCheckBox,
                            positionSelected );
        }
        
        // Only a full invalidation reaches this block, because no setter or slot bit is in its
        // mask. The checkbox handler and avatarView's selected state are therefore set on the
        // first pass and again only after another invalidateAll.
        if( ( ( dirtyFlags & 0x8000000L ) != 0 ) ) {
            
            selectedCheckBox.setOnClickListener( clickListener );
            avatarView.setSelected( true );
        }
        
        // nameView and timeView share one visibility, recomputed whenever the active or checked
        // flag changes.
        if( ( ( dirtyFlags & 0x8800900L ) != 0 ) ) {
            
            nameView.setVisibility( nameVisibility );
            
            timeView.setVisibility( nameVisibility );
        }
        
        // nameView's text comes from the name LiveData in slot 6 and is independent of its
        // visibility.
        if( ( ( dirtyFlags & 0x8800040L ) != 0 ) ) {
            
            TextBindingAdapter
                    .setText( nameView,
                            nameGet );
        }
        
        
    }
    
}
