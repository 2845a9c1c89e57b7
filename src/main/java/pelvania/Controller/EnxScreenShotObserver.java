/*
 * Callback contract receiving a captured view as an Android Bitmap.
 */
package pelvania.Controller;

import android.graphics.Bitmap;

public interface EnxScreenShotObserver {
	public void OnCapturedView(Bitmap bitmap);
}
