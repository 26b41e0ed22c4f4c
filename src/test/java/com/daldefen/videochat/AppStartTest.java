package com.daldefen.videochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import com.daldefen.videochat.activities.assistant.AssistantActivity;
import com.daldefen.videochat.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherWithoutAccountOpensSignIn() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        assertEquals(-1, app.getUserInfo().getUserId());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(Lifecycle.State.RESUMED, launcher.getLifecycle().getCurrentState());

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(AssistantActivity.class.getName(), next.getComponent().getClassName());
        AssistantActivity signIn = Robolectric.buildActivity(AssistantActivity.class, next).setup().get();
        assertEquals(Lifecycle.State.RESUMED, signIn.getLifecycle().getCurrentState());
    }
}
