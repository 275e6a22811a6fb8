/*
 * Calls FabricLauncher.boot(true) from a JUnit launcher session listener, so the boot runs once
 * when the session opens, ahead of every test class.
 */
package com.Evretra.miner;

import net.fabricmc.loader.launch.FabricLauncher;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Boots the mod through the loader (mixins, then the main, client and datagen entrypoints) before
 * any test class loads a game class.
 */
public class BootListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        FabricLauncher.boot(true);
    }
}
