package com.jalnetor.game.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.jalnetor.game.JalneTorGame;

import era.libgdx.game.engine.gamedata.settings.GameSettings;

/** Starts the game in a desktop window of the game's virtual size. */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("JalneTor");
		config.setWindowedMode(GameSettings.V_WIDTH, GameSettings.V_HEIGHT);
		new Lwjgl3Application(new JalneTorGame(), config);
	}
}
