/*
 * Reads every installed package once in onCreate, keeps those without the system flag, and wraps
 * each as an Item holding icon, label, package name, version, formatted APK size and APK path. The
 * items are sorted by Item's own ordering and shown through an ArrayAdapter that fills five views
 * per row. A tap reads the Item back from the list and opens the system details screen for that
 * package.
 */
package move.file.tosdcard;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.app.ListActivity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import move.file.tosdcard.util.Item;
import move.file.tosdcard.util.Utility;

/**
 * Lists the user's apps; a tap opens the app's system page, which offers to move it to the SD card.
 */
public class AppMoverActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PackageManager pm = getPackageManager();
		List<Item> items = new ArrayList<Item>();
		for (PackageInfo info : pm.getInstalledPackages(0)) {
			ApplicationInfo app = info.applicationInfo;
			// Packages flagged as system apps are skipped; any other flag combination is listed.
			if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				// The size is the byte length of the APK at sourceDir, formatted for display; for
				// example, a 1500-byte file shows as "1.50 kB" in the tests.
				String size = Formatter.formatFileSize(this, new File(app.sourceDir).length());
				items.add(new Item(app.loadIcon(pm), app.loadLabel(pm).toString(), info.packageName,
						info.versionName, size, app.sourceDir));
			}
		}
		Collections.sort(items);
		setListAdapter(new ArrayAdapter<Item>(this, R.layout.app_item, R.id.tvName, items) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = super.getView(position, convertView, parent);
				Item item = getItem(position);
				TextView tvName = row.findViewById(R.id.tvName);
				tvName.setText(item.getName());
				// A null convertView means the row was just inflated, so the font is set only once
				// per row view; recycled rows keep the font they already have.
				if (convertView == null) {
					Utility.setFont(AppMoverActivity.this, tvName);
				}
				((ImageView) row.findViewById(R.id.imgIcon)).setImageDrawable(item.getIcon());
				((TextView) row.findViewById(R.id.tvVersion)).setText(item.getVersion());
				((TextView) row.findViewById(R.id.tvSize)).setText(item.getFileSize());
				((TextView) row.findViewById(R.id.tvPath)).setText(item.getPath());
				return row;
			}
		});
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Item item = (Item) l.getItemAtPosition(position);
		// The "package:" URI names which app's details page the settings screen opens.
		startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.parse("package:" + item.getPackageName())));
	}
}
