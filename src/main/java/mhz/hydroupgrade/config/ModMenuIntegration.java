/*
 * Supplies Mod Menu's entrypoint; the returned factory is a method reference to
 * ConfigScreen.create, so each time Mod Menu asks for a screen it is built by that method.
 */
package mhz.hydroupgrade.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {

    // ---------------------------------------------------------------------
    // Mod Menu opens the config screen with this
    // ---------------------------------------------------------------------
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ConfigScreen::create;
    }
}
