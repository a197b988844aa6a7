/*
 * Builds the undecorated launcher window with a background image as its content pane, a play
 * button, a status label, an image-based loading bar and a styled progress bar. Children are
 * placed with absolute bounds because the layout is null. The label, image panel and progress bar
 * are stored in static fields so other code can update status and progress; they stay null until
 * an AppFrame is constructed. The play button images are static and load when the class loads,
 * before the constructor runs.
 */
package com.welrovan.components;

import com.welrovan.Config;
import com.welrovan.Settings;
import com.welrovan.listeners.ButtonListener;
import com.welrovan.utils.Utils;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.plaf.basic.BasicProgressBarUI;

public class AppFrame extends JFrame {
	
	private static final long serialVersionUID = -3130053101521666537L;

	/**
	 * The height of the launcher
	 */
	public static int appHeight;
	
	/**
	 * Replaced by each new AppFrame, so only the latest frame's widgets are reachable through
	 * these fields.
	 */
	public static ImagePanel imagePanel = null;
	public static JProgressBar pbar = null;
	public static JLabel label = null;
	

	/**
	 * Default constructor
	 * 
	 * @throws Exception
	 *             If the frame fails to build
	 */
	public AppFrame() throws Exception {
		setPreferredSize(Settings.frameSize);
		// Read back from the preferred size so centring follows Settings.frameSize: width 840 puts
		// the 600-wide label at x = 420 - 300 = 120.
		final int appWidth = (int) getPreferredSize().getWidth();
		appHeight = (int) getPreferredSize().getHeight();
		this.setIconImage(Utils.getImage("icon.png").getImage());
		this.setUndecorated(true);
		// With a null layout every child must get explicit bounds, as each one below does, or it
		// stays zero-sized and invisible.
		this.setLayout(null);
		this.getRootPane().setBorder(new LineBorder(Color.DARK_GRAY));
		JLabel background = new JLabel(Utils.getImage("background.png"));
		// Making the background label the content pane means later add() calls place components on
		// top of the image.
		this.getRootPane().setContentPane(background);
		this.setTitle(Config.SERVER_NAME);
		
		addButton("play", playButton, playButton, playButtonHover, 232, 273, 375, 100);
		
		label = new JLabel("Click Play now...");
		label.setForeground(Color.WHITE);
		label.setBounds((appWidth / 2) - 300, 436, 600, 52);
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setFont(new Font(label.getFont().getName(), Font.BOLD, 20));
		add(label);
		
		imagePanel = new ImagePanel();
		imagePanel.setBounds(121, 407, 596, 111);
		imagePanel.setBackground(Color.WHITE);
		imagePanel.setOpaque(false);
		add(imagePanel);
		// Starts at 0 percent, so only the empty loading image shows until progress is set.
		imagePanel.setScale(0);
		
		addProgressBar();
		
		// Sizes the window to its preferred 840x550.
		pack();
	}
	
	private void addProgressBar() throws IOException {
		pbar = new JProgressBar();
		// Overriding both selection colours keeps the percentage text white over the filled and
		// unfilled parts alike.
		pbar.setUI(new BasicProgressBarUI() {

			@Override
			protected Color getSelectionBackground() {
				return Color.white;
			}

			@Override
			protected Color getSelectionForeground() {
				return Color.white;
			}
		});
		pbar.setBorderPainted(false);
		pbar.setStringPainted(true);
		// Both colours have alpha 0, so the track and the fill are invisible and only the painted
		// string shows.
		pbar.setBackground(new Color(208, 103, 46, 0));
		pbar.setForeground(new Color(26, 129, 234, 0));
		Utils.setFont(pbar, "OpenSans-Regular.ttf", 20f);
	}

	
	public static Control playButton = new Control(Utils.getImage("play.png"));
	public static Control playButtonHover = new Control(Utils.getImage("play-hover.png"));
	public static JLabel tooltip;

	/**
	 * Adds a button that swaps to the hover icon while the mouse is over it
	 */
	public void addButton(String command, final Control button, Control button2, final Control hoverButton, int nX, int nY, int nWidth, int nHeight) {
		button.setActionCommand(command);
		button.addActionListener(new ButtonListener());
		// Captured once before the listener is added, so mouseExited restores the original icon
		// even after hover has swapped it.
		final Icon icon = button.getIcon(), hoverIcon = hoverButton.getIcon();
		button.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent evt) {
				button.setIcon(hoverIcon);
			}

			@Override
			public void mouseExited(MouseEvent evt) {
				button.setIcon(icon);
			}
		});
		button.setBounds(nX, nY, nWidth, nHeight);
		// Alpha 0 background lets the background image show around the button's icon.
		button.setBackground(new Color(0, 0, 0, 0));
		add(button);
	}

}
