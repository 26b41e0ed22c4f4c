/*
 * Turns RecyclerView rows into a swipe-to-reveal menu. On each swipe frame onChildDraw asks the
 * subclass for the row's buttons, caps the swipe at their total width and paints them. onSwiped
 * records which row is open and queues the previously open one for rebinding. The list's touch
 * listener passes the next touch to that row's buttons, which test it against the rectangle they
 * were last drawn in. swipedPosition, currentPosition, buttonsByPosition and pendingUpdates are
 * shared by these paths.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.daldefen.videochat.AppApplication;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.resources.StringIds;

/**
 * Swipe-to-reveal row menu. Only one row is treated as open at a time, and rows that should close
 * are queued in pendingUpdates until they can be rebound.
 */
public abstract class SwipeHelper extends ItemTouchHelper.SimpleCallback {
    public static final Companion Companion = new Companion();
    // Width of the rounded background drawn behind a swiped item
    private static final float buttonWidth = AppUtils.Companion.dpToPx(AppApplication.instance.getCoreContext().getContext(), 65f);

    private final RecyclerView recyclerView;
    private final String tagName;
    /**
     * Adapter position of the row whose buttons receive the next touch. -1 means none, and
     * handleTouch sets it back to -1 after one touch.
     */
    private int swipedPosition;
    /**
     * Holds the last button list built for each position. Entries are replaced on each frame and
     * cleared only in the constructor.
     */
    private final Map<Integer, List<Button>> buttonsByPosition;
    /**
     * Position of the row swiped most recently. Unlike swipedPosition, a touch does not reset it,
     * and notifyPendingChanges skips it.
     */
    private int currentPosition;
    private final UniqueIntQueue pendingUpdates;
    private final View.OnTouchListener touchListener;
    /**
     * Stays 0 here and is only passed through to createButtons.
     */
    private int menuType = 0;

