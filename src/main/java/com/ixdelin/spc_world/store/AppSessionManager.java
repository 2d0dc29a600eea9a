/*
 * Keeps the user's login session and related app settings in one private SharedPreferences file,
 * under the public key names declared below. Each store method puts values through the shared
 * editor and then commits or applies them. The getters read values back with defaults: null for
 * most strings, "0" for the OTP flag, an empty string for the PIN and false for flags.
 * createLoginSession marks the user as logged in, and logoutUser clears the session keys. The base
 * URL, FCM token, SMS flag, PIN and geofence data survive a logout.
 */
package com.ixdelin.spc_world.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class AppSessionManager {

	// Shared Preferences reference
	SharedPreferences sharedPreferences;

	// Editor reference for Shared preferences
	SharedPreferences.Editor editor;

	// Context
	Context context;

	// Shared pref mode
	int PRIVATE_MODE = 0;

	// Shared preferences file name
	private static final String PREF_NAME = "PREFOFBRIDGE";

	// Shared preferences name
	private static final String USER_IS_LOGIN = "IsLoggedIn";
	/**
	 * These keys are public so that callers can look up values by name in the maps that
	 * getUserDetails and getGeoDetails return.
	 */
	public static final String KEY_USERID = "userid";
	public static final String KEY_USERNAME = "UserName";
	public static final String KEY_PASSWORD = "UserPass";
	public static final String KEY_CATEGORY = "UserCategory";
	public static final String KEY_CATEGORYTYPE = "categoryType";
	public static final String KEY_USERFULLNAME = "userFullName";
	public static final String KEY_USERADDRESS = "userAddress";
	public static final String KEY_COMPANYNAME = "company_name";
	public static final String KEY_BASEURL = "baseURL";
	public static final String KEY_PROFILEIMAGEURL = "profileImageURL";
	public static final String KEY_PHONENUMBER = "userPhoneNumber";
	public static final String KEY_FIREBASETOKEN = "fcmToken";
	public static final String KEY_COMPANYLOGO = "company_logo";
	public static final String KEY_COMPANYFULLADDRESS = "full_address";
	public static final String KEY_PHONEDETAILS = "phone_details";
	public static final String KEY_COMPANYEMAIL = "company_email";
	public static final String KEY_ENABLE_DISABLE_AUTO_SMS = "IsSMSEnable";
	public static final String KEY_PIN = "pin";
	public static final String KEY_GEOLATLON = "GeoLatlon";
	public static final String KEY_GEORADIOUS = "GeoRadious";
	public static final String KEY_ENTEREXITSTATUS = "GeoStatusServer";
	/**
	 * This key's stored name is the same as its constant name, and getUserDetails returns "0" for
	 * it when nothing has been stored.
	 */
	public static final String KEY_OTP_REQ = "KEY_OTP_REQ";

	// Constructor
	public AppSessionManager(Context context) {
		this.context = context;
		// Mode 0 equals Context.MODE_PRIVATE, and every instance built with any context opens the
		// same named file, so they all see each other's committed writes.
		sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
		// This one editor is created once and reused by every store method; each method's puts
		// stay pending until that method's own commit or apply.
		editor = sharedPreferences.edit();
	}

	//Create login session
	public void createLoginSession(String userID, String userName, String password,
								   String category, String catgType, String fullName,
								   String userAddress, String company, String baseURL,
								   String profileImgURL, String phoneNo) {
		// Storing login value as TRUE
		editor.putBoolean(USER_IS_LOGIN, true);

		// Storing user id in pref
		editor.putString(KEY_USERID, userID);

		// Storing user name in pref
		editor.putString(KEY_USERNAME, userName);

		// Storing password in pref
		editor.putString(KEY_PASSWORD, password);

		// Storing category in pref
		editor.putString(KEY_CATEGORY, category);

		// Storing category type in pref
		editor.putString(KEY_CATEGORYTYPE, catgType);

		// Storing full name in pref
		editor.putString(KEY_USERFULLNAME, fullName);

		// Storing address in pref
		editor.putString(KEY_USERADDRESS, userAddress);

		// Storing company name in pref
		editor.putString(KEY_COMPANYNAME, company);

		// Storing base url in pref
		editor.putString(KEY_BASEURL, baseURL);

		//Storing profile image url in pref
		editor.putString(KEY_PROFILEIMAGEURL, profileImgURL);

		// Storing phone number in pref
		editor.putString(KEY_PHONENUMBER, phoneNo);

		// commit changes
		editor.commit();
	}

	/**
	 * The stored string is read back by getUserDetails, which returns "0" until it is set, and
	 * logoutUser removes it.
	 */
	public void storeOtpReq(String otpReq) {
		editor.putString(KEY_OTP_REQ, otpReq);
		editor.commit();
	}

	/**
	 * Only the base URL is overwritten; logoutUser never removes it, so a later login session can
	 * rely on it still being there.
	 */
	public void storeBaseUrl(String baseUrl) {
		editor.putString(KEY_BASEURL, baseUrl);
		editor.commit();
	}

	//Store new password
	public void storeNewPassword(String newPassword) {

		// Replaces only the password and leaves the rest of the session and the login flag as they
		// are.
		editor.putString(KEY_PASSWORD, newPassword);
		editor.commit();
	}

	//store company details
	public void storeCompanyDetails(String imaurl, String fulladd, String phone, String email) {
		// All four values land in a single commit; logoutUser removes them again, while
		// getUserDetails returns them alongside the session fields.
		editor.putString(KEY_COMPANYLOGO, imaurl);
		editor.putString(KEY_COMPANYFULLADDRESS, fulladd);
		editor.putString(KEY_PHONEDETAILS, phone);
		editor.putString(KEY_COMPANYEMAIL, email);
		editor.commit();
	}

	//Enable or disable auto sms
	public void smsEnableDisable(boolean isAllow) {
		// Storing sms flag in pref
		editor.putBoolean(KEY_ENABLE_DISABLE_AUTO_SMS, isAllow);
		// commit writes synchronously; its success result is ignored here, and
		// isBackgroundSMSSystemEnable reads this flag back as false until it is first set.
		editor.commit();
	}

	//Firebase token
	public void storeFCMToken(String fcmToken) {
		// Storing token in pref
		editor.putString(KEY_FIREBASETOKEN, fcmToken);
		// The token is kept across logouts because logoutUser does not remove this key.
		editor.commit();
	}
	
	//profile image url
	public void storeProfileImageUrl(String imageUrl) {
		// Overwrites the URL that createLoginSession stored; logoutUser removes it.
		editor.putString(KEY_PROFILEIMAGEURL, imageUrl);
		editor.commit();
	}

	//geofencing data
	public void storeGeoData(String latlon, String radious) {
		editor.putString(KEY_GEOLATLON, latlon);
		editor.putString(KEY_GEORADIOUS, radious);
		// Storing new geofence data always resets the enter/exit status to "3", whatever value
		// updateGeoServerStatus wrote before.
		editor.putString(KEY_ENTEREXITSTATUS, "3");
		editor.commit();
	}
	/**
	 * Unlike storeGeoData, this leaves the enter/exit status untouched and uses apply, which
	 * writes to disk asynchronously, though later reads on the same preferences already see the
	 * values.
	 */
	public void updateGeoData(String latlon, String radious) {
		editor.putString(KEY_GEOLATLON, latlon);
		editor.putString(KEY_GEORADIOUS, radious);
		editor.apply();
	}

	// Get stored Geofencing data
	public HashMap<String, String> getGeoDetails() {

		HashMap<String, String> geoPayload = new HashMap<String, String>();

		// Geofencing Latlon
		geoPayload.put(KEY_GEOLATLON, sharedPreferences.getString(KEY_GEOLATLON, null));

		// Geofencing Radious
		geoPayload.put(KEY_GEORADIOUS, sharedPreferences.getString(KEY_GEORADIOUS, null));
		// Each of the three values is null until storeGeoData or the matching update method has
		// stored it.
		geoPayload.put(KEY_ENTEREXITSTATUS, sharedPreferences.getString(KEY_ENTEREXITSTATUS, null));

		// return geo payload
		return geoPayload;
	}
	/**
	 * apply is asynchronous; getGeoDetails on this same preferences object still returns the new
	 * status at once.
	 */
	public void updateGeoServerStatus(String status) {
		editor.putString(KEY_ENTEREXITSTATUS, status);
		editor.apply();
	}

	//Get stored session data
	public HashMap<String, String> getUserDetails() {

		//Use hashmap to store user credentials
		HashMap<String, String> userEmailPayload = new HashMap<String, String>();

		// UserId
		userEmailPayload.put(KEY_USERID, sharedPreferences.getString(KEY_USERID, null));

		// Username
		userEmailPayload.put(KEY_USERNAME, sharedPreferences.getString(KEY_USERNAME, null));

		// Password
		userEmailPayload.put(KEY_PASSWORD, sharedPreferences.getString(KEY_PASSWORD, null));

		// UserCategory
		userEmailPayload.put(KEY_CATEGORY, sharedPreferences.getString(KEY_CATEGORY, null));

		// CategoryType
		userEmailPayload.put(KEY_CATEGORYTYPE, sharedPreferences.getString(KEY_CATEGORYTYPE, null));

		// UserFullName
		userEmailPayload.put(KEY_USERFULLNAME, sharedPreferences.getString(KEY_USERFULLNAME, null));

		// UserAddress
		userEmailPayload.put(KEY_USERADDRESS, sharedPreferences.getString(KEY_USERADDRESS, null));

		// CompanyName
		userEmailPayload.put(KEY_COMPANYNAME, sharedPreferences.getString(KEY_COMPANYNAME, null));

		// BaseUrl
		userEmailPayload.put(KEY_BASEURL, sharedPreferences.getString(KEY_BASEURL, null));

		// ProfileImage
		userEmailPayload.put(KEY_PROFILEIMAGEURL, sharedPreferences.getString(KEY_PROFILEIMAGEURL, null));

		// PhoneNumber
		userEmailPayload.put(KEY_PHONENUMBER, sharedPreferences.getString(KEY_PHONENUMBER, null));

		// Firebase token
		userEmailPayload.put(KEY_FIREBASETOKEN, sharedPreferences.getString(KEY_FIREBASETOKEN, null));

		// company_logo
		userEmailPayload.put(KEY_COMPANYLOGO, sharedPreferences.getString(KEY_COMPANYLOGO, null));

		// full_address
		userEmailPayload.put(KEY_COMPANYFULLADDRESS, sharedPreferences.getString(KEY_COMPANYFULLADDRESS, null));

		// phone_details
		userEmailPayload.put(KEY_PHONEDETAILS, sharedPreferences.getString(KEY_PHONEDETAILS, null));

		// company_email
		userEmailPayload.put(KEY_COMPANYEMAIL, sharedPreferences.getString(KEY_COMPANYEMAIL, null));

		//KEY_OTP_REQ
		userEmailPayload.put(KEY_OTP_REQ, sharedPreferences.getString(KEY_OTP_REQ, "0"));

		// return user payload
		return userEmailPayload;
	}

	//clear login session
	public void logoutUser() {

		// Each key is cleared with its own short-lived editor and apply, not with the shared
		// editor field. The literal strings match the KEY_ constants, and IsLoggedIn is set to
		// false rather than removed, so isLoggedIn returns false afterwards.
		sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
		sharedPreferences.edit().putBoolean("IsLoggedIn", false).apply();
		sharedPreferences.edit().remove("userid").apply();
		sharedPreferences.edit().remove("UserName").apply();
		sharedPreferences.edit().remove("UserPass").apply();
		sharedPreferences.edit().remove("UserCategory").apply();
		sharedPreferences.edit().remove("categoryType").apply();
		sharedPreferences.edit().remove("userFullName").apply();
		sharedPreferences.edit().remove("userAddress").apply();
		sharedPreferences.edit().remove("company_name").apply();
		sharedPreferences.edit().remove("profileImageURL").apply();
		sharedPreferences.edit().remove("userPhoneNumber").apply();
		sharedPreferences.edit().remove("company_logo").apply();
		sharedPreferences.edit().remove("full_address").apply();
		sharedPreferences.edit().remove("phone_details").apply();
		sharedPreferences.edit().remove("company_email").apply();
		sharedPreferences.edit().remove("KEY_OTP_REQ").apply();

	}

	//get user type
	public String getUserType() {
		// Returns null before any login and after logout, because logoutUser removes the category.
		return sharedPreferences.getString(KEY_CATEGORY, null);
	}


	public boolean isBackgroundSMSSystemEnable() {
		// Returns false when the flag has never been stored.
		return sharedPreferences.getBoolean(KEY_ENABLE_DISABLE_AUTO_SMS, false);
	}

	//Check login method wil check user login status
	public boolean isLoggedIn() {
		// Returns false both before the first createLoginSession and after logoutUser.
		return sharedPreferences.getBoolean(USER_IS_LOGIN, false);
	}

	public boolean setPin(String pin) {
		// Returns the commit result, so the caller learns whether the PIN was actually written to
		// disk.
		return editor.putString(KEY_PIN, pin).commit();
	}

	public String getPin() {
		// Returns an empty string when no PIN has been set; the PIN is not cleared by logoutUser.
		return sharedPreferences.getString(KEY_PIN, "");
	}
}
