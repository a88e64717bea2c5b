/*
 * Draws mod GUI sprites from textures/gui/<name>.png, centred on a point with rotation and scale.
 * drawSprite needs each texture's pixel size for its draw call, so it asks getImageSize, which
 * decodes the PNG once and caches its width and height by sprite name.
 */
package mhz.hydroupgrade.Utils;

import java.io.InputStream;
import java.util.HashMap;

import mhz.hydroupgrade.HydroUpgradeProject;

import net.minecraft.class_1011;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_7833;

public class renderUtils {

    private static final HashMap<String, int[]> SIZE_CACHE = new HashMap<>();

    private static int[] getImageSize(String spriteName) {
        // Only successful reads are cached. A sprite whose file fails to open or decode is retried
        // on every call and drawn at the 256 by 256 fallback size.
        if (SIZE_CACHE.containsKey(spriteName)) {
            return SIZE_CACHE.get(spriteName);
        }

        // This path must match the one built in drawSprite, because the size found here is used to
        // draw that texture.
        class_2960 tex = class_2960.method_43902(HydroUpgradeProject.MOD_ID,
                "textures/gui/" + spriteName + ".png");

        try {
            InputStream stream = class_310.method_1551()
                    .method_1478()
                    .open(tex);

            class_1011 img = class_1011.method_4309(stream);
            int[] size = { img.method_4307(), img.method_4323() };

            img.close();
            stream.close();

            SIZE_CACHE.put(spriteName, size);
            return size;

        } catch (Exception e) {
            // se l'immagine non esiste
            return new int[]{ 256, 256 }; // dimensione placeholder
        }
    }

    public static void drawSprite(class_332 context,
                                  String spriteName,
                                  float x,
                                  float y,
                                  float scale,
                                  float rotation) {

        // Identifier della texture nel resource pack del mod
        class_2960 tex = class_2960.method_43902(HydroUpgradeProject.MOD_ID,
                "textures/gui/" + spriteName + ".png");

        int[] size = getImageSize(spriteName);
        int w = size[0];
        // Drawing from (-w/2, -h/2) puts the sprite's centre on the translated point. A 32 by 16
        // sprite spans -16..16 and -8..8, and with scale 2 it covers 64 by 32 on screen. Integer
        // division leaves odd sizes one pixel off: w = 15 starts at -7 and ends at 8.
        int h = size[1];

        // Sposta al centro
        context.method_51448().method_22903();
        // The translation to (x, y) comes before the rotation and scale, so both act around that
        // point.
        context.method_51448().method_46416(x, y, 0.0F);

        // Rotazione
        context.method_51448().method_22907(
                class_7833.field_40718.rotationDegrees(rotation)
        );

        // Scala
        context.method_51448().method_22905(scale, scale, 1f);

        // Disegna centrando la texture
        context.method_25290(
                tex, // Identifier
                -w / 2, // x
                -h / 2, // y
                0f, 0f, // u, v
                w, // width
                h, // height
                w, // textureWidth
                h // textureHeight
        );

        context.method_51448().method_22909();
    }
}
