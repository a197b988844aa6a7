/*
 * Streams a URL to a file while showing progress on AppFrame's label and image panel, and unpacks
 * zip files already on disk. Both wrap IOException in an UncheckedIOException whose message names
 * the file, and ButtonListener.play shows that message when it fails.
 */
package com.welrovan.utils;

import com.welrovan.components.AppFrame;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DownloadUtility {

	/**
	 * Downloads a URL into directory + fileName, showing its progress in the window
	 * @throws UncheckedIOException - If the file can't be had
	 */
	public static void downloadFile(String fileName, String url, String directory, String displayName) {
		try {
			URLConnection connection = new URL(url).openConnection();
			long size = connection.getContentLengthLong();
			try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(directory + fileName)) {
				byte[] buffer = new byte[8192];
				long done = 0;
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
					done += n;
					// getContentLengthLong gives -1 when the length is unknown, and max(size,
					// done) then yields 100 rather than a negative. It also caps the value if more
					// bytes arrive than announced. With size 20000, after 8192 bytes this is
					// 819200 / 20000 = 40.
					int percent = (int) (done * 100 / Math.max(size, done));
					if (AppFrame.label != null) {
						AppFrame.label.setText("Downloading " + displayName + " - " + percent + "%");
						AppFrame.imagePanel.setScale(percent);
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException("Could not download " + displayName + " from " + url, e);
		}
	}

	/**
	 * Unpacks directory + zipName into destination, folders included
	 */
	public static void unZip(String directory, String destination, String zipName) {
		try (ZipInputStream zip = new ZipInputStream(new FileInputStream(directory + zipName))) {
			for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
				File file = new File(destination, entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
				} else {
					file.getParentFile().mkdirs();
					// Copies only up to the end of the current entry, and replaces any file left
					// by an earlier unpack.
					Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException("Could not unpack " + zipName, e);
		}
	}
}
