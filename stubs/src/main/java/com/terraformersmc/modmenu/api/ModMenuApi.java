// Stand-in for Mod Menu's entrypoint: Mod Menu asks it for the config screen factory
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
