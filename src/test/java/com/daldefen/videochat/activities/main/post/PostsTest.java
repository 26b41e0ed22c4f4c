package com.daldefen.videochat.activities.main.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.R;
import com.daldefen.videochat.activities.main.MainActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import a8.ApiClient;
import app.adapter.UserInfoAdapter;
import app.data.PostInfo;
import postlist.PostListAdapter;
import postlist.PostListAdapter2;
import server.ApiServer;

/** The post board, the post editor, a post's comments, a user's story and the video grid against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PostsTest {

    private ApiServer server;
    private AppApplication app;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        server = ApiServer.start(0);
        app = (AppApplication) RuntimeEnvironment.getApplication();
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
        waitFor(() -> board.getBinding().emptyView.getVisibility() == View.VISIBLE);

        board.getBinding().fab.performClick();
        idle();
        DialogWritePostFragment editor = (DialogWritePostFragment) board.getChildFragmentManager().findFragmentByTag("create_post");
        ViewGroup form = (ViewGroup) editor.requireView();
        TextView title = (TextView) form.getChildAt(7);
        View save = form.getChildAt(12);
        title.setText("Hello board");
        idle();
        // a title but no category: the save button stays off
        assertFalse(save.isEnabled());

        RecyclerView categories = form.findViewById(R.id.recycler_view);
        layOut(categories);
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertTrue(save.isEnabled());
        save.performClick();
        waitFor(() -> !editor.isAdded());

        PostFragment reopened = openBoard();
        waitFor(() -> reopened.getBinding().postList.getAdapter().getItemCount() == 1);
        assertEquals("Hello board", postText(reopened.getBinding().postList));

        Bundle args = new Bundle();
        args.putSerializable("userInfo", app.getUserInfo());
        host().getNavController().navigate(R.id.storyFragment, args);
        idle();
        StoryFragment story = (StoryFragment) current();
        waitFor(() -> story.getBinding().recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("Hello board", postText(story.getBinding().recyclerView));
    }

    @Test
    public void aCommentShowsUnderItsPostAndItsAuthorDeletesIt() {
        int bob = signUp("Bob");
        int alice = signIn("Alice");
        ApiClient.PostResult post = (ApiClient.PostResult) call(cb -> app.getApiClient()
                .requestCreatePost(app, bob, bob, 0, "Bob's post", "", 1, cb));
        CommentFragment detail = openPost();

        detail.getBinding().inputField.setText("Nice one");
        ((ViewGroup) detail.getBinding().getRoot()).getChildAt(13).performClick();
        PostListAdapter comments = (PostListAdapter) detail.getBinding().listView.getAdapter();
        waitFor(() -> comments.getCurrentList().size() == 1);
        assertEquals("Nice one", comments.getCurrentList().get(0).getContent());
        assertEquals(1, commentsOnServer(alice, post.getPost().getPostId()));

        layOut(detail.getBinding().listView);
        ((ViewGroup) detail.getBinding().listView.findViewHolderForAdapterPosition(0).itemView).getChildAt(1).performClick();
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.menu_delete));
        waitFor(() -> comments.getCurrentList().isEmpty());
        assertEquals(0, commentsOnServer(alice, post.getPost().getPostId()));
    }

    @Test
    public void likingOnesOwnPostShowsTheCodesError() {
        int alice = signIn("Alice");
        call(cb -> app.getApiClient().requestCreatePost(app, alice, alice, 0, "Mine", "", 1, cb));
        CommentFragment detail = openPost();

        // the like button (the binding's edit button)
        ((ViewGroup) detail.getBinding().getRoot()).getChildAt(9).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app.getString(R.string.hate_this_article_error),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void theVideoGridListsTheServersVideoUsers() {
        int bob = signUp("Bob");
        int carol = signUp("Carol");
        signIn("Alice");
        host().getNavController().navigate(R.id.videoFragment);
        idle();
        VideoFragment video = (VideoFragment) current();
        UserInfoAdapter grid = (UserInfoAdapter) video.getBinding().userGrid.getAdapter();
        waitFor(() -> grid.getCurrentList().size() == 2);
        assertEquals(Set.of(bob, carol), grid.getCurrentList().stream().map(u -> u.getUserId()).collect(Collectors.toSet()));
    }

    /** Opens the board, waits for its one post and taps it: the post's detail opens in the side pane. */
    private CommentFragment openPost() {
        PostFragment board = openBoard();
        RecyclerView posts = board.getBinding().postList;
        waitFor(() -> posts.getAdapter().getItemCount() == 1);
        layOut(posts);
        posts.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        NavHostFragment pane = (NavHostFragment) board.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
        CommentFragment detail = (CommentFragment) pane.getChildFragmentManager().getPrimaryNavigationFragment();
        waitFor(() -> detail.getView() != null);
        return detail;
    }

    private int commentsOnServer(int me, int postId) {
        return ((ApiClient.CommentListResult) call(cb -> app.getApiClient().requestPostComment(app, me, postId, 0, cb)))
                .getComments().size();
    }

    private static String postText(RecyclerView list) {
        layOut(list);
        return ((PostListAdapter2.PostViewHolder) list.findViewHolderForAdapterPosition(0)).getText().getText().toString();
    }

    private PostFragment openBoard() {
        host().getNavController().navigate(R.id.postFragment);
        idle();
        return (PostFragment) current();
    }

    private NavHostFragment host() {
        if (activity == null) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    private Fragment current() {
        return host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private int signIn(String name) {
        int id = signUp(name);
        app.getUserInfo().setUserId(id);
        app.getUserInfo().setMemberId(id);
        app.getUserInfo().setPassword("pw");
        return id;
    }

    private int signUp(String name) {
        app.getUserInfo().setAccountId("account-" + name + System.nanoTime());
        ApiClient.UserProfileResult created = (ApiClient.UserProfileResult) call(cb -> app.getApiClient()
                .requestSignup(app, "pw", "device", "", "8210" + System.nanoTime() % 100000000, name, 0,
                        "1990-01-01", "", "hi", 0, "", cb));
        return created.getId();
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    interface Request {
        void send(ApiClient.ResponseCallback callback);
    }

    /** Sends one request and runs the main looper until it is answered; fails on a refusal. */
    private static ApiClient.ApiResult call(Request request) {
        Object[] answer = new Object[2];
        request.send(new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess2(ApiClient.ApiResult result) {
                answer[0] = result;
                answer[1] = "ok";
            }

            @Override
            public void onError(int code, String message) {
                answer[1] = message;
            }
        });
        waitFor(() -> answer[1] != null);
        assertEquals("ok", answer[1]);
        return (ApiClient.ApiResult) answer[0];
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("answered in time", done.getAsBoolean());
    }
}
