/*
 * Exercises the post board, the post editor, a post's comment pane, a user's story, the video grid
 * and the nearby user list of MainActivity against an ApiServer started for each test. Tests seed
 * data with blocking API requests, switch the current user with signIn, and then drive screens
 * through host, which builds the activity lazily on the first navigation. Views without ids are
 * reached by their child index in a layout or by walking the tree (any, collect), so those indexes
 * are tied to the layouts' order. Results are checked both on screen and with fresh server
 * requests. Every UI step is followed by idle or await before its effect is read.
 */
package com.daldefen.videochat.activities.main.post;

import static com.daldefen.videochat.core.TwoCores.forgetFileProviderRoots;
import static com.daldefen.videochat.core.TwoCores.signUp;
import static com.daldefen.videochat.core.TwoCores.await;
import static com.daldefen.videochat.core.TwoCores.idle;
import static com.daldefen.videochat.core.TwoCores.layOut;
import static com.daldefen.videochat.core.TwoCores.pickAndCrop;
import static com.daldefen.videochat.core.TwoCores.request;
import static com.daldefen.videochat.core.TwoCores.requestsEnded;
import static com.daldefen.videochat.core.TwoCores.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.R;
import com.daldefen.videochat.activities.main.MainActivity;
import com.daldefen.videochat.activities.main.location.fragments.LocationFragment;
import com.daldefen.videochat.activities.main.post.fragments.CommentFragment;
import com.daldefen.videochat.activities.main.post.fragments.DialogWritePostFragment;
import com.daldefen.videochat.activities.main.post.fragments.PostFragment;
import com.daldefen.videochat.activities.main.story.fragments.StoryFragment;
import com.daldefen.videochat.activities.main.video.fragments.VideoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import a8.ApiClient;
import app.adapter.UserInfoAdapter;
import app.chat.adapter.UserListAdapter;
import app.data.Comment;
import app.data.PostInfo;
import postlist.PostListAdapter;
import postlist.PostListAdapter2;
import server.ApiServer;

