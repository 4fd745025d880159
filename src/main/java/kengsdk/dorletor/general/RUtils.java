/*
 * Small Android helpers: looking up manifest meta-data, reading the device's ANDROID_ID and
 * showing long toasts.
 */
package kengsdk.dorletor.general;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.Toast;

public class RUtils {

	public static String getMetaDataKey(Context context, String key) {
		try {
			Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.get(key);
			// Any value type comes back as its toString, and a missing key gives null. The
			// manifest must declare some meta-data, because metaData is null otherwise.
			return value == null ? null : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static void showLongToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}
}
