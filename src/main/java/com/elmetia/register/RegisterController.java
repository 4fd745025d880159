/*
 * Drives the registration screen. initViews sets up the terms link and the input hints, onClick
 * handles the register and back-to-login buttons, and applySkin restyles views for skin 1. A
 * register press reads both fields, validates them locally, then calls UserAccount.register behind
 * a loading dialog. On success the account state is updated, the screen closes and
 * registerListener is told. On failure only a toast appears. Clicking the terms clause fetches the
 * account terms and pushes a TermsController onto the navigator.
 */
package com.elmetia.register;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.kryptanium.util.KTLog;
import com.elmetia.app.AppContext;
import com.elmetia.common.LoadingDialog;
import com.elmetia.core.ErrorMessages;
import com.elmetia.listener.RequestListener;
import com.elmetia.tools.Tools;
import com.elmetia.widget.KTLinkableTextView;

/**
 *<p>
 * Register controller, for register.
 * </p>
 */
public class RegisterController extends BaseAccountController {

	/**
	 * Filled by readInputs on each register press, then read by validateInput and the register
	 * call.
	 */
	private String nickname;
	private String password;
	/**
	 * Optional. It is only called on success, with onResult(true, 0, null).
	 */
	private com.elmetia.listener.RegisterListener registerListener;
	/**
	 * Supplies the skin and is passed on to TermsController.
	 */
	private com.elmetia.login.LoginSettings settings;

	/**
	 * Constructor.
	 *
	 * @param context
	 * @param settings
	 * @param listener
	 * @param userTitleBar
	 */
	public RegisterController(Context context, com.elmetia.login.LoginSettings settings, com.elmetia.listener.RegisterListener listener, boolean userTitleBar) {
		super(context, userTitleBar);
		
		this.registerListener = listener;
		this.settings = settings;
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();

		// The host context is cast to Activity here, so it must be one.
		final Activity activity = (Activity) getHostContext();
		if (viewId == com.elmetia.res.R.id.register_button) {
			readInputs();

			if (validateInput(nickname, password)) {
				final LoadingDialog dialog = new LoadingDialog();
				dialog.show();

				com.elmetia.common.UserAccount.register(activity, nickname, password, new RequestListener() {

					@Override
					public void onResult(boolean isSuccess, int errorCode, String errorDescription) {
						dialog.dismiss();
						if (isSuccess) {
							com.elmetia.tools.Toasts.showResource(com.elmetia.res.R.string.register_success);
							com.elmetia.core.AccountState.update(activity);
							close(activity, null, null);
							if (registerListener != null) {
								registerListener.onResult(true, 0, null);
							}
						} else {
							String errorMessage;
							// Code 150204 shows the local register_error_hint, the same hint used
							// for an illegal password character. Other codes go through
							// ErrorMessages with the server's description.
							if (errorCode == 150204) {
								errorMessage = activity.getString(com.elmetia.res.R.string.register_error_hint);
							} else {
								errorMessage = ErrorMessages.getMessage(errorCode, errorDescription);
							}
							com.elmetia.tools.Toasts.showMessage(errorMessage);
						}
					}
				});

			}
		} else if (viewId == com.elmetia.res.R.id.login_button) {
			backToLogin(activity);
		}
	}

	@Override
	protected int[] getClickableViewIds() {
		return new int[]{com.elmetia.res.R.id.login_button, com.elmetia.res.R.id.register_button};
	}

	@Override
	protected int getLayoutId() {
		return com.elmetia.res.R.layout.register_layout;
	}

	@Override
	protected void initViews(Context context, View parentView) {
		super.initViews(context, parentView);

		final Activity activity = (Activity) context;
		
		/**
		 * back to login
		 */
		View back2Login = parentView.findViewById(com.elmetia.res.R.id.back_to_login);
		if (back2Login != null) {
			// The link is hidden when a title bar is used and shown otherwise. A layout without
			// the link is skipped.
			back2Login.setVisibility(useTitleBar ? View.GONE : View.VISIBLE);
		}

		/**
		 * Privacy policy with clauses
		 */
		KTLinkableTextView policyView = parentView.findViewById(com.elmetia.res.R.id.terms_text);
		String full =  activity.getString(com.elmetia.res.R.string.terms_full_text);
		final String clause = activity.getString(com.elmetia.res.R.string.terms_clause);
		// Only a click on the clause string opens the terms dialog. Clicks on any other link text
		// are ignored.
		policyView.addLinkText(clause);
		policyView.setOnLinkClickListener(new KTLinkableTextView.OnLinkClickListener() {
			@Override
			public void onLinkClick(View tv, String clickedString) {
				if(clause.equals(clickedString))
					showTermsDialog(activity);
			}
		});
		policyView.setFullText(full);

		/**
		 * nickname, password
		 */
		Activity appActivity = AppContext.getActivity();
		String nickHint = appActivity.getString(com.elmetia.res.R.string.nickname_hint);
		String passHint = appActivity.getString(com.elmetia.res.R.string.password_hint);

		EditText nicknameEdit = parentView.findViewById(com.elmetia.res.R.id.nickname_edit);
		EditText passwordEdit = parentView.findViewById(com.elmetia.res.R.id.password_edit);
		passwordEdit.setHint(passHint);
		nicknameEdit.setHint(nickHint);
	}

