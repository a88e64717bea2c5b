// Stand-in for Minecraft's DrawContext, the renderer: draws no pixels, records each draw
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Vector3f;

public class class_332 {
    /** A recorded draw: texture, size, the screen position of its center and its rotation in degrees. */
    public record draw(class_2960 texture, int width, int height, float x, float y, float rotation) {
    }

    public final List<draw> draws = new ArrayList<>();
    private final class_4587 matrices = new class_4587();
    private final int width, height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public class_4587 method_51448() { return matrices; }
    public int method_51421() { return width; }
    public int method_51443() { return height; }

    public void method_25290(class_2960 id, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        var m = matrices.peek();
        Vector3f center = m.transformPosition(new Vector3f(x + w / 2f, y + h / 2f, 0));
        float rotation = (float) Math.toDegrees(Math.atan2(m.m01(), m.m00()));
        draws.add(new draw(id, w, h, center.x, center.y, rotation));
    }
}
