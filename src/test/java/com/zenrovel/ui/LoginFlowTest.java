/*
 * UI tests for logging in, registering, resetting and changing a password and changing the bound
 * phone, each run through the real screens against AxqServer. Server messages are read from toasts
 * and stored account data from AccountShare. Each flow ends by logging in with the new details, to
 * show the server took them.
 */
package com.zenrovel.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zenrovel.AppTestBase;
import com.zenrovel.aixiaoqu.R;
import com.zenrovel.db.AccountShare;
import com.zenrovel.ui.cell.CityAct;
import com.zenrovel.ui.login.InputCodeAct;
import com.zenrovel.ui.login.InputPhoneAct;
import com.zenrovel.ui.login.LoginAct;
import com.zenrovel.ui.login.SetPassAct;
import com.zenrovel.ui.me.InputCuPhoneAct;
import com.zenrovel.ui.me.PassAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LoginFlowTest extends AppTestBase {

	@Test
	public void loginStoresAccountAndOpensTheNextScreen() throws Exception {
		LoginAct a = start(LoginAct.class);
		type(a, R.id.phone, "13812345678");
		// The button stays disabled until both phone and password are filled, so this click shows
		// no dialog.
		assertFalse(a.findViewById(R.id.btn).isEnabled());
		click(a, R.id.btn);
		assertNull(ShadowDialog.getLatestDialog());
		type(a, R.id.passEdit, "123456");
		assertTrue(a.findViewById(R.id.btn).isEnabled());

		assertFalse(login("13812345678", "654321").isFinishing());
		// A wrong password shows the server's message and stores no token.
		assertEquals("手机号或密码错误", toast());
		assertNull(AccountShare.getToken(app));

		a = login("13812345678", "123456");
		// This account has a bound cell, so it goes on to MainAct; the next one has none and gets
		// CityAct.
		assertEquals("c1", AccountShare.getCellID(app));
		assertEquals("13812345678", AccountShare.getPhone(app));
		assertNotNull(AccountShare.getToken(app));
		assertEquals(MainAct.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

		a = login("13900000000", "123456");
		assertEquals(CityAct.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	/** Asks for a code on InputPhoneAct, enters it on InputCodeAct and sets the password. */
	private void codeFlow(int link, String phone, String pass) throws Exception {
		LoginAct login = start(LoginAct.class);
		click(login, link);
		Activity phoneAct = next(login, InputPhoneAct.class);
		type(phoneAct, R.id.edit, phone);
		click(phoneAct, R.id.title_btn);
		Activity codeAct = next(phoneAct, InputCodeAct.class);
		// Picks a code that surely differs from the one the server sent, so the rejection is seen
		// first.
		type(codeAct, R.id.edit, "000000".equals(server.code(phone)) ? "111111" : "000000");
		click(codeAct, R.id.title_btn);
		waitFor(() -> "验证码错误".equals(toast()));
		type(codeAct, R.id.edit, server.code(phone));
		click(codeAct, R.id.title_btn);
		SetPassAct setPass = next(codeAct, SetPassAct.class);
		type(setPass, R.id.edit, pass);
		click(setPass, R.id.title_btn);
		waitFor(setPass::isFinishing);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// Setting the password closes the whole code flow, not just its last screen.
		assertTrue(phoneAct.isFinishing() && codeAct.isFinishing());
		assertTrue(login(phone, pass).isFinishing());
	}

	@Test
	public void registerThenLogIn() throws Exception {
		codeFlow(R.id.register, "13800000001", "abc123");
	}

	@Test
	public void forgotPasswordThenLogInWithTheNewOne() throws Exception {
		codeFlow(R.id.pass, "13812345678", "newpass1");
	}

	@Test
	public void passwordRuleStopsTheRequest() throws Exception {
		// Too short, containing a symbol, too long: both password screens reject each of these
		// locally with password_limit.
		for (String pass : new String[] { "12345", "abc!234", "12345678901234567" }) {
			Intent i = new Intent(app, SetPassAct.class).putExtra("phone", "13800000001").putExtra("code", "1");
			Activity a = start(SetPassAct.class, i);
			type(a, R.id.edit, pass);
			click(a, R.id.title_btn);
			assertEquals(text(R.string.password_limit), toast());
			a = start(PassAct.class);
			type(a, R.id.edit1, "123456");
			type(a, R.id.edit2, pass);
			click(a, R.id.title_btn);
			assertEquals(text(R.string.password_limit), toast());
		}
		// No dialog appeared for any of the rejected passwords.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void changePasswordShowsTheServersMessageForAWrongOldOne() throws Exception {
		login("13812345678", "123456");
		PassAct a = start(PassAct.class);
		type(a, R.id.edit1, "111111");
		type(a, R.id.edit2, "abcdef");
		click(a, R.id.title_btn);
		// A wrong old password shows the server's message and keeps the screen open.
		waitFor(() -> "原密码错误".equals(toast()));
		type(a, R.id.edit1, "123456");
		click(a, R.id.title_btn);
		waitFor(a::isFinishing);
		assertTrue(login("13812345678", "abcdef").isFinishing());
	}

	@Test
	public void changePhoneStoresTheNewOneAndClosesTheFlow() throws Exception {
		login("13812345678", "123456");
		InputCuPhoneAct cur = start(InputCuPhoneAct.class);
		type(cur, R.id.edit, "13812345670");
		click(cur, R.id.title_btn);
		// The entered phone must match the bound one; surrounding spaces are trimmed before the
		// comparison.
		assertEquals(text(R.string.error_phone), toast());
		type(cur, R.id.edit, " 13812345678 ");
		click(cur, R.id.title_btn);
		InputPhoneAct phoneAct = next(cur, InputPhoneAct.class);
		type(phoneAct, R.id.edit, "13700000002");
		click(phoneAct, R.id.title_btn);
		InputCodeAct codeAct = next(phoneAct, InputCodeAct.class);
		type(codeAct, R.id.edit, server.code("13700000002"));
		click(codeAct, R.id.title_btn);
		// A valid code for the new phone stores it and closes all three screens; the password
		// stays the same.
		waitFor(() -> "13700000002".equals(AccountShare.getPhone(app)));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(cur.isFinishing() && phoneAct.isFinishing() && codeAct.isFinishing());
		assertTrue(login("13700000002", "123456").isFinishing());
	}
}