	/**
	 * The root view must already be inflated. Both fields are always read, and an empty field
	 * gives an empty string.
	 */
	private void readInputs() {
		View parentView = getRootView();
		EditText nicknameEdit = parentView.findViewById(com.elmetia.res.R.id.nickname_edit);
		EditText passwordEdit = parentView.findViewById(com.elmetia.res.R.id.password_edit);

		nickname = nicknameEdit.getEditableText().toString();
		password = passwordEdit.getEditableText().toString();
	}

	/**
	 * Checks run in order and only the first failure is toasted. The order is: empty nickname,
	 * empty password, nickname text length outside 2..30, password length outside 6..18, then a
	 * password containing anything other than ASCII letters, digits or underscore. For example, an
	 * empty nickname with an empty password shows only nickname_empty.
	 */
	private boolean validateInput(String nickname, String password) {
		Activity appActivity = AppContext.getActivity();

		boolean isValidate = false;
		if (nickname == null || nickname.length() < 1) {
			com.elmetia.tools.Toasts.showResource(com.elmetia.res.R.string.nickname_empty);
		} else if (password == null || password.length() < 1) {
			com.elmetia.tools.Toasts.showResource(com.elmetia.res.R.string.password_empty);
		} else if (Tools.getTextLength(nickname) > 30 || Tools.getTextLength(nickname) < 2) {
			com.elmetia.tools.Toasts.showResource(com.elmetia.res.R.string.nickname_length_error);
		} else if (Tools.getTextLength(password) > 18 || Tools.getTextLength(password) < 6) {
			// The limits 6 and 18 are formatted into the message, so they must match the check on
			// the line above.
			com.elmetia.tools.Toasts.showMessage(String.format(appActivity.getString(com.elmetia.res.R.string.password_length_format), 6, 18));
		} else if (!password.matches("^[a-zA-Z0-9_]+$")) {
			com.elmetia.tools.Toasts.showResource(com.elmetia.res.R.string.register_error_hint);
		} else {
			isValidate = true;
		}
		return isValidate;
	}

	private void showTermsDialog(final Context context) {
		final LoadingDialog dialog = new LoadingDialog();
		dialog.show();
		com.elmetia.net.NetApi.getInstance().getUserAccountTerms(""
                + com.elmetia.model.Terms.ACCOUNT_TERMS_ID, new com.elmetia.http.ResponseCallback() {

			@Override
			public void onResponse(final com.elmetia.http.Response responseObject) {
				// If the controller was destroyed while the request ran, the dialog is dismissed
				// and nothing is pushed.
				if(isDestroyed()) {
					dialog.dismiss();
					return;
				}

				((Activity)context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// This runs on the Activity's UI thread via runOnUiThread, where the
						// dialog and navigator are touched.
						dialog.dismiss();
						if (responseObject.isSuccess()) {
							// On success the response data is cast to Pagination, and its items
							// fill the TermsController. A failure is only logged, with no message
							// shown to the user.
							com.elmetia.model.Pagination pagination = (com.elmetia.model.Pagination) responseObject.getData();
							TermsController controller = new TermsController(context, pagination.getItems(), settings);

							getNavigator().push(context, controller,
                                    com.kryptanium.util.Transitions.get(14), com.kryptanium.util.Transitions.get(16));
						} else {
							KTLog.d("KTRegisterController", "setEvent.netUserAccountTerms failed, errorCode = "
                                    + responseObject.getErrorCode());
						}
					}
				});
			}
		});
	}

	@Override
	protected void initTitleBar(Activity activity, View parentView) {
		Activity appActivity = AppContext.getActivity();
		// Only the title is changed on the title bar info before it is applied.
		BaseAccountController.TitleBarInfo titleBarInfo = getTitleBarInfo();

		titleBarInfo.title = appActivity.getString(com.elmetia.res.R.string.register_title);

		setTitleBar(titleBarInfo);
	}
	
	@Override
	protected int getSkin() {
		return settings.skin;
	}

	@Override
	protected void applySkin(Context context, View view, int skin) {
		// Only skin 1 restyles the layout. Other skins leave it as inflated. The inputs use style
		// 0, the register button 1, the terms text 2 and the login button 3, and the logo switches
		// to kt_logo_skin.
		if (skin == 1) {
			//设置登录界面的颜色
			View nickname = view.findViewById(com.elmetia.res.R.id.nickname_edit);
			com.elmetia.login.LoginSkin.apply(context, nickname, skin, 0);
			
			View password = view.findViewById(com.elmetia.res.R.id.password_edit);
			com.elmetia.login.LoginSkin.apply(context, password, skin, 0);
			
			View register = view.findViewById(com.elmetia.res.R.id.register_button);
			com.elmetia.login.LoginSkin.apply(context, register, skin, 1);
			
			View login = view.findViewById(com.elmetia.res.R.id.login_button);
			com.elmetia.login.LoginSkin.apply(context, login, skin, 3);
			
			View terms = view.findViewById(com.elmetia.res.R.id.terms_text);
			com.elmetia.login.LoginSkin.apply(context, terms, skin, 2);
			
			ImageView ktlogo = view.findViewById(com.elmetia.res.R.id.kt_logo);
			ktlogo.setImageResource(com.elmetia.res.R.drawable.kt_logo_skin);
		}
	}
	
}