/** The post board, the post editor, a post's comments, a user's story, the video grid and nearby users against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PostsTest {

    private ApiServer server;
    private AppApplication app;
    /**
     * Kept beside the activity so the pane test can recreate the activity and read the new
     * instance; both stay null until host first runs.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        server = ApiServer.start(0);
        app = (AppApplication) RuntimeEnvironment.getApplication();
        // commit writes synchronously, so every request in the test reaches this server.
        app.getSharedPreferences("server", Context.MODE_PRIVATE).edit().putString("domain", server.address()).commit();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aWrittenPostIsOnTheBoardAndInItsAuthorsStoryAndNeedsACategory() {
        signIn("Alice");
        PostFragment board = openBoard();
        // A visible empty view shows the board has loaded and the new user has no post yet.
        await(() -> board.getBinding().emptyView.getVisibility() == View.VISIBLE);

        tap(board.getBinding().fab);
        idle();
        DialogWritePostFragment editor = (DialogWritePostFragment) board.getChildFragmentManager().findFragmentByTag("create_post");
        ViewGroup form = (ViewGroup) editor.requireView();
        // The editor's root children are reached by index: 7 is the title field and 12 the save
        // button, as in the other editor tests.
        TextView title = (TextView) form.getChildAt(7);
        View save = form.getChildAt(12);
        title.setText("Hello board");
        idle();
        // a title but no category: the save button stays off
        assertFalse(save.isEnabled());

        RecyclerView categories = form.findViewById(R.id.recycler_view);
        // layOut gives the category list its rows, without which findViewHolderForAdapterPosition
        // answers null.
        layOut(categories);
        tap(categories.findViewHolderForAdapterPosition(1).itemView);
        idle();
        assertTrue(save.isEnabled());
        tap(save);
        // The editor is removed only after a successful save, so this wait also waits for the
        // server's answer.
        await(() -> !editor.isAdded());

        // the board hears of the new post
        await(() -> board.getBinding().postList.getAdapter().getItemCount() == 1);
        assertEquals("Hello board", postText(board.getBinding().postList));

        Bundle args = new Bundle();
        // The story opens with the signed-in user's own info, so it lists her posts.
        args.putSerializable("userInfo", app.getUserInfo());
        host().getNavController().navigate(R.id.storyFragment, args);
        idle();
        StoryFragment story = (StoryFragment) current();
        await(() -> story.getBinding().recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("Hello board", postText(story.getBinding().recyclerView));

        // the post tapped in the story opens in the story's side pane
        layOut(story.getBinding().recyclerView);
        tap(story.getBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView);
        // The story keeps its own navigation host for the side pane, found in its child fragment
        // manager.
        NavHostFragment pane = (NavHostFragment) story.getChildFragmentManager().findFragmentById(R.id.navHostFragment);
        await(() -> pane.getChildFragmentManager().getPrimaryNavigationFragment() instanceof CommentFragment);

        // back on the board, its post shows once
        host().getNavController().popBackStack();
        await(() -> board.getView() != null && requestsEnded(app)
                && board.getBinding().postList.getAdapter().getItemCount() == 1);
        idle();
        assertEquals(1, board.getBinding().postList.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void aCroppedPhotoIsUploadedForThePostAndItsDetailTakesAComment() throws Exception {
        forgetFileProviderRoots();
        Robolectric.setupContentProvider(com.daldefen.videochat.activities.assistant.PhoneSignInTest.Images.class, "images");
        int alice = signIn("Alice");
        PostFragment board = openBoard();
        tap(board.getBinding().fab);
        idle();
        DialogWritePostFragment editor = (DialogWritePostFragment) board.getChildFragmentManager().findFragmentByTag("create_post");
        ViewGroup form = (ViewGroup) editor.requireView();
        // the photo card, then the gallery
        tap(form.getChildAt(2));
        idle();
        View source = editor.getChildFragmentManager().findFragmentByTag("ImagePicker").requireView();
        pickAndCrop(activity, source, Uri.parse("content://images/1"));
        // The content becomes a URL under the server's /files/ path only once the upload is
        // answered, so this waits for the upload to finish.
        await(() -> String.valueOf(editor.viewModel.getContent().getValue()).startsWith(server.address() + "/files/"));
        String photo = editor.viewModel.getContent().getValue();
        forgetFileProviderRoots();

        // the drawn photo leaves Save on the screen
        await(() -> ((ImageView) form.getChildAt(4)).getDrawable() != null);
        ((TextView) form.getChildAt(7)).setText("My photo");
        RecyclerView categories = form.findViewById(R.id.recycler_view);
        layOut(categories);
        tap(categories.findViewHolderForAdapterPosition(1).itemView);
        idle();
        assertTrue(tap(form.getChildAt(12)));
        await(() -> !editor.isAdded());
        // The server's post carries exactly the URL the upload returned.
        assertEquals(photo, ((ApiClient.PostListResult) request(cb -> app.getApiClient()
                .requestPostList(app, alice, 0, 0, 0, cb))).getPosts().get(0).getImage());

        // its detail, with the photo and the reader's own photo drawn, takes a comment
        app.getUserInfo().setExtra1(photo);
        CommentFragment detail = openPost();
        ViewGroup root = (ViewGroup) detail.getBinding().getRoot();
        // Child 4 is the post's photo and child 11 the reader's own photo in the detail layout.
        await(() -> ((ImageView) root.getChildAt(4)).getDrawable() != null
                && ((ImageView) root.getChildAt(11)).getDrawable() != null);
        detail.getBinding().inputField.setText("Nice light");
        // Child 13 of the detail root is the send button for the input field.
        assertTrue(tap(root.getChildAt(13)));
        await(() -> comments(detail) == 1);
    }

    @Test
    public void aStoryShowsItsCountsAndItsFollowButtonFollows() {
        int bob = signIn("Bob");
        // Bob is the current user at this point, so the post is his own.
        request(cb -> app.getApiClient().requestCreatePost(app, bob, bob, 0, "Bob's post", "", 1, cb));
        int carol = signIn("Carol");
        // Carol following Bob gives his story one follower before Alice acts.
        request(cb -> app.getApiClient().requestSetUserFollow(app, carol, bob, cb, false));
        int alice = signIn("Alice");
        // Alice is signed in last, so she views Bob's story as a stranger.
        StoryFragment story = openStory(bob);
        // posts, followers, following
        assertEquals(List.of("1", "1", "0"), counts(story));

        // the follow button says what a tap does: follow, then unfollow
        TextView follow = story.requireView().findViewById(R.id.followButton);
        assertEquals(app.getString(R.string.dialogFollowTitle), follow.getText().toString());
        tap(follow);
        // Alice's follow raises Bob's followers from 1 to 2; his post and following counts stay at
        // 1 and 0.
        await(() -> List.of("1", "2", "0").equals(counts(story)));
        // her own following count moved
        assertEquals(1, app.getUserInfo().getFollowingCount());
        assertEquals(app.getString(R.string.unfollow), follow.getText().toString());
        // The follow also shows a success alert, whose title is checked and then closed with its
        // positive button.
        androidx.appcompat.app.AlertDialog said = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.dialog_follow_success), ((TextView) said.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        tap(said.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // his story opened again shows the follow from the server's answer (friend_status)
        StoryFragment again = openStory(bob);
        TextView unfollow = again.requireView().findViewById(R.id.followButton);
        assertEquals(app.getString(R.string.unfollow), unfollow.getText().toString());
        tap(unfollow);
        // Unfollowing brings Bob's followers back to 1.
        await(() -> List.of("1", "1", "0").equals(counts(again)));
        assertEquals(app.getString(R.string.dialogFollowTitle), unfollow.getText().toString());

        // the side menu's story is one's own, also in place of another user's story
        ((com.google.android.material.navigation.NavigationView) activity.findViewById(R.id.side_menu)).getMenu()
                .performIdentifierAction(R.id.storyFragment, 0);
        idle();
        assertEquals(alice, ((StoryFragment) current()).viewModel.getSelectedUser().getValue().getUserId());
    }

    @Test
    public void aCommentShowsUnderItsPostAndItsAuthorDeletesIt() {
        // signUp alone makes Bob without switching to him, so Alice stays the signed-in user.
        int bob = signUp(app, "Bob", 0);
        int alice = signIn("Alice");
        ApiClient.PostResult post = (ApiClient.PostResult) request(cb -> app.getApiClient()
                .requestCreatePost(app, bob, bob, 0, "Bob's post", "", 1, cb));
        CommentFragment detail = openPost();

        detail.getBinding().inputField.setText("Nice one");
        tap(((ViewGroup) detail.getBinding().getRoot()).getChildAt(13));
        PostListAdapter comments = (PostListAdapter) detail.getBinding().listView.getAdapter();
        await(() -> comments.getCurrentList().size() == 1);
        assertEquals("Nice one", comments.getCurrentList().get(0).getContent());
        // The server is asked directly, so the count proves the comment was saved and not only
        // listed.
        assertEquals(1, commentsOnServer(alice, post.getPost().getPostId()));

        layOut(detail.getBinding().listView);
        // Child 1 of a comment row opens that comment's popup menu, which offers delete to its
        // author.
        tap(((ViewGroup) detail.getBinding().listView.findViewHolderForAdapterPosition(0).itemView).getChildAt(1));
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.menu_delete));
        await(() -> comments.getCurrentList().isEmpty());
        assertEquals(0, commentsOnServer(alice, post.getPost().getPostId()));
        // the post's comment count follows
        await(() -> "0".contentEquals(detail.getBinding().actionLabel.getText()));
    }

    @Test
    public void aPostShowsItsTextAndAnEditChangesItsTextAndPhoto() {
        int alice = signIn("Alice");
        // A URL under the server's /files/ path, used as the post's photo without an upload.
        String photo = server.address() + "/files/photo.jpg";
        request(cb -> app.getApiClient().requestCreatePost(app, alice, alice, 0, "My words", photo, 1, cb));
        CommentFragment detail = openPost();
        await(() -> shows(detail.requireView(), "My words"));

        // ownersMenu answers the detail, and the editor it opens is a child of that detail under
        // "create_post".
        DialogWritePostFragment editor = (DialogWritePostFragment) ownersMenu(detail, R.id.editPostItem)
                .getChildFragmentManager().findFragmentByTag("create_post");
        // the owner's menu: edit and delete, no report
        android.view.Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertTrue(menu.findItem(R.id.deletePostItem).isVisible());
        assertFalse(menu.findItem(R.id.reportItem).isVisible());
        await(() -> editor != null && editor.getView() != null);
        TextView text = (TextView) ((ViewGroup) editor.requireView()).getChildAt(7);
        assertEquals("My words", text.getText().toString());
        assertEquals(photo, editor.viewModel.getContent().getValue());
        // Nothing has changed yet, so the editor does not allow submitting.
        assertEquals(false, editor.viewModel.getCanSubmit().getValue());
        text.setText("My new words");
        // a new photo in the slot, as its upload leaves it
        String newPhoto = server.address() + "/files/new.gif";
        // The content is set as an upload would leave it, so the edit saves a new photo without
        // picking one.
        editor.viewModel.getContent().setValue(newPhoto);
        idle();
        tap(((ViewGroup) editor.requireView()).getChildAt(12));
        await(() -> !editor.isAdded());
        // the open detail shows the saved words and photo
        await(() -> shows(detail.requireView(), "My new words"));
        // The detail must redraw with the new photo, found through Glide's request tag on the
        // image view.
        await(() -> draws(detail.requireView(), newPhoto));

        PostInfo saved = ((ApiClient.PostListResult) request(cb -> app.getApiClient().requestPostList(app, alice, 0, 0, 0, cb)))
                .getPosts().get(0);
        assertEquals("My new words", saved.getTitle());
        assertEquals(newPhoto, saved.getImage());
    }

    @Test
    public void aCommentSentBeforeTheNextPageKeepsTheRestOfTheComments() {
        int bob = signIn("Bob");
        int post = ((ApiClient.PostResult) request(cb -> app.getApiClient()
                .requestCreatePost(app, bob, bob, 0, "Bob's post", "", 1, cb)))
                .getPost().getPostId();
        // Twenty-five comments; the detail's first page holds 20 of them, as the wait below shows.
        for (int i = 1; i <= 25; i++) {
            String tip = "tip " + i;
            request(cb -> app.getApiClient().requestWritePostComment(app, bob, post, tip, cb));
        }
        signIn("Alice");
        CommentFragment detail = openPost();
        await(() -> comments(detail) == 20);

        detail.getBinding().inputField.setText("My tip");
        tap(((ViewGroup) detail.getBinding().getRoot()).getChildAt(13));
        // The new comment raises the list to 21 and the field is cleared once it is sent.
        await(() -> comments(detail) == 21 && detail.getBinding().inputField.length() == 0);
        // scrolled to the end: the next page
        RecyclerView list = detail.getBinding().listView;
        layOut(list);
        // A scroll far past the end triggers the next page.
        list.scrollBy(0, 100_000);
        await(() -> comments(detail) == 26);
        List<Comment> listed = ((PostListAdapter) list.getAdapter()).getCurrentList();
        // 26 distinct contents means the next page brought the five remaining tips, with none
        // repeated or lost because of the comment added in between: 20 + 1 + 5 = 26.
        assertEquals(26, listed.stream().map(Comment::getContent).distinct().count());
    }

    @Test
    public void aPostsPaneStaysOpenOverATurnAndDeletingThePostClosesIt() {
        int alice = signIn("Alice");
        int post = ((ApiClient.PostResult) request(cb -> app.getApiClient()
                .requestCreatePost(app, alice, alice, 0, "Mine", "", 1, cb))).getPost().getPostId();
        request(cb -> app.getApiClient().requestWritePostComment(app, alice, post, "First", cb));
        CommentFragment opened = openPost();
        await(() -> comments(opened) == 1);
        // recreate destroys and rebuilds the activity as a configuration change does, so the old
        // activity and fragments must not be used after it.
        controller.recreate();
        // The controller now holds the new activity; host and current read it from this field.
        activity = controller.get();
        PostFragment board = (PostFragment) current();
        assertTrue(board.getBinding().slidingPane.isOpen());
        NavHostFragment pane = (NavHostFragment) board.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment shown = pane.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof CommentFragment);
        CommentFragment detail = (CommentFragment) shown;
        // its comment is listed again
        await(() -> detail.getView() != null && comments(detail) == 1);

        // Deleting the post from its owner's menu must empty the board and return the pane to its
        // empty destination while the board stays current.
        ownersMenu(detail, R.id.deletePostItem);
        await(() -> board.getBinding().postList.getAdapter().getItemCount() == 0);
        assertEquals(R.id.postFragment, host().getNavController().getCurrentDestination().getId());
        assertEquals(R.id.empty_fragment, pane.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void theBoardOffersAllOnceAndTheEditorOnlyRealCategories() {
        int alice = signIn("Alice");
        // Category 3 is the one the board's filter lists as "Travel" below.
        request(cb -> app.getApiClient().requestCreatePost(app, alice, alice, 0, "Travel post", "", 3, cb));
        PostFragment board = openBoard();
        await(() -> board.getBinding().postList.getAdapter().getItemCount() == 1);

        tap(board.getBinding().menuButton);
        idle();
        // The category filter is a popup window whose first child is its list.
        RecyclerView popup = (RecyclerView) ((ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView()).getChildAt(0);
        layOut(popup);
        assertEquals(List.of("All", "Daily life", "Hobbies", "Travel"), texts(popup));
        // "Hobbies" lists no post, "Travel" the post of category 3
        tap(popup.findViewHolderForAdapterPosition(2).itemView);
        await(() -> board.getBinding().postList.getAdapter().getItemCount() == 0);
        tap(board.getBinding().menuButton);
        idle();
        RecyclerView again = (RecyclerView) ((ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView()).getChildAt(0);
        layOut(again);
        tap(again.findViewHolderForAdapterPosition(3).itemView);
        await(() -> board.getBinding().postList.getAdapter().getItemCount() == 1);

        tap(board.getBinding().fab);
        idle();
        DialogWritePostFragment editor = (DialogWritePostFragment) board.getChildFragmentManager().findFragmentByTag("create_post");
        RecyclerView categories = editor.requireView().findViewById(R.id.recycler_view);
        layOut(categories);
        // The editor offers the same categories without "All", since a post must have a real one.
        assertEquals(List.of("Daily life", "Hobbies", "Travel"), texts(categories));
    }

    @Test
    public void aNearbyRowShowsTheUsersDistance() {
        int bob = signIn("Bob");
        request(cb -> app.getApiClient().requestSetUserLocation(app, bob, 37.48f, 126.95f, "Seoul", "", cb));
        int alice = signIn("Alice");
        request(cb -> app.getApiClient().requestSetUserLocation(app, alice, 37.57f, 126.98f, "Seoul", "", cb));
        // Granting the permission lets the location screen load rows without asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);

        // Alice is signed in last, so the list shows Bob, the only other user with a location.
        host().getNavController().navigate(R.id.locationFragment);
        idle();
        RecyclerView rows = ((LocationFragment) current()).getBinding().recyclerView;
        await(() -> rows.getAdapter().getItemCount() == 1);
        layOut(rows);
        // 37.57,126.98 to 37.48,126.95: 10.4 km
        assertTrue(texts(rows).toString(), texts(rows).contains("Seoul 10.4 km"));
    }

    @Test
    public void likingOnesOwnPostSaysItCannotBeLiked() {
        int alice = signIn("Alice");
        request(cb -> app.getApiClient().requestCreatePost(app, alice, alice, 0, "Mine", "", 1, cb));
        CommentFragment detail = openPost();

        // the like button (the binding's edit button)
        tap(((ViewGroup) detail.getBinding().getRoot()).getChildAt(9));
        await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals("You cannot like your own post.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void theVideoGridListsTheServersVideoUsers() {
        int bob = signUp(app, "Bob", 0);
        int carol = signUp(app, "Carol", 0);
        signIn("Alice");
        host().getNavController().navigate(R.id.videoFragment);
        idle();
        VideoFragment video = (VideoFragment) current();
        UserInfoAdapter grid = (UserInfoAdapter) video.getBinding().userGrid.getAdapter();
        await(() -> grid.getCurrentList().size() == 2);
        assertEquals(Set.of(bob, carol), grid.getCurrentList().stream().map(u -> u.getUserId()).collect(Collectors.toSet()));
    }

    @Test
    public void nearbyUsersAreListedByDistanceFromTheGivenLocation() {
        int far = signIn("Carol");
        request(cb -> app.getApiClient().requestSetUserLocation(app, far, 35.18f, 129.08f, "Busan", "", cb));
        int near = signIn("Bob");
        request(cb -> app.getApiClient().requestSetUserLocation(app, near, 37.48f, 126.95f, "Seoul", "", cb));
        signIn("Alice");
        // Alice's coordinates are set only on the local user info, never on the server, so the
        // order shows the list uses the location the app holds.
        app.getUserInfo().setLatitude(37.57f);
        app.getUserInfo().setLongitude(126.98f);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);

        host().getNavController().navigate(R.id.locationFragment);
        idle();
        LocationFragment nearby = (LocationFragment) current();
        UserListAdapter users = (UserListAdapter) nearby.getBinding().recyclerView.getAdapter();
        await(() -> users.getCurrentList().size() == 2);
        // Bob in Seoul is about 10 km away and Carol in Busan much farther, so Bob comes first.
        assertEquals(List.of(near, far), users.getCurrentList().stream().map(u -> u.getUserId()).collect(Collectors.toList()));
    }

    @Test
    public void aRefusedLocationPermissionShowsTheCodesDialog() {
        signIn("Alice");
        // No permission was granted here, so opening the screen asks for it; the last request is
        // answered with a denial.
        host().getNavController().navigate(R.id.locationFragment);
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals(app.getString(R.string.assistant_permission_location_description),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** Opens the board, waits for its one post and taps it: the post's detail opens in the side pane. */
    private CommentFragment openPost() {
        PostFragment board = openBoard();
        RecyclerView posts = board.getBinding().postList;
        await(() -> posts.getAdapter().getItemCount() == 1);
        layOut(posts);
        tap(posts.findViewHolderForAdapterPosition(0).itemView);
        // the pane slides open over the frames the screen draws
        Canvas screen = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        await(() -> {
            // Each round advances the main looper by one 16 ms frame and draws the window, until
            // the pane reports open.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(screen);
            return board.getBinding().slidingPane.isOpen();
        });
        // The board's own navigation host shows the post detail in its side pane.
        NavHostFragment pane = (NavHostFragment) board.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
        CommentFragment detail = (CommentFragment) pane.getChildFragmentManager().getPrimaryNavigationFragment();
        await(() -> detail.getView() != null);
        return detail;
    }

    /** Picks [item] in the post's menu (the owner's: edit, delete); answers the detail. */
    private static CommentFragment ownersMenu(CommentFragment detail, int item) {
        // The action icon opens the post's popup menu; its item is picked through the listener
        // since no menu is drawn.
        tap(detail.getBinding().actionIcon);
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(item));
        idle();
        return detail;
    }

    /** Whether a text view under [view] shows [text]. */
    private static boolean shows(View view, String text) {
        return any(view, v -> v instanceof TextView
                && text.contentEquals(((TextView) v).getText()));
    }

    /** Whether an image view under [view] draws [url] (Glide's request for the view names it). */
    private static boolean draws(View view, String url) {
        // Glide keeps its request on the view under this tag; its text names the model as
        // "[model=url,", so a match shows which URL the view loads.
        return any(view, v -> String.valueOf(
                v.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
                .contains("[model=" + url + ","));
    }

    /** Whether [view] or a view under it passes [test]. */
    private static boolean any(View view, java.util.function.Predicate<View> test) {
        if (test.test(view)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (any(((ViewGroup) view).getChildAt(i), test)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The texts of the rows of [list], in order. */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new java.util.ArrayList<>();
        // Only rows already laid out are children, so callers run layOut first.
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden and empty text views are skipped, so only text a user would see is listed.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Counts the comments in the detail's list adapter.
     */
    private static int comments(CommentFragment detail) {
        return ((PostListAdapter) detail.getBinding().listView.getAdapter()).getCurrentList().size();
    }

    private int commentsOnServer(int me, int postId) {
        // Asks the server for the post's comments from offset 0, as the given user.
        return ((ApiClient.CommentListResult) request(cb -> app.getApiClient().requestPostComment(app, me, postId, 0, cb)))
                .getComments().size();
    }

    /** A story's post, follower and following counts (PlayerControlsBinding keeps its views private). */
    private static List<String> counts(StoryFragment story) {
        List<String> counts = new java.util.ArrayList<>();
        // Field names in the binding for the post, follower and following counts, read in that
        // order.
        for (String name : new String[] {"leftLabel", "footerLabel", "titleText2"}) {
            try {
                java.lang.reflect.Field view = story.getBinding().getClass().getDeclaredField(name);
                view.setAccessible(true);
                counts.add(((TextView) view.get(story.getBinding())).getText().toString());
            } catch (ReflectiveOperationException e) {
                // A renamed binding field fails the test at once instead of giving a wrong count.
                throw new AssertionError(e);
            }
        }
        return counts;
    }

    private static String postText(RecyclerView list) {
        layOut(list);
        // Reads the text of the first row only; the lists checked hold one post.
        return ((PostListAdapter2.PostViewHolder) list.findViewHolderForAdapterPosition(0)).getText().getText().toString();
    }

    /** The story of [user], opened with the server's answer for that user as the profile sheet opens it. */
    private StoryFragment openStory(int user) {
        Bundle args = new Bundle();
        // The story gets the user the server answers, so its follow button reflects the server's
        // follow state.
        args.putSerializable("userInfo", ((ApiClient.UserDetailResult) request(cb -> app.getApiClient().requestUserInfo(app, user, cb))).getUser());
        host().getNavController().navigate(R.id.storyFragment, args);
        idle();
        return (StoryFragment) current();
    }

    private PostFragment openBoard() {
        host().getNavController().navigate(R.id.postFragment);
        idle();
        return (PostFragment) current();
    }

    private NavHostFragment host() {
        // The activity is built on first use, after the test's sign ins, and then reused by every
        // later navigation.
        if (activity == null) {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            activity = controller.get();
        }
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    private Fragment current() {
        return host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Each call signs up a new server user and makes that user current, so later requests and
     * screens act as that user; the returned id is used to seed data.
     */
    private int signIn(String name) {
        int id = signUp(app, name, 0);
        app.getUserInfo().setUserId(id);
        app.getUserInfo().setMemberId(id);
        app.getUserInfo().setPassword("pw");
        return id;
    }
}
