/*
 * Draws a two-layer loading bar: the empty image stretched to 596x111, then the left part of the
 * full image cropped to scalePercent of its width. setScale stores the percentage and repaints.
 * The full image is loaded once, but the empty one is fetched again on every paint.
 */
package com.welrovan.components;

import com.welrovan.utils.Utils;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

public class ImagePanel extends JPanel {
	
	private Image image;
    /**
     * Meant as 0 to 100; setScale applies no clamping.
     */
    private int scalePercent = 0;

    public ImagePanel() {
        loadImage();
    }

    public void setScale(int scalePercent) {
        this.scalePercent = scalePercent;
        repaint();
    }

    private void loadImage()  {
        image = Utils.getImage("loading-full.png").getImage();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        
        g.drawImage(Utils.getImage("loading-empty.png").getImage(), 0, 0, 596, 111, this);
        
        // Only the left part of the full image is drawn, proportional to the scale
        int w = (int)(image.getWidth(this) * scalePercent / 100.0);
        
        // Source and destination rectangles match, so the slice is copied unscaled; a
        // 600-pixel-wide image at 50 percent gives w = 300.
        g.drawImage(image, 0, 0, w, image.getHeight(this), 0, 0, w, image.getHeight(this), this);
    }

}
