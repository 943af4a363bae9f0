/*
 * Base for the Robolectric UI tests. Every test gets a fresh AxqServer on port 8045 and the App
 * instance, and uses these helpers to start screens, type, click, read toasts and log in. Replies
 * come from a background thread and are delivered through the main looper, so every wait goes
 * through waitFor, which idles the looper between checks.
 */
package com.zenrovel;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.zenrovel.aixiaoqu.R;
import com.zenrovel.server.AxqServer;
import com.zenrovel.ui.login.LoginAct;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Starts the server stand-in on the test environment's port and drives screens as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected AxqServer server;
	protected App app;

	@Before
	public void startServer() throws Exception {
		server = AxqServer.start(8045);
		app = (App) RuntimeEnvironment.getApplication();
	}

	@After
	public void stopServer() {
		// Frees the port so that the next test's start can bind it.
		server.stop();
	}

	/** Runs the main looper until cond holds: replies arrive from a background thread. */
	protected void waitFor(Callable<Boolean> cond) throws Exception {
		// 1000 tries of 10 ms give about ten seconds before the test fails.
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.call()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("timed out");
	}

	protected <T extends Activity> T start(Class<T> c, Intent i) {
		// setup runs create, start and resume, so the screen is ready for clicks.
		return Robolectric.buildActivity(c, i).setup().get();
	}

	protected <T extends Activity> T start(Class<T> c) {
		return start(c, new Intent(app, c));
	}

	/** The screen c that from asked for, started with its intent; earlier screens (such as MainAct after login) may still be listed below it. */
	protected <T extends Activity> T next(Activity from, Class<T> c) throws Exception {
		waitFor(() -> {
			// Peeking leaves the intent queued until the wanted screen appears; only then is it
			// taken off.
			Intent p = shadowOf(from).peekNextStartedActivity();
			return p != null && c.getName().equals(p.getComponent().getClassName());
		});
		return start(c, shadowOf(from).getNextStartedActivity());
	}

	protected void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	protected void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	protected String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected String text(int id) {
		return app.getString(id);
	}

	/** Logs in through LoginAct and waits for it to close or to show the server's message. */
	protected LoginAct login(String phone, String pass) throws Exception {
		LoginAct a = start(LoginAct.class);
		type(a, R.id.phone, phone);
		type(a, R.id.passEdit, pass);
		// Cleared first, so the wait below reacts only to a toast from this attempt.
		ShadowToast.reset();
		click(a, R.id.btn);
		waitFor(() -> a.isFinishing() || toast() != null);
		return a;
	}
}
