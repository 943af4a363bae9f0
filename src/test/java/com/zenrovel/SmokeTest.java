package com.zenrovel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.zenrovel.ui.MainAct;
import com.zenrovel.ui.login.LoginAct;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
	@Test
	public void start() {
		MainAct a = Robolectric.buildActivity(MainAct.class).setup().get();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(LoginAct.class.getName(), i.getComponent().getClassName());
		LoginAct l = Robolectric.buildActivity(LoginAct.class, i).setup().get();
		assertFalse(l.findViewById(com.zenrovel.aixiaoqu.R.id.btn).isEnabled());
	}
}
