/*
 * Applies the bundled Roboto Medium asset typeface to TextViews. The body-text and header helpers
 * set the same font.
 */
package move.file.tosdcard.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class Utility {

	public static final String DEV_ACC_NAME = "Free+Professional+Tools";

	public static void setFont(final Context mContext,final TextView tv) {
		// The Typeface is rebuilt from the asset file on every call rather than cached.
		Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(),"fonts/ROBOTO-MEDIUM.TTF");
		tv.setTypeface(typeFace);
	}
	public static void setHeaderFont(final Context mContext,final TextView tv) {
		Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(),"fonts/ROBOTO-MEDIUM.TTF");
		tv.setTypeface(typeFace);
	}
}
