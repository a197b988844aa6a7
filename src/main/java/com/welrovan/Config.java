/*
 * Holds launcher-wide constants: the manifest location passed through Launcher.getString, a save
 * directory under the user's home, and display name and invite link.
 */
package com.welrovan;

import java.io.File;

public class Config {

	public static final String MANIFEST_URL = Launcher.getString("https://corvid.example/game/ClientManifest.json");
	/**
	 * Ends with the platform separator, so callers can append a file name directly.
	 */
	public static final String SAVE_DIR = System.getProperty("user.home") + File.separator;
	
	public static String SERVER_NAME = "Corvid";
	public static String DISCORD_LINK = "https://discord.com/invite/corvid";
	
}
