/*
 * Runs the Play button's job. actionPerformed checks and sets the shared Settings.IN_PROGRESS
 * flag, then starts play on a new thread so the Swing thread stays free during downloads. play
 * checks Java through JavaDownload, reads the JSON manifest and downloads the bootstrap jar into
 * the settings folder. It then verifies the jar's signature against the packaged certificate, runs
 * the manifest's main class with JavaDownload's executable and disposes the window. Any failure is
 * written to AppFrame.label and clears the flag, so Play can be tried again.
 */
package com.welrovan.listeners;

import com.welrovan.Config;
import com.welrovan.Launcher;
import com.welrovan.Settings;
import com.welrovan.beans.ClientType;
import com.welrovan.components.AppFrame;
import com.welrovan.java.JavaDownload;
import com.welrovan.utils.DownloadUtility;
import com.welrovan.utils.Utils;

import com.google.gson.Gson;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.util.Base64;

import javax.swing.SwingUtilities;

public class ButtonListener implements ActionListener {

	/**
	 * Starts the Play job off the Swing thread, unless it is in progress already
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		if (!"play".equals(e.getActionCommand()) || Settings.IN_PROGRESS) {
			return;
		}
		// The flag is set before the thread starts, so a second click while play runs is ignored.
		// Only a failure clears it, since a success closes the window.
		Settings.IN_PROGRESS = true;
		Window window = SwingUtilities.getWindowAncestor((Component) e.getSource());
		new Thread(() -> play(window)).start();
	}

	/**
	 * Downloads the client named in the manifest, checks its signature, starts it and closes the launcher
	 */
	private static void play(Window window) {
		try {
			JavaDownload.check();
			ClientType type;
			try (Reader reader = new InputStreamReader(new URL(Config.MANIFEST_URL).openStream(), StandardCharsets.UTF_8)) {
				type = new Gson().fromJson(reader, ClientType.class);
			}
			String directory = Utils.getSettingsDirectory();
			String jarName = type.getName() + ".jar";
			DownloadUtility.downloadFile(jarName, type.getBootstrap(), directory, type.getName());
			String jar = directory + jarName;
			// The bytes are read back from the saved file, so the jar is started only when exactly
			// what is on disk matches bootstrapsig.
			if (!isSigned(Files.readAllBytes(Paths.get(jar)), type.getBootstrapsig())) {
				throw new SecurityException("the client's signature does not match");
			}
			new ProcessBuilder(JavaDownload.getExecutable(), "-cp", jar, type.getMain()).inheritIO().start();
			window.dispose();
		} catch (Exception e) {
			AppFrame.label.setText("Play failed: " + e.getMessage());
			Settings.IN_PROGRESS = false;
		}
	}

	/**
	 * Verifies a Base64 signature of the data with the key of launcher.crt
	 * @return - True if it matches
	 */
	private static boolean isSigned(byte[] data, String signature) throws Exception {
		try (InputStream in = Launcher.class.getResourceAsStream("launcher.crt")) {
			Signature verifier = Signature.getInstance("SHA256withECDSA");
			verifier.initVerify(CertificateFactory.getInstance("X.509").generateCertificate(in));
			verifier.update(data);
			return verifier.verify(Base64.getDecoder().decode(signature));
		}
	}
}