    public SwipeHelper(RecyclerView recyclerView) {
        // No drag directions; swipe direction 4 is ItemTouchHelper.LEFT.
        super(0, 4);
        this.recyclerView = recyclerView;
        this.tagName = getClass().getSimpleName();
        this.swipedPosition = -1;
        this.buttonsByPosition = new LinkedHashMap();
        this.currentPosition = -1;
        this.pendingUpdates = new UniqueIntQueue();
        SwipeHelper callback = this;
        // Forwards every touch on the list to the static handleTouch together with this helper.
        this.touchListener = new View.OnTouchListener() {
            public final boolean onTouch(View v, MotionEvent event) { return handleTouch(callback, v, event); }
        };
        this.swipedPosition = -1;
        this.buttonsByPosition.clear();
        // Replaces any OnTouchListener already set on the RecyclerView, so button taps reach
        // handleTouch.
        recyclerView.setOnTouchListener(this.touchListener);
    }
    /**
     * Returns the shared 65 dp width; Button.draw sizes its rounded background from it.
     */
    public static final float getButtonWidth() { return buttonWidth; }
    // direction 4 lays the buttons out from the left edge, anything else from the right edge
    private final void drawButtons(Canvas canvas, List<Button> buttons, View itemView, float dX, int direction) {
        // Rectangles are laid out one after another, each starting where the previous one ended.
        if (direction == 4) {
            int cpX = itemView.getLeft();
            Iterator iterator = buttons.iterator();

            while(iterator.hasNext()) {
                Button button = (Button)iterator.next();
                // Each button gets its share of the swipe distance. Widths 100 and 300 with |dX|
                // 200 give 50 and 150.
                float buttonWidth = button.getWidth() / ButtonWidthUtils.getTotalWidth(buttons) * Math.abs(dX);
                RectF rect = new RectF((float)cpX, (float)itemView.getTop(), buttonWidth - (float)cpX, (float)itemView.getBottom());
                button.draw(canvas, rect);
                // The next button starts at this one's right edge, truncated to a whole pixel.
                cpX = (int)rect.right;
            }
        } else {
            int cpX = itemView.getRight();
            Iterator iterator = buttons.iterator();

            while(iterator.hasNext()) {
                Button button = (Button)iterator.next();
                float buttonWidth = button.getWidth() / ButtonWidthUtils.getTotalWidth(buttons) * Math.abs(dX);
                RectF rect = new RectF((float)cpX - buttonWidth, (float)itemView.getTop(), (float)cpX, (float)itemView.getBottom());
                button.draw(canvas, rect);
                // Buttons are placed from right to left, so the first one in the list sits against
                // the item's right edge.
                cpX = (int)rect.left;
            }
        }

    }
    /**
     * Rebinds queued rows so they redraw closed. The row in currentPosition is skipped so it keeps
     * its open state.
     */
    private final void notifyPendingChanges() {
        while(!this.pendingUpdates.isEmpty()) {
            Integer next = (Integer)this.pendingUpdates.poll();
            if (next == null) {
                return;
            }
            int position = next.intValue();
            // A negative entry, queued when no row was open before, ends the drain and leaves
            // later entries for the next call.
            if (position < 0) {
                return;
            }
            // The entry for currentPosition is still taken off the queue, so that row will not be
            // rebound from it later.
            if (this.currentPosition != position) {
                RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
                if (adapter != null) {
                    // Only the adapter is notified, and the row's holder is bound again; a list
                    // with no adapter just drops the entry.
                    adapter.notifyItemChanged(position);
                }
            }
        }

    }
    /**
     * Only the first touch event after a swipe is handled here. It goes to every button of the
     * open row and is consumed. After that swipedPosition is -1, so later events pass through
     * until the next swipe.
     */
    private static final boolean handleTouch(SwipeHelper this$0, View v, MotionEvent event) {
        int pos = this$0.swipedPosition;
        if (pos < 0) {
            return false;
        } else {
            List buttons = (List)this$0.buttonsByPosition.get(pos);
            if (buttons != null) {
                Iterator iterator = buttons.iterator();

                while(iterator.hasNext()) {
                    Button button = (Button)iterator.next();
                    button.handleEvent(event);
                }
            }

            // Queued only. The row is rebound the next time onSwiped drains the queue.
            this$0.pendingUpdates.addUnique(this$0.swipedPosition);
            // Reset before returning, so following touches reach the list normally;
            // currentPosition keeps its value.
            this$0.swipedPosition = -1;
            // Returning true consumes the event, so the RecyclerView never sees this touch, even
            // when it falls outside every button.
            return true;
        }
    }
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) { return false; }
    /**
     * Returns the buttons for a row and is called on every swipe frame. A null or empty list draws
     * no menu and leaves the row where it is.
     */
    public abstract List<Button> createButtons(RecyclerView.ViewHolder viewHolder, int menuType);
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int pos = viewHolder.getAbsoluteAdapterPosition();
        // Queues the previously open row so it closes. Swiping the same row again queues nothing.
        if (this.swipedPosition != pos) {
            this.pendingUpdates.addUnique(this.swipedPosition);
        }

        // Both fields hold the new row before the queue is drained, so the row just swiped is not
        // rebound.
        this.swipedPosition = pos;
        this.currentPosition = pos;
        this.notifyPendingChanges();
    }
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int pos = viewHolder.getAbsoluteAdapterPosition();
        View itemView = viewHolder.itemView;
        // 1 is ItemTouchHelper.ACTION_STATE_SWIPE. Drag and idle frames skip the menu and go
        // straight to super.
        if (actionState == 1) {
            // Buttons are rebuilt on every swipe frame and stored by adapter position, so
            // handleTouch sees the set drawn last.
            this.buttonsByPosition.put(pos, this.createButtons(viewHolder, this.menuType));
            // For a left swipe, dX is bounded below by minus the buttons' total width, so with 300
            // px of buttons a dX of -450 becomes -300.
            if (dX < 0.0F) {
                List left = (List)this.buttonsByPosition.get(pos);
                // With no buttons the method returns before super.onChildDraw, so the row is not
                // drawn moved.
                if (left == null || left.isEmpty()) {
                    return;
                }
                // The replaced dX sizes the buttons and is also passed to super, so the row moves
                // by the same amount the buttons fill.
                dX = kotlin.ranges.RangesKt.coerceAtLeast(-ButtonWidthUtils.getTotalWidth(left), dX);
                // A left swipe (dX < 0) uses direction 8, which draws the buttons against the
                // right edge.
                this.drawButtons(c, left, itemView, dX, 8);
            } else {
                List right = (List)this.buttonsByPosition.get(pos);
                if (right == null || right.isEmpty()) {
                    return;
                }
                // A right swipe is capped the same way: buttons 180 and 120 px wide with a dX of
                // 400 give a dX of 300.
                dX = kotlin.ranges.RangesKt.coerceAtMost(ButtonWidthUtils.getTotalWidth(right), dX);
                this.drawButtons(c, right, itemView, dX, 4);
            }
        }

        // Runs for every state, and during a swipe it receives the capped dX, so ItemTouchHelper
        // moves the row by that amount.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    public static final class Companion {
        private Companion() {}
    }

    /**
     * One menu entry. Its width is fixed from the title when it is built, its position comes from
     * the rect drawButtons passes in, and a touch counts only inside the rect of its last draw.
     */
    public static final class Button {
        private final Context context;
        private final RecyclerView.ViewHolder viewHolder;
        private final String title;
        private final int iconRes;
        private final ClickListener clickListener;
        private final float textSize;
        private final float textLeftPadding;
        private final float verticalSpacing;
        private final float minHeight;
        private final float buttonWidth;
        /**
         * Null until the first draw, so handleEvent ignores events before then.
         */
        private RectF bounds;
        public Button(Context context, RecyclerView.ViewHolder viewHolder, String title, float textSizeDp, int iconResId, ClickListener clickListener) {
            this.context = context;
            this.viewHolder = viewHolder;
            this.title = title;
            this.iconRes = iconResId;
            this.clickListener = clickListener;
            // Converts dp to pixels. 14 dp at density 2 gives 28 px.
            this.textSize = textSizeDp * context.getResources().getDisplayMetrics().density;
            // These three values are raw pixels, not dp, unlike textSize.
            this.textLeftPadding = 50.0F;
            this.verticalSpacing = 5.0F;
            this.minHeight = 30.0F;
            Paint paint = new Paint();
            paint.setTextSize(this.textSize);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextAlign(Paint.Align.LEFT);
            Rect textBounds = new Rect();
            // Requires a non-null title.
            paint.getTextBounds(title, 0, title.length(), textBounds);
            // Text width plus 50 px padding on each side. An 80 px title gives 180 px.
            this.buttonWidth = (float)textBounds.width() + 2.0F * this.textLeftPadding;
        }
        public final void draw(Canvas canvas, RectF rect) {
            Paint paint = new Paint();
            View itemView = this.viewHolder.itemView;
            float buttonWidth = SwipeHelper.getButtonWidth();
            AppUtils.Companion components = AppUtils.Companion;
            AppApplication.Companion app = AppApplication.instance;
            // At density 2 this is 130 minus 20, giving a 110 px wide background.
            float buttonWidthCal = buttonWidth - components.dpToPx(app.getCoreContext().getContext(), 10.0F);
            // Used as both corner radii of the rounded background.
            float buttonHeightCal = components.dpToPx(app.getCoreContext().getContext(), 10.0F);
            // The icon is decoded again on every frame.
            Bitmap icon = BitmapFactory.decodeResource(itemView.getContext().getResources(), this.iconRes);
            // The background is anchored to the item's right edge, not to rect. It is
            // getButtonWidth() minus 10 dp wide and inset 15 px top and bottom and 10 px right.
            RectF twoButtonRect = new RectF(((float)itemView.getRight() - buttonWidthCal),
                    (float)itemView.getTop() + 15.0F,
                    (float)itemView.getRight() - 10.0F,
                    (float)itemView.getBottom() - 15.0F);
            // Both colours are resolved with the button's context from ids in StringIds.
            paint.setColor(ContextCompat.getColor(this.context, StringIds.stringId19));
            canvas.drawRoundRect(twoButtonRect, buttonHeightCal, buttonHeightCal, paint);
            paint.setColor(ContextCompat.getColor(this.context, StringIds.stringId24));
            paint.setTextSize(this.textSize);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextAlign(Paint.Align.LEFT);
            Rect textBounds = new Rect();
            paint.getTextBounds(this.title, 0, this.title.length(), textBounds);
            // The icon height, the spacing converted from dp and the text height make up the block
            // that is centred vertically in rect.
            int contentHeight = icon.getHeight() + (int)components.dpToPx(this.context, this.verticalSpacing) + textBounds.height();
            // Integer division: a content height of 41 gives 20, not 20.5.
            float halfContentHeight = contentHeight / 2;
            // Centres the icon horizontally in rect, shifted 5 px left.
            float iconTop = (rect.left + rect.right) / 2.0F - (float)(icon.getWidth() / 2) - 5.0F;
            // The icon's top sits halfContentHeight above the vertical centre of rect.
            float iconY = (rect.top + rect.bottom) / 2.0F - halfContentHeight;
            canvas.drawBitmap(icon, iconTop, iconY, paint);
            // The text starts textLeftPadding minus 5 px from rect's left edge, which is 45 px
            // with the 50 px padding.
            float textX = rect.left + this.textLeftPadding - 5.0F;
            // The text baseline lies halfContentHeight plus verticalSpacing pixels below the
            // vertical centre of rect.
            float textY = (rect.top + rect.bottom) / 2.0F + halfContentHeight + this.verticalSpacing;
            canvas.drawText(this.title, textX, textY, paint);
            // handleEvent hit-tests against the rect from the last draw, so a button that was
            // never drawn never fires.
            this.bounds = rect;
        }
        public final float getWidth() {
            return this.buttonWidth;
        }
        /**
         * Called by handleTouch for every button of the open row. The event and bounds are both in
         * list coordinates, since rect was built from the item's edges.
         */
        public final void handleEvent(MotionEvent event) {
            RectF r = this.bounds;
            if (r != null && r.contains(event.getX(), event.getY())) {
                // Any action, down, move or up, that falls inside the bounds fires the click.
                this.clickListener.onClick();
            }
        }
    }

    /**
     * Callback that a Button runs when a touch lands inside its last drawn bounds.
     */
    public interface ClickListener {
        void onClick();
    }
}
