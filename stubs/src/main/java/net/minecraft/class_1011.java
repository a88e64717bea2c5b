// Stand-in for Minecraft's NativeImage: reads a PNG's size
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class class_1011 {
    private final int width, height;

    private class_1011(BufferedImage image) {
        width = image.getWidth();
        height = image.getHeight();
    }

    public static class_1011 method_4309(InputStream stream) throws IOException {
        BufferedImage image = ImageIO.read(stream);
        if (image == null) throw new IOException("not an image");
        return new class_1011(image);
    }

    public int method_4307() { return width; }
    public int method_4323() { return height; }
    /**
     * Empty here, whereas Minecraft's NativeImage frees its native memory on close.
     */
    public void close() {}
}
