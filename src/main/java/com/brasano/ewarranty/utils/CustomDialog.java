/*
 * Shows the app's modal alert dialogs: an exit prompt, a logout prompt, plain and custom-layout
 * notices, a make and model entry form, and an expired-session prompt. All of them share the
 * static builder alertbox as a one-at-a-time guard, so while one dialog is pending the other show
 * calls return without showing anything. Each button handler clears that guard. Some handlers also
 * write preference values, such as resetting the scanner pause flag, blanking the auth token, or
 * wiping the stored session before relaunching the app.
 */
package com.brasano.ewarranty.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brasano.ewarranty.R;
import com.brasano.ewarranty.bean.dao.UserResponseDAO;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * All members are static, so the guard is shared by every screen that calls in; a dialog left open
 * on one screen blocks new ones on another until one of its buttons clears the guard.
 */
public class CustomDialog {

	/**
	 * Works as a guard: while it is non-null, every show method except the logout one does
	 * nothing. Each button handler sets it back to null, and so does the cancel listener of each
	 * dialog that Back or a tap outside can close.
	 */
	static AlertDialog.Builder alertbox;

	/**
	 * Asks before closing. The dialog is not cancelable, so only its two buttons can close it, and
	 * both clear the guard. Yes finishes only the given activity, not the whole task.
	 */
	public static void ShowExitAppDialog(final Activity activity) {
	
		if (alertbox == null) {
			alertbox = new AlertDialog.Builder(activity);

			// Set AlertDialog Title depending on version
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				alertbox.setTitle(Html
						.fromHtml(
								activity.getString(R.string.dialog_title),
								Html.FROM_HTML_MODE_LEGACY));
			} else {
				alertbox.setTitle(Html.fromHtml(activity
						.getString(R.string.dialog_title)));
			}
			
			alertbox.setCancelable(false);
			alertbox.setMessage("Are you sure you want to exit the app?");
			alertbox.setPositiveButton(R.string.yes,
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							// The guard must still be cleared although the activity is finishing:
							// the field is static and outlives it, so leaving it set would block
							// every later dialog in the app.
							activity.finish();
							alertbox = null;
							dialog.dismiss();
						}

					});
			alertbox.setNegativeButton(R.string.no,
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							alertbox = null;
							dialog.cancel();
						}
					});
			alertbox.show();
		}
	}

	/**
	 * Asks before logging out. When the guard is already set, this call shows nothing and only
	 * clears it, so the next call of any show method can build a new dialog without waiting for a
	 * button.
	 */
	public static void showLogoutConfirmationDialog(final Activity context) {
		if (null == alertbox) {
			alertbox = new AlertDialog.Builder(context);

			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				alertbox.setTitle(Html
						.fromHtml(
								context.getString(R.string.dialog_title),
								Html.FROM_HTML_MODE_LEGACY));
			} else {
				alertbox.setTitle(Html.fromHtml(context
						.getString(R.string.dialog_title)));
			}

			alertbox.setCancelable(false);
			alertbox.setMessage(R.string.logout_prompt);
			UserResponseDAO userResponseDAO = new UserResponseDAO(context, false);
			String userCountry = userResponseDAO.getUserResponseData().getUserCountry();
			// Button labels follow the device language, not string resources. A default locale
			// whose language is French, such as fr_CA, gives Oui and Non; any other language gives
			// Yes and No. The message still comes from a resource.
			String loc = Locale.getDefault().getLanguage().toLowerCase();
			if(loc.equals("fr")){
			
				alertbox.setPositiveButton("Oui",
						new DialogInterface.OnClickListener() {
	
							public void onClick(DialogInterface dialog, int which) {
								// Logging out wipes the stored auth header, head value, user flags
								// and dealer profile from preferences before relaunching, so the
								// restarted app finds no saved session.
								PreferenceManager pref = CommonUtil.getPerferencesInstance(context);
								pref.setHeadVal("headVal", null);
								pref.setValue("authorization_header", "");
								pref.setValue("password", "");
								dialog.dismiss();
								alertbox = null;
								pref.setValue("associate_st", null);
								pref.setValue("dealer_st", null);
								pref.setValue("access_level", null);
								pref.setValue("user_st", null);
								pref.setValue("user_is_an_associate", null);
								pref.setValue("user_is_omd", null);
								pref.setValue("user_id", null);
								pref.setValue("password", null);							
								pref.setValue("dealer_first_name", null);
								pref.setValue("dealer_last_name", null);
								pref.setValue("dealer_address", null);
								pref.setValue("dealer_phone", null);
								pref.setValue("user_type", null);
								pref.setValue("dealer_city", null);
								pref.setValue("dealer_state", null);
								pref.setValue("dealer_zip", null);
								// getLaunchIntentForPackage gives the launcher intent for this
								// app, or null if it has none; in the null case only the
								// preferences are cleared and the user stays on the current
								// screen.
								Intent mStartActivity = context.getBaseContext().getPackageManager()
										.getLaunchIntentForPackage(context.getBaseContext().getPackageName());
								if (mStartActivity != null) {
									// NEW_TASK together with CLEAR_TASK removes every activity in
									// the existing task before the launcher activity starts, so
									// Back cannot return to a screen from the logged-out session.
									mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
									mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);    
									context.startActivity(mStartActivity);
								}
	
							}
						});
				alertbox.setNegativeButton("Non",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								alertbox = null;
							}
						});
			}else{
			
				alertbox.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
	
							// Same logout steps as the French branch; only the button labels
							// differ.
							public void onClick(DialogInterface dialog, int which) {
								PreferenceManager pref = CommonUtil.getPerferencesInstance(context);
								pref.setHeadVal("headVal", null);
								pref.setValue("authorization_header", "");
								pref.setValue("password", "");
								dialog.dismiss();
								alertbox = null;
								pref.setValue("associate_st", null);
								pref.setValue("dealer_st", null);
								pref.setValue("access_level", null);
								pref.setValue("user_st", null);
								pref.setValue("user_is_an_associate", null);
								pref.setValue("user_is_omd", null);
								pref.setValue("user_id", null);
								pref.setValue("password", null);							
								pref.setValue("dealer_first_name", null);
								pref.setValue("dealer_last_name", null);
								pref.setValue("dealer_address", null);
								pref.setValue("dealer_phone", null);
								pref.setValue("user_type", null);
								pref.setValue("dealer_city", null);
								pref.setValue("dealer_state", null);
								pref.setValue("dealer_zip", null);
								Intent mStartActivity = context.getBaseContext().getPackageManager()
										.getLaunchIntentForPackage(context.getBaseContext().getPackageName());
								if (mStartActivity != null) {
									mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
									mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);    
									context.startActivity(mStartActivity);
								}
	
							}
						});
				alertbox.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								alertbox = null;
							}
						});
			}
			alertbox.show();
		} else {
			alertbox = null;
		}
	}
	
	
	/**
	 * Shows a message with one OK button. The dialog is not cancelable, so OK is the only way to
	 * close it; OK clears the guard and writes N to pause_scanner.
	 */
	public static void showConfirmationDialog(final Context context,
			String message) {

		if (alertbox == null) {
			alertbox = new AlertDialog.Builder(context);
			
			// Set AlertDialog Title depending on version
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				alertbox.setTitle(Html
						.fromHtml(
								context.getString(R.string.dialog_title),
								Html.FROM_HTML_MODE_LEGACY));
			} else {
				alertbox.setTitle(Html.fromHtml(context
						.getString(R.string.dialog_title)));
			}
			
			alertbox.setMessage(message);
			alertbox.setCancelable(false);
			alertbox.setPositiveButton(
					context.getResources().getString(R.string.OK),
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							alertbox = null;
							// Setting scan as true
							PreferenceManager.getInstance().setValue("pause_scanner", "N");
							dialog.dismiss();
						}
					});
			alertbox.show();
		}

	}


	/**
	 * Shows a titled notice in the custom_alert_box layout instead of the standard title and
	 * message. Unlike the one-argument version, this dialog is left cancelable. title must be
	 * non-null, because equalsIgnoreCase is called on it.
	 */
	public static void showConfirmationDialog(final Context context, String title,
			String message) {

		if (alertbox == null) {
			alertbox = new AlertDialog.Builder(context);
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			if(inflater!=null){
				
				View layout = inflater.inflate(R.layout.custom_alert_box,
						null);
				TextView titleTxt = (TextView) layout.findViewById(R.id.title);
				TextView msgTxt = (TextView) layout.findViewById(R.id.msg);
				msgTxt.setText(message);
				Button ok = (Button)layout.findViewById(R.id.ok);
				// The layout's own OK button is hidden, so the only confirm control offered is the
				// dialog's positive button, whose handler clears the guard.
				ok.setVisibility(View.GONE);
				alertbox.setPositiveButton(
						context.getResources().getString(R.string.OK),
						new DialogInterface.OnClickListener() {
	
							public void onClick(DialogInterface dialog, int which) {
								alertbox = null;
								// Setting scan as true
								PreferenceManager.getInstance().setValue("pause_scanner", "N");
								dialog.dismiss();
							}
						});
				// Back or a tap outside closes the notice as OK does.
				alertbox.setOnCancelListener(new DialogInterface.OnCancelListener() {

					public void onCancel(DialogInterface dialog) {
						alertbox = null;
						PreferenceManager.getInstance().setValue("pause_scanner", "N");
					}
				});
	
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					if(title.equalsIgnoreCase("service unavailable")){
						titleTxt.setText(title);
					}else{
						titleTxt.setText(title);
					}
				} else {
					if(title.equalsIgnoreCase("service unavailable")){
						titleTxt.setText(title);
					}else{
						titleTxt.setText(title);	
					}
				}
				alertbox.setView(layout);
				alertbox.show();

			}
		}

	}

	/**
	 * Returns at once with an empty list. The list is filled later from the button handlers: Save
	 * adds two entries from the text fields, and Cancel, Back or a tap outside adds "remove".
	 * Returns null when another dialog is already open or no inflater is available.
	 */
	public static List<String> showCustomDailog(final Context context){
		if (alertbox == null) {
			alertbox = new AlertDialog.Builder(context, R.style.MyDialogTheme);
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			if(inflater!=null){

				View layout = inflater.inflate(R.layout.custom_alert_box_vehicle_look_up,
						null);
				final EditText offlineMake = (EditText) layout.findViewById(R.id.offline_make);
				final EditText offlineModel = (EditText) layout.findViewById(R.id.offline_model);
				// A new list is created on each call and captured by the handlers, so each caller
				// gets its own result. It stays empty until the user acts. For example, Save with
				// the fields holding X and Y leaves [X, Y], and Save with both fields empty leaves
				// two empty strings, while Cancel leaves [remove]. A caller can therefore tell the
				// two outcomes apart by size: two entries against one.
				final List<String> makeModel = new ArrayList<String>();

				alertbox.setPositiveButton(
						context.getResources().getString(R.string.save),
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {
								alertbox = null;
								makeModel.add(offlineMake.getText().toString());
								makeModel.add(offlineModel.getText().toString());
								dialog.dismiss();
							}
						});
				
				
				alertbox.setNegativeButton(
						context.getResources().getString(R.string.cancel),
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {
								alertbox = null;
								makeModel.add("remove");
								dialog.dismiss();
							}
						});
				// Back or a tap outside closes the dialog as Cancel does.
				alertbox.setOnCancelListener(new DialogInterface.OnCancelListener() {

					public void onCancel(DialogInterface dialog) {
						alertbox = null;
						makeModel.add("remove");
					}
				});

				
				alertbox.setView(layout);
				alertbox.show();
				return makeModel;

			}
		}
		return null;
	}

	/**
	 * Tells the user the session has expired. Its only button, Yes, blanks auth_token in
	 * preferences and clears the guard. Because the dialog is not cancelable, that button is the
	 * only way to close it from the dialog itself. It does not navigate anywhere.
	 */
	public static void userExpiresConfirmationDialog(final Activity activity,
			String message) {

		if (alertbox == null) {
			alertbox = new AlertDialog.Builder(activity);

			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				alertbox.setTitle(Html
						.fromHtml(
								activity.getString(R.string.dialog_title),
								Html.FROM_HTML_MODE_LEGACY));
			} else {
				alertbox.setTitle(Html.fromHtml(activity
						.getString(R.string.dialog_title)));
			}
			alertbox.setMessage(message);
			alertbox.setCancelable(false);
			alertbox.setPositiveButton(R.string.yes,
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {

							CommonUtil
									.getPerferencesInstance(activity)
									.setValue(
											"auth_token",
											"");
							alertbox = null;
							dialog.dismiss();
						}
					});
			alertbox.show();
		}
	}

}
