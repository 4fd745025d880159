/*
 * Robolectric tests of the registration screen opened from MainActivity, run against the local
 * account server. They cover a successful registration and a repeated nickname, the local input
 * checks that refuse before any request, the title bar and skin 1 variant, and the terms link,
 * including a server error.
 */
package com.dorletor.keng8.yyh;

import static com.dorletor.keng8.yyh.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;
import static org.robolectric.shadows.ShadowToast.*;

import android.graphics.drawable.*;
import android.text.*;
import android.text.style.*;
import android.view.*;
import android.widget.*;

import com.elmetia.login.*;
import com.elmetia.register.*;
import com.elmetia.res.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

	private MainActivity activity;

	@Before
	public void openRegisterScreen() throws Exception {
		// Every test gets a new activity with the register screen pushed on top.
		activity = start();
		activity.findViewById(R.id.open_register_button).performClick();
	}

	private void register(String nickname, String password) {
		((TextView) activity.findViewById(R.id.nickname_edit)).setText(nickname);
		((TextView) activity.findViewById(R.id.password_edit)).setText(password);
		activity.findViewById(R.id.register_button).performClick();
	}

	@Test
	public void newNicknameRegistersAndTheSameOneIsRefused() throws Exception {
		register("player_one", "secret_1");
		// A loading dialog is showing while the request runs.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The register screen is popped once the server answers, which removes its button from the
		// hierarchy.
		waitFor(() -> activity.findViewById(R.id.register_button) == null);
		assertEquals(activity.getString(R.string.register_success), getTextOfLatestToast());
		// The saved JSON holds the nickname that the server echoes back in its data.
		assertTrue(activity.getSharedPreferences("kt_account", 0).getString("account", "").contains("player_one"));
		assertEquals("registered: true", ShadowLog.getLogsForTag("MainActivity").get(0).msg);

		// The server keeps nicknames in a static set, so the second attempt is refused and its
		// message is toasted.
		activity.findViewById(R.id.open_register_button).performClick();
		register("player_one", "secret_1");
		waitFor(() -> "昵称已被使用".equals(getTextOfLatestToast()));
	}

	@Test
	public void eachLocalRuleToastsItsTextThenLoginGoesBack() {
		// 中 counts 2, so that nickname passes
		String[][] cases = {{"", "secret_1", activity.getString(R.string.nickname_empty)},
				{"player", "", activity.getString(R.string.password_empty)},
				{"p", "secret_1", activity.getString(R.string.nickname_length_error)},
				{"中", "12345", activity.getString(R.string.password_length_format, 6, 18)},
				{"player", "secret!", activity.getString(R.string.register_error_hint)}};
		// The cases run in order on the same screen, and each must toast its message. Because no
		// dialog appears afterwards, none of them sent a request; the fourth has a 5-character
		// password, below the 6 to 18 range.
		for (String[] c : cases) {
			register(c[0], c[1]);
			assertEquals(c[2], getTextOfLatestToast());
		}
		assertNull(ShadowDialog.getLatestDialog());
		activity.findViewById(R.id.login_button).performClick();
		// After the login button, the register screen is gone.
		assertNull(activity.findViewById(R.id.register_button));
	}

	@Test
	public void titleBarHidesBackToLoginAndSkinOneRestyles() {
		LoginSettings settings = new LoginSettings();
		settings.skin = 1;
		// Pushed with skin 1, the title bar on and a null listener.
		RegisterController controller = new RegisterController(activity, settings, null, true);
		new Navigator().push(activity, controller, null, null);
		View skinned = controller.getRootView();
		assertEquals(activity.getString(R.string.register_title), activity.getTitle());
		assertEquals(View.GONE, skinned.findViewById(R.id.back_to_login).getVisibility());
		// 0xFFFF8A00 is LoginSkin's main-button colour for skin 1.
		assertEquals(0xFFFF8A00, ((ColorDrawable) skinned.findViewById(R.id.register_button).getBackground()).getColor());
	}

	@Test
	public void termsClauseShowsTheServerTermsUnlessRefused() throws Exception {
		TextView terms = activity.findViewById(R.id.terms_text);
		// The first clickable span in the terms text is the clause link.
		ClickableSpan clause = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0];
		clause.onClick(terms);
		// The click fetches the terms from the server, and the terms screen appears once the reply
		// arrives.
		waitFor(() -> activity.findViewById(R.id.terms_content) != null);
		assertTrue(((TextView) activity.findViewById(R.id.terms_content)).getText().toString().startsWith("用户协议"));
		// Going back from the terms screen shows the register screen again.
		activity.findViewById(R.id.terms_back).performClick();
		assertTrue(activity.findViewById(R.id.register_button).isShown());

		// NetApi reads the meta-data on every request, so terms now goes to /unknown/terms, which
		// the server answers with code 404.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData.putString("KT_SERVER_URL", "http://localhost:18765/unknown/");
		clause.onClick(terms);
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertNull(activity.findViewById(R.id.terms_content));
		// The failure is logged with the code at the end, and no terms screen is pushed.
		assertTrue(ShadowLog.getLogsForTag("KTRegisterController").get(0).msg.endsWith("= 404"));
		// Leaving for login while a terms request is pending must still end with the dialog
		// dismissed.
		clause.onClick(terms);
		activity.findViewById(R.id.login_button).performClick();
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
	}
}
