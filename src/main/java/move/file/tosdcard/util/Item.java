/*
 * Holds one app's display data (icon, label, package name, version, size text and file path),
 * fixed at construction and exposed only through getters. Items sort alphabetically by label,
 * ignoring case, through compareTo.
 */
package move.file.tosdcard.util;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

public class Item implements Comparable<Item>{
	private String name;
	private String version;
	private String file_size;
	private String File_path;
	private Drawable mAppicon;
	private String mPackageName;
	public Item(Drawable icon,String mName, String mPackageName, String mVersion, String mFileSize, String mFilePath)
	{
		name = mName;
		version = mVersion;
		file_size = mFileSize;
		File_path = mFilePath;
		mAppicon=icon;
		this.mPackageName=mPackageName;
	}
	public String getName()
	{
		return name;
	}
	public String getPackageName()
	{
		return mPackageName;
	}
	public String getVersion()
	{
		return version;
	}
	public String getFileSize()
	{
		return file_size;
	}
	
	public Drawable getIcon()
	{
		return mAppicon;
	}
	public String getPath()
	{
		return File_path;
	}
	@SuppressLint("DefaultLocale")
	@Override
	public int compareTo(Item mItem) {
		// Both names must be non-null: a null name on this item throws IllegalArgumentException,
		// and a null name on the other item fails when it is lowercased. Because of toLowerCase,
		// "camera" sorts before "Zoom".
		if(this.name != null)
			return this.name.toLowerCase().compareTo(mItem.getName().toLowerCase()); 
		else 
			throw new IllegalArgumentException();
	}
}
