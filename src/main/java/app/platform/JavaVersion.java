/*
 * Parses the java.version property once, at class load, into a major version number.
 */
package app.platform;

public class JavaVersion {

	public static final int majorVersion;
	static {
		String[] parts = System.getProperty("java.version").split("[._]");
		// For example, "1.8.0_292" yields 8 through its second part and "11.0.2" yields 11; a
		// non-numeric first part throws during class loading.
		int version = Integer.parseInt(parts[0]);
		if (version == 1 && parts.length > 1) {
			version = Integer.parseInt(parts[1]);
		}
		majorVersion = version;
	}
}
