/*
 * Starts the game in a browser through libGDX's GWT backend, configuring a 480 by 320 canvas and
 * supplying a new JalneTorGame as the application listener.
 */
package com.jalnetor.game.client;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.gwt.GwtApplication;
import com.badlogic.gdx.backends.gwt.GwtApplicationConfiguration;
import com.jalnetor.game.JalneTorGame;

public class HtmlLauncher extends GwtApplication {

        @Override
        public GwtApplicationConfiguration getConfig () {
                GwtApplicationConfiguration x = new GwtApplicationConfiguration(480, 320);
                return x;
        }

        @Override
        public ApplicationListener createApplicationListener () {
                return new JalneTorGame();
        }
}
