/*
 * Runs the launcher end to end against a local server process on port 8765. startStandIn waits
 * until Config.MANIFEST_URL answers. The tests then click the real Play button and call
 * JavaDownload, checking results through AppFrame's static label and playButton,
 * Settings.IN_PROGRESS and files in the settings folder. Because these are static, state carries
 * from one test to the next in the same JVM.
 */
package com.welrovan;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welrovan.components.AppFrame;
import com.welrovan.java.JavaDownload;
import com.welrovan.utils.Utils;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class LauncherTest {

	private static Process standIn;

	/**
	 * Starts the stand-in server on the port that the build's "server" property names
	 */
	@BeforeClass
	public static void startStandIn() throws Exception {
		// Both paths are relative to the working directory, so the tests must run from the project
		// root. inheritIO puts the server's output in the test log.
		standIn = new ProcessBuilder("bash", "stubs/serve.sh", "8765").inheritIO().start();
		waitFor(() -> {
			try {
				new URL(Config.MANIFEST_URL).openStream().close();
				return true;
			} catch (IOException e) {
				return false;
			}
		});
	}

	/**
	 * Stops the stand-in server
	 */
	@AfterClass
	public static void stopStandIn() {
		standIn.destroy();
	}

	/**
	 * Waits up to 30 seconds for a condition, and fails if it does not come
	 */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// 300 checks 100 ms apart give the 30 seconds. The assertion checks once more, so a
		// condition met during the last sleep still passes.
		for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
		assertTrue(condition.getAsBoolean());
	}

	/**
	 * Starts the launcher as its main does
	 * @return - The launcher's window
	 */
	private static Window showLauncher() throws Exception {
		Launcher.main(new String[0]);
		// main keeps no reference to its frame, so the window is found from the static label.
		return SwingUtilities.getWindowAncestor(AppFrame.label);
	}

	@Test
	public void windowHoldsPlayButtonAndLabel() throws Exception {
		Window window = showLauncher();
		assertTrue(window.isShowing());
		assertSame(window, SwingUtilities.getWindowAncestor(AppFrame.playButton));
		assertEquals("Click Play now...", AppFrame.label.getText());
		window.dispose();
	}

	@Test
	public void playRefusesUnsignedClientThenStartsSignedOne() throws Exception {
		Path manifest = Paths.get("target/stub-8765/game/ClientManifest.json");
		String signed = new String(Files.readAllBytes(manifest), UTF_8);
		// Points the bootstrap at another file the server holds, so the download succeeds but its
		// bytes no longer match bootstrapsig.
		Files.write(manifest, signed.replace("game/client.jar", "launcher-files/java-11-mac.zip").getBytes(UTF_8));
		Window window = showLauncher();
		AppFrame.playButton.doClick();
		waitFor(() -> !Settings.IN_PROGRESS);
		assertTrue(AppFrame.label.getText().contains("signature does not match"));
		assertTrue(window.isDisplayable());

		// Play reads the manifest anew on every click, so restoring the file here is enough.
		Files.write(manifest, signed.getBytes(UTF_8));
		AppFrame.playButton.doClick();
		waitFor(() -> !window.isDisplayable());
		assertTrue(new File(Utils.getSettingsDirectory() + "client.jar").isFile());
	}

	@Test
	public void downloadJavaUnpacksPackageAndDropsZip() {
		JavaDownload.downloadJava();
		assertTrue(new File(Utils.getSettingsDirectory() + "java-11-mac/Contents/Home/bin/java").isFile());
		assertFalse(new File(Utils.getSettingsDirectory() + "java-11-mac.zip").exists());
	}

	@Test
	public void certificateIsPackaged() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			T.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertNotEquals("null", printed.toString().trim());
	}
}
