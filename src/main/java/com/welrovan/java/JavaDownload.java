/*
 * Ensures a Java 11 runtime is available to launch with. check downloads only when the system Java
 * is not 11 and no unpacked copy exists. downloadJava fetches a zip into the settings directory,
 * unzips it into the folder named by getBaseDirName and deletes the zip. getExecutable returns
 * either the plain "java" command or the path inside that folder. Every non-Windows system counts
 * as Java 11, so the download and bundled-path branches run only on Windows.
 */
package com.welrovan.java;

import com.welrovan.Launcher;
import com.welrovan.utils.DownloadUtility;
import com.welrovan.utils.OS;
import com.welrovan.utils.Utils;

import java.io.File;

public class JavaDownload {

	/**
	 * Checks to see if we have Java 11 or our own unpacked, and downloads it otherwise.
	 */
	public static void check() {
		if (!isJava11() && !isJavaInstalled()) {
			downloadJava();
		}
	}

	/**
	 * Checks if the Java directory has been made.
	 * @return - True if it exists
	 */
	private static boolean isJavaInstalled() {
		// Only the directory's existence is tested, not its contents.
		File java = new File(Utils.getSettingsDirectory() + getBaseDirName() + "/");
		return java.exists();
	}
	
	/**
	 * Gets the system architecture
	 * @return - 32 or 64
	 */
	private static int getArchitecture() {
		String arch = System.getProperty("os.arch");
		// For example "x86" returns 32 and "amd64" returns 64.
		if (arch.contains("86") || arch.contains("32")) {
			return 32;
		}
		return 64;
	}
	
	/**
	 * Checks to see if we are using Java 8 as our default system
	 * @return - true if it's java 8 or the system is not Windows
	 */
	public static boolean isJava8() {
		String version = System.getProperty("java.version");
		System.out.println("version: " + version);
		return version.startsWith("1.8") || Utils.getOs() != OS.WINDOWS;
	}

	/**
	 * Checks to see if we are using Java 11 as our default system
	 * @return - true if it's java 11 or the system is not Windows
	 */
	public static boolean isJava11() {
		String version = System.getProperty("java.version");
		System.out.println("version: " + version);
		// A version such as "11.0.2" matches; "17" or "1.8.0_202" do not.
		return version.startsWith("11") || Utils.getOs() != OS.WINDOWS;
	}

	public static void main(String[] args) {
		downloadJava();
	}

	/**
	 * Downloads the Java package and unzips it
	 */
	public static void downloadJava() {
		String downloadUrl = buildJavaUrl();
		String javaName = getBaseDirName();
		String zipName = javaName + ".zip";

		// The zip lands in the settings directory as <baseDirName>.zip, the name unZip and the
		// delete below expect.
		DownloadUtility.downloadFile(zipName, downloadUrl, Utils.getSettingsDirectory(), "Java 11 Package");
		// Unpacks into settings/<baseDirName>/, the same path isJavaInstalled and getExecutable
		// look for.
		DownloadUtility.unZip(Utils.getSettingsDirectory(), Utils.getSettingsDirectory() + javaName + "/", zipName);

		File file = new File(Utils.getSettingsDirectory() + zipName);
		// The result of delete is ignored, so a zip that could not be removed is left behind
		// silently.
		file.delete();
	}

	/**
	 * Builds the direct download URL for the zip file
	 * @return - The url to download
	 */
	private static String buildJavaUrl() {
		return Launcher.getString("https://storage.googleapis.com/launcher-files/" + getBaseDirName() + ".zip");
	}

	/**
	 * Gets the base folder name of where Java is
	 * @return - The folder name of the java package
	 */
	public static String getBaseDirName() {
		OS os = Utils.getOs();
		// For example a 32-bit Windows system gives "java-11-windows-32", and any non-Windows OS
		// gives "java-11-mac".
		return "java-11-" + (os == OS.WINDOWS ? "windows-" + getArchitecture() : "mac");
	}

	/**
	 * Attempts to get the path to the java executable
	 * @return - The path to the java command.  If java 11 is the default (or the system is not Windows), it just returns "java".  Otherwise the path to the bin folder of Java.
	 */
	public static String getExecutable() {
		if (isJava11()) {
			return "java";
		}
		// Only reached on Windows, because isJava11 returns true on every other OS, so the MAC
		// branch is not taken from here.
		String executable = Utils.getSettingsDirectory() + getBaseDirName() + "/";
		OS os = Utils.getOs();
		if (os == OS.WINDOWS) {
			executable += "bin/java.exe";
		} else if (os == OS.MAC) {
			executable += "Contents/Home/bin/java";
		}
		return executable;
	}
}
