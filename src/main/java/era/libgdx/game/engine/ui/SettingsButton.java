/*
 * A skin-styled button tied to one setting id of a SettingsWindow: it fills its label with that
 * setting's text and current state when built, and each click flips the setting and shows the
 * label text flipSetting returns.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SettingsButton extends Button {
	private int settingId;
	private SettingsWindow win;
	private Label label;

	public SettingsButton(Skin skin, SettingsWindow win, Label label, int id) {
		super(skin);
		this.settingId = id;
		this.win = win;
		this.label = label;
		
		// Setting 1 shows the inverse of its stored flag, the same way flipSetting labels it, so
		// the text is consistent before and after the first click.
		label.setText(win.getText(id) + (id == 1? !win.getSettingState(id): win.getSettingState(id)));
		this.addListener(new SetsButtonClickListener());
	}

	public int getSettingId() {
		return settingId;
	}

	public void setSettingId(int settingId) {
		this.settingId = settingId;
	}

	class SetsButtonClickListener extends ClickListener {
		@Override
		public void clicked(InputEvent inp, float x, float y) {
			label.setText(win.flipSetting(settingId));
		}
	}
}
