package move.file.tosdcard;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
